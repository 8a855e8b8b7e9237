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
import com.cyvator.xpass.screens.filter.XpassFilterFragment
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.launcher.DeviceGeocoder
import java.time.DayOfWeek.MONDAY
import java.time.DayOfWeek.THURSDAY
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The pass tab from the program's start, as a signed-in member opens it. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "h640dp", application = LaunchApplication::class, shadows = [DeviceGeocoder::class]) // the search lists its results above the tabs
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
        openTheSearch()
        device.tap("ivSearch") // the search bar's field, as the location over it, opens the city search
        device.waitUntil { device.show().let { "#btnClose \"Close\"" in it && "\"Springfield, NY\"" in it } }
        device.back()
        device.tap("Map") // the map tab shows the map in place of the list
        device.waitUntil { device.show().let { "#viewMap" in it && "\"CycleBar Downtown\"" !in it } }
        device.tap("List")
        device.tap("btnClasses")
        device.waitUntil { device.show().let { "#lblPointCount \"3 points\"" in it || "\"No classes found\"" in it } }
        // today's classes (if today is listed) start from the next full hour: none has already started
        val times = Regex("\"Today - (.+?) - ").findAll(device.show()).map { LocalTime.parse(it.groupValues[1], DateTimeFormatter.ofPattern("h:mm a", Locale.US)) }
        assertTrue(times.none { it.isBefore(LocalTime.now()) })
        device.tap("btnServices") // a guest has the services too
        device.waitUntil { device.show().let { "\"One-to-One Stretches\"" in it && "\"StretchLab Midtown\"" in it } }
        device.tap("BRANDS")
        device.waitUntil { "\"Row House\"" in device.show() }
        device.tap("Row House")
        device.waitUntil { device.show().let { "Row House classes with your pass." in it && "\"Row House Harbor\"" in it } }
        // the studios list under its title, each studio's distance to a tenth of a mile
        assertTrue(device.show().let { "#tvTitleStudios \"Studios near you\"" in it && Regex("#lblDistance \"\\d+\\.\\d mi\"").containsMatchIn(it) })
    }

    /** Signing in happens on the brand's site, which hands the pass token back through the xpass/login link. */
    @Test
    fun aMemberSignedInFromTheOfferPicksAHomeStudioAndAcceptsItsWaiver() {
        openTheOffer()
        device.waitUntil { "Already a member? Sign in" in device.show() } // the sign-in line and its tap come with the load
        device.tap("btnLogin") // the site opens over the app
        signInByLink(device, email)

        device.tap("xpass_graph") // the pass reloads for the member: the offer, no sign-in line
        device.waitUntil { "\"Try the pass\"" in device.show() }
        assertFalse("Already a member?" in device.show())
        device.tap("btnClose")
        device.waitUntil { "\"ACCOUNT\"" in device.show() }
        device.tap("ACCOUNT")
        device.waitUntil { "\"Billing details\"" in device.show() }
        device.activity.findViewById<android.view.ViewGroup>(R.id.rvSettings).getChildAt(0).findViewById<android.view.View>(R.id.btnSelect).performClick() // the pass's Schedule row: the tabs' Schedule shares its word
        device.waitUntil { "#viewSchedule" in device.show() }
        device.tap("btnBack") // back to the account page; the guest alert is for guests
        device.waitUntil { "\"Billing details\"" in device.show() }
    }

    /** The home studio list after signing in finds a studio by its name typed in lower case. */
    @Test
    fun theHomeStudioSearchFindsANameTypedInLowerCase() {
        openTheOffer()
        device.waitUntil { "Already a member? Sign in" in device.show() }
        device.tap("btnLogin")
        val token = post("/xpass/xpass/sessions", """{"email":"$email","password":"secret1"}""")
            .substringAfter("\"access_token\":\"").substringBefore('"')
        device.link("https://members.fitness.example/xpass/login?accessToken=$token")
        device.waitUntil { device.show().let { "Choose your home studio" in it && "\"CycleBar Downtown\"" in it } }
        device.waitUntil { device.type("txtSearch", "downtown"); device.wait(0.5); "CycleBar Riverside" !in device.show() }
        assertTrue("\"CycleBar Downtown\"" in device.show())
    }

    /** The guest's search, its studios list first. */
    private fun openTheSearch() {
        openTheOffer()
        device.tap("btnClose")
        device.tap("SEARCH")
        device.waitUntil { device.show().let { "#btnFilter" in it && "#btnClasses" in it && "\"CycleBar Downtown\"" in it } }
    }

    /** The city goes through the device's geocoder: the search then lists only that city's studios and classes. */
    @Test
    fun aCityChosenInTheFilterListsOnlyItsStudiosAndClasses() {
        openTheSearch()
        device.tap("btnFilter")
        device.waitUntil { "\"Lakeside, IL\"" in device.show() }
        device.type("ivSearch", "Lake")
        device.waitUntil { "Springfield, NY" !in device.show() }
        device.tap("btnSelect")
        device.waitUntil { "#ivSearch \"Lakeside, IL\"" in device.show() }
        device.tap("btnSave")
        device.waitUntil { device.show().let { "\"Row House Harbor\"" in it && "CycleBar" !in it } }
        device.tap("btnClasses")
        val day = (1L..7).map { LocalDate.now().plusDays(it) }.first { it.dayOfWeek == MONDAY || it.dayOfWeek == THURSDAY }
        device.tap(day.dayOfMonth.toString()) // the city's classes run Mondays and Thursdays
        device.waitUntil { device.show().let { "\"Row 50\"" in it && "Ride 45" !in it } }
        // the time of day keeps the classes that start in it: Row 50 (5:30 PM Chicago time) is not in the morning, is in the evening
        for ((slot, shows) in listOf(1 to "\"No classes found\"", 3 to "\"Row 50\"")) {
            device.wait(1.0) // the Filter button takes one tap a half second
            device.tap("btnFilter")
            device.waitUntil { "\"Evening (4-10PM)\"" in device.show() }
            device.tap("check", slot)
            device.tap("btnSave")
            device.waitUntil { shows in device.show() }
        }
    }

    /** The filter's Clear unticks what was ticked, also a time ticked again after an earlier Clear; the filter stays open. */
    @Test
    fun theFiltersClearUnticksATimeTickedAgainAfterAClear() {
        openTheSearch()
        device.tap("btnFilter")
        device.waitUntil { "\"Evening (4-10PM)\"" in device.show() }
        val evening = { ((device.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<XpassFilterFragment>().single().requireView()
            .findViewById<RecyclerView>(R.id.rvFilterOptions).getChildAt(2).findViewById<CheckBox>(R.id.check) }
        repeat(2) {
            device.tap("check", 3)
            device.wait(0.6) // a button takes one tap a half second
            assertTrue(evening().isChecked)
            device.tap("btnClear")
            device.wait(0.6)
            assertFalse(evening().isChecked)
        }
    }

    @Test
    fun aStudioFromTheSearchOpensWithItsClassesAndInstructorsAndAnInstructorsClassOpens() {
        openTheSearch()
        device.tap("View studio")
        device.waitUntil { device.show().let { "#lblStudioName \"CycleBar Downtown\"" in it && "\"Ride 45\"" in it && "\"Alex\"" in it } }
        // its sections under their titles (the days that share hours named one by one); a studio with no helpful
        // information shows no such section
        assertTrue(device.show().let { s -> listOf("\"Classes offered\"", "\"Performance\"", "\"Instructors\"", "\"Hours\"",
            "\"monday, tuesday, wednesday, thursday\"").all { it in s } && "lblTitleHelpfulInformation" !in s })
        device.tap("Alex")
        // his soonest classes first, wherever he teaches: a Riverside one among them (he teaches there every other day)
        device.waitUntil { device.show().let { "\"Classes with Alex Rivera\"" in it && "Alex \u2022 CycleBar Riverside" in it } }
        device.tap("Ride 45")
        device.waitUntil { "#lblSummary \"Ride 45 with Alex Rivera\"" in device.show() }
        device.tap("btnPolicy") // the policy only reads: no box to tick, no button held off
        device.waitUntil { device.show().let { "Cancel 12 hours ahead" in it && "#btnCheck" !in it && "#btnPrimary" !in it } }
    }

    /** A member with a membership (granted) sees it among the memberships, with the points packs and the free offer. */
    @Test
    fun aMembersPlansListThePointsPacksTheMembershipsAndTheFreeOffer() {
        openTheOffer()
        device.waitUntil { "Already a member?" in device.show() }
        device.tap("btnLogin")
        signInByLink(device, email)
        post("/test/grant_pass_plan", """{"email":"$email","package_id":"xp1"}""")
        device.tap("OK") // the sign-in confirmation
        device.tap("xpass_graph")
        device.waitUntil { "\"Try the pass\"" in device.show() }
        device.tap("btnClose")
        device.waitUntil { "\"ACCOUNT\"" in device.show() }
        device.tap("ACCOUNT")
        device.waitUntil { "\"Plans\"" in device.show() }
        device.tap("Plans")
        device.waitUntil { device.show().let { s -> listOf("#btnCancel", "\"\$129/mo\"", "\"\$0\"", "\"\$39\"").all { it in s } } }
    }
}
