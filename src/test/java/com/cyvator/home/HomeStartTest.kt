package com.cyvator.home

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.NumberPicker
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import com.cyvator.api.entities.booking2.ScheduleEntry
import com.cyvator.booking.geofence.GeofenceTransitionService
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.google.android.gms.location.Geofence
import io.reactivex.subjects.Subject
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A signed-up member who has seen the onboarding starts the app and lands on home (a tall screen shows every card). */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
class HomeStartTest {

    private lateinit var booked: ScheduleEntry

    private fun startHome(book: (AppComponentImpl) -> ScheduleEntry = { signUpAndBook(it) }): Pair<Device, NavController> {
        val app = CyvatorApplication.get().appComponent as AppComponentImpl
        app.playbackService().setSyncEnabled(true)
        booked = book(app)
        val device = Device.start()
        val nav = device.nav
        device.waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment }
        return device to nav
    }

    /**
     * ... (no opening-soon card: the studio is open); View schedule opens my schedule, the Ride more offer its
     * package's purchase, and the booked class's card opens the class's details.
     */
    @Test
    fun signedInStartShowsHomeWithTheMembersNameNextClassAndOffers() {
        val (device, nav) = startHome()
        device.waitUntil(15.0) { device.show().let { it.contains("Welcome, Ann") && it.contains(booked.classTypeName!!) && it.contains("Ride more") } }
        assertFalse("opening soon" in device.show()) // an open studio's home has no opening-soon card
        device.tap("View schedule")
        device.waitUntil { nav.currentDestination?.id == R.id.schedule_fragment }
        device.back()
        device.waitUntil(15.0) { "Ride more" in device.show() }
        device.tap("Ride more")
        device.waitUntil { nav.currentDestination?.id == R.id.purchase && "10 Ride Pack" in device.show() }
        device.back()
        device.waitUntil(15.0) { booked.classTypeName!! in device.show() }
        device.tap(booked.classTypeName!!)
        device.waitUntil { nav.currentDestination?.id == R.id.class_detail_screen }
    }

    /** The phone (in the studio's time zone, as every test's: pom.xml's argLine) enters the fence of a studio whose booked class starts soon: home offers check-in, which the studio records. */
    @Test
    fun enteringTheStudiosFenceLetsTheMemberCheckInFromTheHomeCard() {
        val device = startHome { signUpAndBook(it, "102", LocalDate().minusDays(1)) { l -> l.first { e -> e.startsAt.isAfterNow && e.startsAt.isBefore(DateTime.now().plusMinutes(30)) } } }.first
        device.waitUntil(15.0) { "\"Booked\"" in device.show() }
        val fence = Geofence.Builder().setRequestId(booked.clubreadyId).setCircularRegion(40.78, -73.97, 161f)
            .setExpirationDuration(60_000).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        val entered = Intent(device.activity, GeofenceTransitionService::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list",
                arrayListOf(Parcel.obtain().run { (fence as Parcelable).writeToParcel(this, 0); marshall() }))
        Robolectric.buildService(GeofenceTransitionService::class.java, entered).create().startCommand(0, 1)
        device.waitUntil(15.0) { "\"Check in\"" in device.show() }
        device.tap("Check in")
        device.waitUntil(15.0) { "\"Checked in\"" in device.show() }
    }

    /** The challenge card's button joins the studio's active challenge, and the joined dialog says so. */
    @Test
    fun theChallengeCardsButtonJoinsTheChallenge() {
        val device = startHome().first
        device.waitUntil(15.0) { "Join the challenge" in device.show() }
        device.tap("Join the challenge")
        device.waitUntil(15.0) { device.show().let { "Challenge joined" in it && "Got it" in it } }
    }

    /** Home's stats event opens the member's performance stats. */
    @Test
    fun theStatsEntryOpensThePerformanceStats() {
        val (device, nav) = startHome()
        device.waitUntil(15.0) { device.show().contains("Buy more credits") }
        val host = (device.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container)!!
        val home = ViewModelProvider(host.childFragmentManager.primaryNavigationFragment!!)[HomeContract.ViewModel::class.java]
        @Suppress("UNCHECKED_CAST") (home.viewEvents as Subject<HomeContract.ViewEvent>).onNext(HomeContract.ViewEvent.StatsClicked)
        device.waitUntil { nav.currentDestination?.id == R.id.performance_stats_screen }
        device.wait(1.0) // home's last module updates land before the next test starts
    }

    /** A member with no credits left taps the home's buy-more card and lands on the packages. */
    @Test
    fun theBuyMoreCardOpensThePackages() {
        val (device, nav) = startHome()
        device.waitUntil(15.0) { device.show().contains("Buy more credits") }
        device.tap("Buy more credits")
        device.waitUntil { nav.currentDestination?.id == R.id.packages_screen }
    }

    /** The goal picker opened from home's goal card saves the picked goal, and the card shows it. */
    @Test
    fun theGoalPickedOnHomeIsSaved() {
        val device = startHome().first
        device.waitUntil(15.0) { "0/8" in device.show() }
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap(::views)?.toList() ?: emptyList())
        views(device.activity.window.decorView).first { (it as? Button)?.text == "Update your goal" }.performClick() // the card's goal button
        device.waitUntil { "numberpicker_input \"8\"" in device.show() }
        views(ShadowDialog.getLatestDialog().window!!.decorView).firstNotNullOf { it as? NumberPicker }.value = 9 // the member turns the wheel
        device.act("tap button1") // Update
        device.waitUntil(15.0) { "0/9" in device.show() }
    }
}
