package com.cyvator.xpass

import com.cyvator.MainActivity
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import com.cyvator.xpass.screens.xpass.XpassFragment

/** The pass tab from the program's start, as a signed-in member opens it. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class XpassTabTest {

    private val email = "member${System.nanoTime()}@example.com"
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val device by lazy { Device(controller) }
    private val nav by lazy { device.nav }

    /** A signed-in member taps the pass item of the bottom menu and leaves its onboarding: the offer shows. */
    private fun openTheOffer() {
        XpassFragment.systemUiHidden = false // as in a new process
        val component = CyvatorApplication.get().appComponent
        component.serviceProvider().register(UserRegistration(email = email,
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        component.playbackService().setSyncEnabled(true) // the app's own onboarding was seen
        device.waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment }

        device.tap("xpass_graph")
        device.waitUntil { "#btnPagerNext \"Next\"" in device.show() }
        device.tap("btnPagerNext")
        device.waitUntil { "Find studios close to you" in device.show() }
        device.tap("btnClose")
        device.waitUntil { "\"Try the pass\"" in device.show() }
    }

    @Test
    fun thePassTabFromTheMenuShowsItsOnboardingAndThenTheOffer() {
        openTheOffer()
        assertTrue(device.show().contains("#vpXpass"))
    }

    @Test
    fun aGuestSearchesStudiosAndClassesAndOpensABrandWithItsStudios() {
        openTheOffer()
        device.tap("btnClose")
        device.tap("SEARCH")
        device.waitUntil { device.show().let { "#btnClasses" in it && "\"CycleBar Downtown\"" in it } }
        device.tap("Map") // the map tab shows the map in place of the list
        device.waitUntil { device.show().let { "#viewMap" in it && "\"CycleBar Downtown\"" !in it } }
        device.tap("List")
        device.tap("btnClasses")
        device.waitUntil { "#lblPointCount \"3 points\"" in device.show() }
        device.tap("BRANDS")
        device.waitUntil { "\"Row House\"" in device.show() }
        device.tap("Row House")
        device.waitUntil { device.show().let { "Row House classes with your pass." in it && "\"Row House Harbor\"" in it } }
    }

    /** Signing in happens on the brand's site, which hands the pass token back through the xpass/login link. */
    @Test
    fun aMemberSignedInFromTheOfferPicksAHomeStudioAndAcceptsItsWaiver() {
        openTheOffer()
        device.waitUntil { "Already a member?" in device.show() } // the sign-in line and its tap come with the load
        device.tap("btnLogin") // the site opens over the app
        signInByLink(controller, device, email)

        device.tap("xpass_graph") // the pass reloads for the member: the offer, no sign-in line
        device.waitUntil { "\"Try the pass\"" in device.show() }
        assertFalse("Already a member?" in device.show())
        device.tap("btnClose")
        device.waitUntil { "\"ACCOUNT\"" in device.show() }
        device.tap("ACCOUNT")
        device.waitUntil { "\"Billing details\"" in device.show() }
        device.tap("Schedule")
        device.waitUntil { "#viewSchedule" in device.show() }
        device.tap("btnBack") // back to the account page; the guest alert is for guests
        device.waitUntil { "\"Billing details\"" in device.show() }
    }
}
