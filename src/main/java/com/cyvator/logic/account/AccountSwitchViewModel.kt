/*
 * Drives the account-switch tray. It loads the user's other studios, and it either signs in to a
 * chosen studio with a stored credential or sends the user to sign-up when no credential is
 * stored. View actions pass through onViewEvent to handleEvent, which sends each one to the load,
 * switch, login or sign-up path. Each Rx chain replaces state with a copy and binds its
 * subscription to the lifecycle. The shown code sets isAuthError only in login's error handler,
 * which runs after switchStudio has assigned loginRequest.
 */
package com.cyvator.logic.account

import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking2.LocationsResponse
import com.cyvator.core.account.AccountSwitchContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.studio.toStudioDto
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.StudioRepository

import io.reactivex.functions.Function
import timber.log.Timber

class AccountSwitchViewModel(
        schedulersProvider: SchedulersProvider,
        private val studiosService: StudioRepository,
        private val authService: AuthService) :
        AccountSwitchContract.ViewModel(schedulersProvider) {

    /**
     * Assigned only in switchStudio when a stored credential exists. login reads it, so a login
     * before any assignment throws UninitializedPropertyAccessException. A Back retry reuses the
     * last request unchanged.
     */
    private lateinit var loginRequest: LoginRequest

    override fun onViewEvent(event: AccountSwitchContract.Action): kotlin.Unit  {
        handleEvent(event)
    }

    fun handleEvent(event: AccountSwitchContract.Action) {
        // Back retries the last login after an auth failure, and otherwise reloads the studio
        // list.
        when (event) {
            is AccountSwitchContract.Action.Reload -> subscribeToViewEvents()
            is AccountSwitchContract.Action.SignInClick -> switchStudio(event)
            is AccountSwitchContract.Action.Dismiss -> showSignUp()
            is AccountSwitchContract.Action.Back -> if (state.isAuthError) login() else subscribeToViewEvents()
        }
    }

    private fun subscribeToViewEvents() {
        authService.sessionOrThrow.email.let { email ->
            val currentStudio = authService.studioOrThrow
            // The loading flag is set at subscription time, and isError is cleared so a reload
            // after a failure hides the old error. The response is then filtered by StudioMapper
            // before it reaches state.
            studiosService
                    .getUserStudios(email)
                    .doOnSubscribe { state = state.copy(isLoading = true, isError = false) }
                    .map(StudioMapper(currentStudio))
                    .applyIoToMainSchedulers(schedulersProvider)
                    .subscribe(
                            {
                                // studioName comes from the current studio captured before the
                                // request, while userStudios never contains that studio.
                                state = state.copy(isLoading = false, studioName = currentStudio.name, userStudios = it)
                            },
                            {
                                Timber.tag("Studio Switch Tray").e(it)
                                // userStudios keeps its previous value, so a list loaded earlier
                                // stays in state.
                                state = state.copy(isLoading = false, isError = true)
                            }
                    )
                    .also { bindToLifecycle(it) }
        }
    }

    // Maps the user's studios to DTOs, leaving out the current studio
    private class StudioMapper(private val currentStudio: Studio) : Function<LocationsResponse, List<StudioDto>> {
        override fun apply(response: LocationsResponse): List<StudioDto> {
            // Example: locations with ids 1, 2 and 3 and a current studio id of 2 give DTOs for 1
            // and 3. If the current id is absent, nothing is removed.
            val availableLocations = response.locations.filterNot {
                it.id == currentStudio.id
            }
            return availableLocations.map(Studio::toStudioDto)
        }
    }

    private fun switchStudio(action: AccountSwitchContract.Action.SignInClick) {
        val selectedStudio = action.studioDto
        val userEmail = authService.sessionOrThrow.email
        // The value stored for this email and studio id is passed as the password below, despite
        // the variable's name.
        val email = authService.loadCredential(userEmail, selectedStudio.id)
        // A null result means nothing is stored for that studio, so sign-up opens with the
        // selected studio attached.
        if (email != null) {
            loginRequest = LoginRequest(
                    locationId = selectedStudio.id,
                    locationName = selectedStudio.name,
                    email = userEmail,
                    password = email
            )
            login()
        } else showSignUp(selectedStudio)
    }

    private fun login() {
        authService.login(loginRequest)
                .applyIoToMainSchedulers(schedulersProvider)
                .doOnSubscribe { state = state.copy(isLoading = true, isAuthError = false) }
                .subscribe(
                        {
                            state = state.copy(isLoading = false)
                            // Success returns to the previous screen rather than refreshing this
                            // tray.
                            navigate(NavigationAction.DisplayScreen("previous"))
                        },
                        { Timber.tag("Studio Switch Tray").e(it)
                            // Setting isAuthError lets a later Back action retry login with the
                            // same loginRequest.
                            state = state.copy(isLoading = false, isAuthError = true) })
                .also { bindToLifecycle(it) }
    }

    private fun showSignUp(dto: StudioDto? = null) {
        state = state.copy(isLoading = false)
        // Dismiss passes no studio, while switchStudio passes the selected one.
        navigate(NavigationAction.DisplayScreen("sign_up", dto))
    }

    companion object
}
