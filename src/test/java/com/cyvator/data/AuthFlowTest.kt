/*
 * Runs registration, logout and log in through the auth service that DataGraph exposes, against
 * the test backend, checking the logged-in state after each step.
 */
package com.cyvator.data

import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking.UserRegistration
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthFlowTest {

    @Test
    fun signUpThenLogInWithTheSamePasswordOnly() {
        // DataGraph starts the backend and builds the app component, so the service talks to that
        // backend over HTTP.
        val auth = DataGraph().authService.get()
        val email = "ann${System.nanoTime()}@example.com"
        auth.register(UserRegistration(email = email, password = "secret1", firstName = "Ann", lastName = "Lee",
            locationId = "101", phone = "5550100", locationName = "CycleBar Downtown"))
            .subscribeOn(Schedulers.io()).blockingGet()
        // Registering also leaves the member logged in, at the studio given in the registration.
        assertTrue(auth.isLoggedIn)
        assertEquals("101", auth.currentStudioId)

        auth.logout().subscribeOn(Schedulers.io()).blockingAwait()
        assertFalse(auth.isLoggedIn)

        val wrong = runCatching {
            auth.login(LoginRequest("101", "CycleBar Downtown", email, "not-it")).subscribeOn(Schedulers.io()).blockingGet()
        }.exceptionOrNull()
        // A wrong password surfaces as Retrofit's HttpException with code 401 and leaves no
        // session behind.
        assertEquals(401, (wrong as HttpException).code())
        assertFalse(auth.isLoggedIn)

        auth.login(LoginRequest("101", "CycleBar Downtown", email, "secret1")).subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(auth.isLoggedIn)
        assertEquals("Ann", auth.sessionOrThrow.firstName)
    }
}
