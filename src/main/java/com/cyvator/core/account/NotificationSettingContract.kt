/*
 * Notification settings types. The view model base receives a default state that is not loading,
 * has no error, has enabled true, holds no settings and has no profile.
 */
package com.cyvator.core.account

import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.schedulers.SchedulersProvider

interface NotificationSettingContract {

    /**
     * settings pairs each reminder setting with its shown value; enabled is whether the system lets
     * this app post notifications.
     */
    data class ViewState(
        val loading: Boolean = false,
        val error: Boolean = false,
        val enabled: Boolean = true,
        val settings: List<Pair<ReminderSetting, Boolean>> = emptyList(),
        val userProfile: UserProfileEntity? = null
    )

    sealed class NotificationSettingAction {
        /**
         * Carries only a flag with no setting, unlike ToggleAction below, which names the
         * ReminderSetting whose flag changes.
         */
        data class ToggleNotificationAction(val enabled: Boolean) : NotificationSettingAction()
        data class ToggleAction(val setting: ReminderSetting, val enabled: Boolean) : NotificationSettingAction()
        object LoadAction : NotificationSettingAction()
    }

    abstract class ViewModel(schedulersProvider: SchedulersProvider) :
        BaseViewModel<ViewState, NotificationSettingAction>(ViewState(), schedulersProvider)
}
