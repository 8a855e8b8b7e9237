package com.cyvator.account

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.account.LogoutContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.data.DataGraph
import com.cyvator.logic.Refreshable
import com.cyvator.logic.account.LogoutViewModel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Sign out: the logout screen's view model ends the stand-in session and sends the user back to sign in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LogoutTest {

    /** Work on io (Room refuses the main thread), results delivered where they arrive. */
    private val inPlace = object : SchedulersProvider() {
        override fun mainThread(): Scheduler = Schedulers.trampoline()
    }

    @Test
    fun signOutEndsTheSessionAndReturnsToSignIn() {
        val auth = DataGraph().authService.get()
        auth.register(UserRegistration(email = "out${System.nanoTime()}@example.com", password = "secret1",
            firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100", locationName = "CycleBar Downtown"))
            .subscribeOn(Schedulers.io()).blockingGet()
        assertTrue(auth.isLoggedIn)

        val viewModel = LogoutViewModel(inPlace, auth, object : Refreshable { override suspend fun execute() {} })
        val navigation = viewModel.observeNavigationActions().test()
        viewModel.onViewEvent(LogoutContract.LogoutEvent.LogoutClicked)
        navigation.awaitCount(1)

        assertEquals(listOf(NavigationAction.DisplayScreen("LOGIN")), navigation.values())
        assertFalse(auth.isLoggedIn)
    }
}
