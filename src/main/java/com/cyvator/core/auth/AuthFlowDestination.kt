/*
 * Parcelable set of destinations that NavigationParams carries to steer an auth flow.
 */
package com.cyvator.core.auth

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AuthFlowDestination : Parcelable {
    HOME,
    PREVIOUS,
    ACCOUNT_DETAIL,
    VOD_SUBSCRIPTION
}
