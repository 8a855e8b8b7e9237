/*
 * Loads the user's profile for editing and saves changes, recording analytics events around each
 * save. Loading starts in init and again on Reload. It also fills the leaderboard feature flag and
 * the Canadian-user flag from the repositories. Saving sets isSaving and pendingProfile before the
 * request. Success replaces profile and clears pendingProfile, while failure clears only isSaving
 * and reports the error through navigation. All subscriptions are bound to the lifecycle.
 */
package com.cyvator.logic.account

import com.cyvator.api.brand.isLeaderboardEnabled
import com.cyvator.core.account.EditProfileContract
import com.cyvator.cyclebar.R
import com.cyvator.core.analytics.AccountEvents
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.ProfileEvents
import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.ErrorParser
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.UserRepository

import timber.log.Timber

class EditProfileViewModel(
    schedulersProvider: SchedulersProvider,
    private val userService: UserRepository,
    private val brandService: ClassRepository,
    private val stringProvider: ResourceLookup,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker
) : EditProfileContract.ViewModel(schedulersProvider) {

    /**
     * Loading starts when the view model is created, before any view event arrives.
     */
    init {
        loadProfile()
    }

    override fun onViewEvent(event: EditProfileContract.Event): kotlin.Unit  {
        handleEvent(event)
    }

    fun handleEvent(event: EditProfileContract.Event) {
        when (event) {
            is EditProfileContract.Event.Reload -> loadProfile()
            is EditProfileContract.Event.SaveProfile -> saveProfile(event.profile)
        }
    }

    private fun loadProfile() {
        // firstOrError takes the first profile emission and ends, so later emissions do not
        // rewrite state. A stream that completes empty reaches the error branch.
        userService
            .getUserProfile()
            .firstOrError()
            .applyIoToMainSchedulers(schedulersProvider)
            .doOnSubscribe { state = state.copy(isLoading = true, errorMessage = null) }
            .subscribe(
                {
                        state = state.copy(
                                        isLoading = false,
                                        profile = it,
                                        showFeature = brandService.getBrand().isLeaderboardEnabled(),
                                        isCanadian = userService.isCanadianUser()
                                )
                },
                {
                    Timber.tag("Personal Detail Screen").e(it)
                    // Load errors are kept in state, unlike save errors, which are shown through
                    // navigation.
                    val errorMessage = errorHandler.toMessage(it)
                    state = state.copy(isLoading = false, errorMessage = errorMessage)
                }
            )
            .also { bindToLifecycle(it) }
    }

    private fun saveProfile(profile: UserProfileEntity) {
        val currentProfile = state.profile
        // The leaderboard event fires when no profile is loaded or when hideMetrics changed. It
        // reports visibility as the inverse of the flag, so hideMetrics true sends false.
        if (currentProfile == null || currentProfile.hideMetrics != profile.hideMetrics) {
            eventTracker.trackEvent(AccountEvents.LeaderboardUpdate(!profile.hideMetrics))
        }
        eventTracker.trackEvent(ProfileEvents.UpdateSubmitEvent)
        // pendingProfile keeps the submitted edits while the request runs. Only the success path
        // clears it, so it stays set after a failure.
        state = state.copy(isSaving = true, pendingProfile = profile)
        userService
            .updateUserProfile(profile)
            .applyIoToMainSchedulers(schedulersProvider)
            .subscribe(
                {
                    eventTracker.trackEvent(ProfileEvents.UpdateSuccessEvent)
                    // The profile returned by updateUserProfile goes into state, not the submitted
                    // one.
                    state = state.copy(isSaving = false, profile = it, pendingProfile = null)
                    navigate(NavigationAction.Snackbar(stringProvider[R.string.message_profile_update]))
                },
                {
                    Timber.tag("Personal Detail Screen").e(it)
                    eventTracker.trackEvent(ProfileEvents.UpdateFailureEvent)
                    val errorMessage = errorHandler.toMessage(it)
                    // profile keeps its last loaded value, and errorMessage is left untouched.
                    state = state.copy(isSaving = false)
                    navigate(NavigationAction.DisplayError(errorMessage))
                })
            .also { bindToLifecycle(it) }
    }

    companion object
}
