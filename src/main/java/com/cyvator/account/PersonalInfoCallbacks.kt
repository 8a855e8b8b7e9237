/*
 * Screen callback fired when the user asks to save personal info.
 */
package com.cyvator.account

import com.cyvator.core.LifecycleScreen

interface PersonalInfoCallbacks: LifecycleScreen {
    fun onSaveRequested()
}
