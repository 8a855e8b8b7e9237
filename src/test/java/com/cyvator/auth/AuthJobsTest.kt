/*
 * Runs the sign-up, log-in, password-reset and onboarding flows through their view models against
 * a fresh DataGraph. Sign-up chains the studio picker, the registration form, the register step
 * and the waiver, handing each step's result to the next, and ends with a live session. The
 * navigationAfter helper subscribes to a view model's navigation, sends one event and returns the
 * single screen or error emitted. Log-in, reset and onboarding tests first sign a member up
 * through the graph, and log-in also logs out so it starts signed out.
 */
package com.cyvator.auth

import com.cyvator.data.noTracking
import com.cyvator.data.networkErrors
import android.location.Geocoder
import com.cyvator.core.auth.LoginContract.LoginAction
import com.cyvator.core.auth.PasswordResetContract.PasswordResetAction.PasswordResetEvent
import com.cyvator.core.auth.RegisterContract.RegisterAction
import com.cyvator.core.auth.StudioSelectionContract.StudioSelectionAction
import com.cyvator.core.entities.LatLng
import com.cyvator.core.auth.WaiverContract
import com.cyvator.core.mvp.BaseViewModel
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.onboarding.OnboardingContract
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.toStudioDto
import com.cyvator.data.DataGraph
import com.cyvator.logic.auth.LoginViewModel
import com.cyvator.logic.auth.PasswordResetViewModel
import com.cyvator.logic.auth.RegisterViewModel
import com.cyvator.logic.auth.StudioSelectionViewModel
import com.cyvator.logic.auth2.GeocoderHelper
import com.cyvator.logic.auth.WaiverViewModel
import com.cyvator.logic.onboarding.OnboardingViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sign up (form, waiver), log in, password reset, and onboarding, against the stand-in (the health-check waiver: HealthCheckWaiverTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthJobsTest {

    private val graph = DataGraph()
    private val app = RuntimeEnvironment.getApplication()
    private val schedulers = object : SchedulersProvider() { override fun mainThread(): Scheduler = Schedulers.trampoline() }
    private val errors = networkErrors(app)
    /**
     * Fetched with a blocking call while the test instance is built, so every test pays this
     * request before it starts.
     */
    private val apiStudio = graph.studioRepository.get().getStudioDetails("101").subscribeOn(Schedulers.io()).blockingGet()
    private val studio = apiStudio.toStudioDto()

    /**
     * Disposing before reading keeps later emissions out, and single() fails if the event produced
     * more than one navigation.
     */
    private fun <E> BaseViewModel<*, E>.navigationAfter(event: E): NavigationAction {
        val navigation = observeNavigationActions().test()
        onViewEvent(event)
        navigation.awaitCount(1)
        navigation.dispose()
        return navigation.values().single()
    }

    /**
     * A function rather than a field, so each login attempt gets a fresh view model with no state
     * left from the previous one.
     */
    private fun loginViewModel() = LoginViewModel(schedulers, graph.authService.get(), graph.userRepository.get(), errors,
        noTracking, graph.classRepository.get(), graph.contentRepository.get())

    @Test
    fun newUserFillsTheFormAcceptsTheWaiverAndIsSignedIn() {
        val email = "new${System.nanoTime()}@example.com"
        val picker = StudioSelectionViewModel(schedulers, graph.studioRepository.get(), graph.authService.get(),
            graph.classRepository.get(), errors, noTracking, GeocoderHelper(Geocoder(app)))
        // Loading with studio 101's own coordinates places it in the picker's list of other
        // studios.
        picker.onViewEvent(StudioSelectionAction.LoadStudios(email, LatLng(apiStudio.latitude, apiStudio.longitude)))
        // Waits for the first non-loading state before picking studio 101 from it.
        val picked = picker.stateObservable.filter { !it.isLoading }.blockingFirst().otherStudios.first { it.id == "101" }
        assertEquals(NavigationAction.DisplayScreen("register", picked), picker.navigationAfter(StudioSelectionAction.AuthNavigation(false, picked)))

        val form = RegistrationViewModel(email, picked.toStudioDto())
        form.firstNameField.value = "Ann"
        form.lastNameField.value = "Lee"
        form.phoneField.value = "5550100"
        // A three-letter password raises no field error yet keeps the button off; the rule's
        // message is the validation_pwd string.
        form.passwordField.value = "abc"
        assertFalse(form.passwordError)
        assertFalse(form.buttonEnabled)
        assertEquals(app.getString(com.cyvator.cyclebar.R.string.validation_pwd),
            form.passwordField.rule.errorMessage.resolveString(app.resources))
        form.passwordField.value = "secret1"
        // A seven-character password enables the button with every other field filled.
        assertTrue(form.buttonEnabled)

        val register = RegisterViewModel(schedulers, noTracking)
        assertEquals(NavigationAction.DisplayScreen("sign_waiver"), register.navigationAfter(RegisterAction.RegisterClick(studio, email)))

        val waiver = WaiverViewModel(schedulers, graph.studioRepository.get(), graph.authService.get(), graph.userRepository.get(),
            errors, noTracking, graph.contentRepository.get())
        waiver.onViewEvent(WaiverContract.WaiverAction.LoadWaiver(studio))
        val loaded = waiver.stateObservable.filter { !it.isLoading }.blockingFirst()
        assertTrue(loaded.waiverText.isNotEmpty())
        // Registering with the form's data after the waiver is loaded leads home and leaves a
        // session under the same email.
        assertEquals("home", (waiver.navigationAfter(WaiverContract.WaiverAction.Register(form.toRegistrationForm(), null))
                as NavigationAction.DisplayScreen).screenName)
        assertTrue(graph.authService.get().isLoggedIn)
        assertEquals(email, graph.authService.get().sessionOrThrow.email)
    }

    @Test
    fun logInChecksThePasswordWithTheServer() {
        val email = graph.signUp("101")
        // Logging out right after sign-up makes both attempts below start without a session.
        graph.authService.get().logout().subscribeOn(Schedulers.io()).blockingAwait()

        val wrong = loginViewModel().navigationAfter(LoginAction.Login(email, "not-it", studio, null))
        // A wrong password yields the server's error message and no session.
        assertEquals(NavigationAction.DisplayError("Invalid email or password."), wrong)
        assertFalse(graph.authService.get().isLoggedIn)

        val right = loginViewModel().navigationAfter(LoginAction.Login(email, "secret1", studio, null))
        assertEquals("home", (right as NavigationAction.DisplayScreen).screenName)
        assertTrue(graph.authService.get().isLoggedIn)
    }

    @Test
    fun passwordResetMailsACodeForAKnownEmailOnly() {
        val email = graph.signUp("101")
        val reset = PasswordResetViewModel(schedulers, graph.authService.get(), errors, noTracking)
        reset.onViewEvent(PasswordResetEvent(email, studio))
        // Polls the reset_code hook every 100 ms, at most 50 times, until a code other than "null"
        // appears; first throws if none does.
        val code = generateSequence { Thread.sleep(100); graph.testOnly("reset_code", JsonObject().apply { addProperty("email", email) }) }
            .take(50).map { Gson().fromJson(it, JsonObject::class.java).get("code").asString }.first { it != "null" }
        assertTrue(code.matches(Regex("\\d{6}")))
        // Once loading ends, a known email leaves no error message.
        assertNull(reset.stateObservable.filter { !it.isLoading }.blockingFirst().errorMessage)

        val unknown = PasswordResetViewModel(schedulers, graph.authService.get(), errors, noTracking)
        unknown.onViewEvent(PasswordResetEvent("nobody${System.nanoTime()}@example.com", studio))
        // An unknown email must produce an error message within five seconds, or the timeout fails
        // the test.
        assertNotNull(unknown.stateObservable.filter { it.errorMessage != null }.timeout(5, java.util.concurrent.TimeUnit.SECONDS).blockingFirst().errorMessage)
    }

    @Test
    fun onboardingLeadsAGuestToTheEmailCheckAndAMemberHome() {
        val guest = OnboardingViewModel(schedulers, graph.authService.get())
        assertEquals(NavigationAction.DisplayScreen("auth"), guest.navigationAfter(OnboardingContract.Action.Start))
        graph.signUp("101")
        // A new view model reads the session created by signUp, so Start now leads home instead of
        // to auth.
        val member = OnboardingViewModel(schedulers, graph.authService.get())
        assertEquals(NavigationAction.DisplayScreen("home"), member.navigationAfter(OnboardingContract.Action.Start))
    }
}
