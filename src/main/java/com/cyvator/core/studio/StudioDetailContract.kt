/*
 * Defines the events, screen state and base view model type for the studio detail screen.
 * Navigation values are the inputs handed to the view model, ViewState describes what the screen
 * shows, and ViewModel binds both to BaseViewModel, starting in a loading state.
 */
package com.cyvator.core.studio

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking2.ClassCategorySummary
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.core.FavoriteState
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.schedulers.SchedulersProvider

interface StudioDetailContract {

    sealed class Navigation {
        data class InstructorDetailNavigation(val instructorId: String) : Navigation()
        /**
         * Both flags default to false, so a plain fetch by id counts as outside the login flow and
         * unregistered.
         */
        data class FetchStudioDetails(val studioId: String, val isLoginFlow: Boolean = false, val isRegistered: Boolean = false) : Navigation()
        data class PresaleBannerCtaClick(val studio: StudioDto) : Navigation()
        object CloseRequest : Navigation()
        object RetryRequest : Navigation()
        object PrimaryActionClick : Navigation()
        object SecondaryActionClick : Navigation()
    }

    data class ViewState(
        val isLoading: Boolean = false,
        val isError: Boolean = false,
        val data: StudioData = StudioData(),
        val isLoggedIn: Boolean = false,
        val isNewUser: Boolean = false,
        val isGuestMode: Boolean = false,
        val userHasMemberships: Boolean = false,
        val showPhoneNumberInHeader: Boolean = false,
        val isRegistered: Boolean = false,
        val isStudioRegistrationEnabled: Boolean = true,
        val areClassesShown: Boolean = true
    ) {
        /**
         * classCategories starts as null while instructors starts as an empty list, so code
         * reading them must handle the two defaults differently.
         */
        data class StudioData(
            val studio: Studio? = null,
            val instructors: List<InstructorsItem> = emptyList(),
            val classCategories: List<ClassCategorySummary>? = null,
            val favoriteState: FavoriteState = FavoriteState(),
            val isRegistered: Boolean = false
        )
    }

    /**
     * Every subclass starts with isLoading true and every other ViewState field at its default.
     */
    abstract class ViewModel(schedulersProvider: SchedulersProvider): BaseViewModel<ViewState, Navigation>(
        initialState = ViewState(isLoading = true),
        schedulersProvider = schedulersProvider
    )
}
