package com.cyvator.xpass

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyvator.MainActivity
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The pass tab from the program's start, as a signed-in member opens it. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class XpassTabTest {

    @Test
    fun thePassTabFromTheMenuShowsItsOnboardingAndThenTheOffer() {
        val component = CyvatorApplication.get().appComponent
        component.serviceProvider().register(UserRegistration(email = "member${System.nanoTime()}@example.com",
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        component.playbackService().setSyncEnabled(true) // the app's own onboarding was seen
        val device = Device(Robolectric.buildActivity(MainActivity::class.java).setup())
        val nav = ((device.activity as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.main_container) as NavHostFragment).navController
        device.waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment }

        device.tap("xpass_graph")
        device.waitUntil { "#btnPagerNext \"Onboarding brands\"" in device.show() }
        device.tap("btnPagerNext")
        device.waitUntil { "#btnPagerNext" in device.show() && "\"Onboarding brands\"" !in device.show() }
        device.tap("btnClose")
        device.waitUntil { "\"Try the pass\"" in device.show() }
        assertTrue(device.show().contains("#vpXpass"))
    }
}
