package com.cyvator.home

import androidx.navigation.NavController
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A signed-up member who has seen the onboarding starts the app and lands on home (a tall screen shows every card). */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
class HomeStartTest {

    private lateinit var booked: ScheduleEntry

    private fun startHome(): Pair<Device, NavController> {
        val app = CyvatorApplication.get().appComponent as AppComponentImpl
        app.playbackService().setSyncEnabled(true)
        booked = signUpAndBook(app)
        val device = Device.start()
        val nav = device.nav
        device.waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment }
        return device to nav
    }

    @Test
    fun signedInStartShowsHomeWithTheMembersNameNextClassStudioAndOffers() {
        val device = startHome().first
        device.waitUntil(15.0) { device.show().let { it.contains("Welcome, Ann") && it.contains(booked.classTypeName!!) && it.contains("12 Main St") && it.contains("Ride more") } }
    }

    /** A member with no credits left taps the home's buy-more card and lands on the packages. */
    @Test
    fun theBuyMoreCardOpensThePackages() {
        val (device, nav) = startHome()
        device.waitUntil(15.0) { device.show().contains("Buy more credits") }
        device.tap("Buy more credits")
        device.waitUntil { nav.currentDestination?.id == R.id.packages_screen }
    }
}
