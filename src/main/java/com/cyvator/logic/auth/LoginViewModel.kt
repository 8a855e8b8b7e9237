/*
 * Signs a user in at a chosen studio and decides where to send them afterward. A login action runs
 * AuthService.login and then zips a user-profile fetch with a plan fetch. The plan fetch only
 * calls the content service when the flow is headed to the video subscription screen. The zipped
 * result keeps just the plan, which resolveDestination turns into a screen from the navigation
 * params. Success tracks and navigates; failure tracks, logs and shows either a reset prompt or
 * the server's message.
 */
package com.cyvator.logic.auth

import com.cyvator.api.brand.displayResetPromptOnPasswordError
import com.cyvator.api.entities.ErrorResponse
import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.core.ErrorParser
import com.cyvator.core.analytics.AnalyticsTracker
import com.cyvator.core.analytics.AuthEvents
import com.cyvator.core.analytics.mapping.toLocationParams
import com.cyvator.core.auth.AuthFlowDestination
import com.cyvator.core.auth.LoginContract
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.entities.Optional
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.switchmaps.SingleZipHelper
import com.cyvator.core.switchmaps.applyIoToMainSchedulers
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.logic.auth2.AuthService
import com.cyvator.logic.auth2.ClassRepository
import com.cyvator.logic.auth2.ContentRepository
import com.cyvator.logic.auth2.UserRepository
import io.reactivex.Single
import timber.log.Timber

class LoginViewModel(
    schedulersProvider: SchedulersProvider,
    private val authService: AuthService,
    private val userService: UserRepository,
    private val errorHandler: ErrorParser,
    private val eventTracker: AnalyticsTracker,
    private val brandService: ClassRepository,
    private val zypeService: ContentRepository
) : LoginContract.ViewModel(schedulersProvider) {

    override fun onViewEvent(event: LoginContract.LoginAction) {
        when (event) {
            is LoginContract.LoginAction.Login -> {
                eventTracker.trackEvent(
                    AuthEvents.LoginNextTapEvent(
                        event.studio.toLocationParams(), event.email
                    )
                )
                performLogin(event)
            }
            is LoginContract.LoginAction.ForgotPassword -> {
                eventTracker.trackEvent(AuthEvents.SubmitForgotPassword(
                    event.studio.toLocationParams()
                ))
                navigate(NavigationAction.DisplayScreen("reset_password"))
            }
        }
    }

    private fun performLogin(event: LoginContract.LoginAction.Login) {
        val loginRequest = LoginRequest(
            event.studio.id,
            event.studio.name,
            event.email,
            event.password
        )

        // Loading is raised before the chain is built and is cleared only in the error branch
        // below.
        state = state.copy(isLoading = true)
        val destinationSingle = authService.login(loginRequest)
            .flatMap { session ->
                val userSingle = userService.getUserProfile(true).firstOrError().ignoreElement().toSingleDefault(session)
                val vodSubscriptionSingle = fetchVodPlan(event.navigationParams)

                // it.second keeps the Optional plan from the zipped pair; the session value is
                // dropped at this point.
                SingleZipHelper
                    .zipSingles(userSingle, vodSubscriptionSingle, schedulersProvider.io())
                    .map { it.second }
            }
            .map { vodPlan -> resolveDestination(vodPlan.value, event.navigationParams) }
        destinationSingle.applyIoToMainSchedulers(schedulersProvider)
            .subscribe({ screen ->
                eventTracker.trackEvent(AuthEvents.Success(
                    event.studio.toLocationParams(), event.email, true)
                )
                navigate(screen)
            },
                { error ->
                    eventTracker.trackEvent(AuthEvents.Failure(
                        event.studio.toLocationParams(), event.email, true)
                    )
                    Timber.tag("Log In Screen").e(error)
                    // The error is read as an ErrorResponse so that its status code and alternate
                    // message can drive the choice below.
                    val errorData = errorHandler.parseAs(error, ErrorResponse::class.java)
                    // A 403 shows the password-reset prompt only when the brand enables it. Any
                    // other status, or a 403 without that setting, shows altMessage instead.
                    if (errorData.statusCode == 403 && brandService.getBrand().displayResetPromptOnPasswordError()) {
                        navigate(NavigationAction.DisplayError("incorrect_password_reset_prompt"))
                    } else {
                        navigate(NavigationAction.DisplayError(errorData.altMessage))
                    }

                    state = state.copy(isLoading = false)
                }
            ).also { bindToLifecycle(it) }
    }

    private fun resolveDestination(plan: PlanDto?, navParams: NavigationParams?): NavigationAction.DisplayScreen {
        // Example: VOD_SUBSCRIPTION with a plan gives vod_subscription, and without one gives
        // previous. A null navParams or any unlisted destination gives home. The plan, possibly
        // null, is always passed as the screen argument.
        val destination = when (navParams?.destination) {
            AuthFlowDestination.ACCOUNT_DETAIL -> "account_detail"
            AuthFlowDestination.PREVIOUS -> "previous"
            AuthFlowDestination.VOD_SUBSCRIPTION -> if (plan != null) "vod_subscription" else "previous"
            else -> "home"
        }
        return NavigationAction.DisplayScreen(destination, plan)
    }

    private fun fetchVodPlan(navParams: NavigationParams?): Single<Optional<PlanDto>> {
        return if (navParams?.destination == AuthFlowDestination.VOD_SUBSCRIPTION) {
            // Only a NeedSubscription state yields a plan; other states and any error become an
            // empty Optional, so this fetch cannot fail the login.
            zypeService.getSubscriptionState()
                .map { Optional((it as? PlanAccessState.NeedSubscription)?.plan) }
                .onErrorReturnItem(Optional<PlanDto>())
        } else {
            // Other destinations skip the content call, so resolveDestination receives a null
            // plan.
            Single.just(Optional())
        }
    }

    companion object
}
