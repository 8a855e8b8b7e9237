/*
 * Lists reminder settings with their on/off states and lets the user toggle them. Loading fetches
 * the profile and pairs each setting with a value. Local settings read their value from the
 * repository, and API settings take the profile's waitlist flag. A toggle first checks whether it
 * changes anything. Local settings are then saved straight to the repository, while API settings
 * go through a profile update whose success stores the value, posts it on the result bus and
 * updates the list. The global push toggle only updates the enabled flag and records it in
 * analytics.
 */
package com.cyvator.logic.account

import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isDayNotificationEnabled
import com.cyvator.core.account.NotificationSettingContract
import com.cyvator.core.account.NotificationSettingContract.NotificationSettingAction
import com.cyvator.core.analytics.AccountEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.UserProperty
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.notifications.isLocalSetting
import com.cyvator.core.notifications.isLocalSetting
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.ResultBus
import com.cyvator.logic.StateUpdate
import com.cyvator.logic.auth2.UserRepository
import io.reactivex.Single
import timber.log.Timber

class NotificationSettingViewModel(
        schedulersProvider: SchedulersProvider,
        private val userService: UserRepository,
        private val brand: Brand,
        private val communicationBus: ResultBus,
        private val eventTracker: AnalyticsTracker
) : NotificationSettingContract.ViewModel(schedulersProvider) {

    init {
        loadUserProfile()
    }

    private fun loadUserProfile() {
        val userProfile = userService.getUserProfile(true).map {
            val settings = mutableListOf<Pair<ReminderSetting, Boolean>>().apply {
                // BOOKING_REMINDER_24_HOUR is listed only when the brand enables day
                // notifications, and every other local setting is kept.
                addAll(ReminderSetting.LOCAL_SETTINGS
                        .filter { if (it == ReminderSetting.BOOKING_REMINDER_24_HOUR) brand.isDayNotificationEnabled() else true }
                        .map { s -> s to userService.isNotificationTypeEnabled(s) }
                )
                // Every API setting gets the same value, the profile's
                // isBookedOffWaitlistNotificationEnabled.
                addAll(ReminderSetting.API_SETTINGS.map { n -> n to it.isBookedOffWaitlistNotificationEnabled })
            }

            it to settings
        }.doOnSubscribe {
            state = state.copy(loading = true, error = false)
        }.applyIoToMainSchedulers(schedulersProvider).subscribe({
            state = state.copy(
                    loading = false,
                    settings = it.second,
                    userProfile = it.first
            )
        }, {
            state = state.copy(loading = false, error = true)
            Timber.e(it)
        })
        bindToLifecycle(userProfile)
    }

    override fun onViewEvent(action: NotificationSettingAction) {
        when (action) {
            is NotificationSettingAction.ToggleNotificationAction -> {
                // The state is rewritten only on a real change, but the analytics event is sent on
                // every toggle.
                if (state.enabled != action.enabled) {
                    state = state.copy(enabled = action.enabled)
                }
                eventTracker.trackEvent(UserProperty.PushNotificationsState(action.enabled))
            }
            is NotificationSettingAction.ToggleAction -> {
                // Analytics records only enabling, with the same "class reminder" label for every
                // setting.
                if (isChangeNeeded(action.setting, action.enabled)) {
                    if (action.enabled)
                        eventTracker.trackEvent(AccountEvents.EnableNotification("class reminder"))
                    toggleNotification(action)
                }
            }
            is NotificationSettingAction.LoadAction -> {
                loadUserProfile()
            }
        }
    }

    private fun isChangeNeeded(setting: ReminderSetting, enabled: Boolean): Boolean {
        // Returns true when the setting is absent, for example while the list is still empty
        // before loading. So (X, true) with enabled = true does nothing, while enabled = false
        // proceeds.
        return state.settings.firstOrNull { it.first == setting }?.let { n ->
            return !(n.second == enabled)
        } ?: true
    }

    private fun toggleNotification(action: NotificationSettingAction.ToggleAction) {
        // A failure is logged and clears loading, and the list keeps its previous value.
        updateNotificationSetting(action.setting, action.enabled).applyIoToMainSchedulers(schedulersProvider)
                .subscribe({ applyToggle(action, it) }, {
                    state = state.copy(loading = false)
                    Timber.e(it)
                })
    }

    private fun updateNotificationSetting(setting: ReminderSetting, enabled: Boolean): Single<UserProfileEntity> {
        // Local settings need no profile update
        if (setting.isLocalSetting()) {
            // Local settings are stored at once. Because they return early, they never reach the
            // result bus.
            userService.setNotificationTypeEnabled(setting, enabled)
            // requireNotNull throws directly to the caller if no profile has loaded yet.
            return Single.just(requireNotNull(state.userProfile))
        }
        // Only BOOKING_CONFIRMATION changes a profile field, and other API settings resend the
        // profile unchanged.
        val profileEntity = when (setting) {
            ReminderSetting.BOOKING_CONFIRMATION -> state.userProfile?.copy(isBookedOffWaitlistNotificationEnabled = enabled)
            else -> state.userProfile
        }
        val update = profileEntity?.let { userService.updateUserProfile(it).doOnSubscribe {
            // Without a profile the Single fails into the subscriber's error branch, and loading
            // is set only when a real update is subscribed.
            state = state.copy(loading = true) } } ?: Single.error(IllegalStateException("profile not loaded"))
        // The repository write and the bus post run only after the server accepts the update.
        return update.doOnSuccess {
            userService.setNotificationTypeEnabled(setting, enabled)
            communicationBus.postResult(StateUpdate.NotificationSettingChange(setting to enabled))
        }
    }

    private fun applyToggle(action: NotificationSettingAction.ToggleAction, profile: UserProfileEntity) {
        // For example, [(A, true), (B, false)] with B enabled becomes [(A, true), (B, true)]. A
        // setting missing from the list changes nothing.
        val updatedSettings = state.settings.map { n ->
            n.copy(second = if (n.first != action.setting) n.second else action.enabled)
        }

        // Stores the profile the server returned. For local settings this is the profile already
        // in state.
        state = state.copy(
                loading = false,
                settings = updatedSettings,
                userProfile = profile
        )
    }
}
