/*
 * Enumerates the fourteen kinds of account action; AccountDetailAction holds one of these
 * constants as its id.
 */
package com.cyvator.core.account.wrappers

enum class AccountActionType {
    BUY_MEMBERSHIPS,
    FIND_STUDIO,
    RESTORE_VOD_SUB,
    MY_MEMBERSHIPS,
    PERFORMANCE_STATS,
    BILLING,
    PERSONAL_DETAILS,
    NOTIFICATIONS,
    LOGBOOK,
    SHARE,
    REWARDS,
    FAVORITES,
    DISPLAY_XPASS,
    ACTIVATE_XPLUS_VOD_SUBSCRIPTION
}
