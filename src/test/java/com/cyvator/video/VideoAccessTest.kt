/*
 * Drives a member's video screens from app start against the stub server. openDetails registers a
 * fresh member, optionally grants a subscription through a test route, refreshes the video token,
 * fetches the ride playlist and opens the first video's details. playNow waits for the plans, taps
 * play and returns the destination reached, so access is read from navigation: upsell without a
 * subscription, the player with one. Other tests cover the plan purchase screen, bookmarks and the
 * plan offered after a subscription ends.
 */
package com.cyvator.video

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.stubserver.StubServer
import com.cyvator.zypeapi.entities.ZypeQuery
import com.cyvator.core.video.entities.PlanAccessState
import com.cyvator.home.HomeDirections
import com.google.android.exoplayer2.ui.PlayerView
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A video's details: play offers the plan without a subscription (Play Billing leaves it unpaid), opens the player with one; bookmarks. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class VideoAccessTest {

    /**
     * These fields are set by openDetails, which every test calls first, directly or through
     * pressPlay.
     */
    private lateinit var device: Device
    private lateinit var host: NavHostFragment
    /**
     * testOnly posts this address, so a grant or an end touches only the member registered in the
     * current test.
     */
    private lateinit var email: String
    /**
     * The playlist's videos in the order returned; the bookmarks test also opens the second one.
     */
    private lateinit var videos: List<com.cyvator.core.video.entities.VideoDto>

    /**
     * Returns the destination id after the play tap; tests compare it with upsell or the player
     * fragment.
     */
    private fun pressPlay(subscribed: Boolean): Int {
        openDetails(subscribed)
        return playNow()
    }

    /** A test-only request to the stand-in about this test's member. */
    private fun testOnly(route: String) {
        // The base URL comes from the system property named by StubServer, and the route is
        // appended under /test/.
        val c = URL("${System.getProperty(StubServer.DEV_HOST_PROPERTY)}/test/$route").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { it.write("{\"email\":\"$email\"}".toByteArray()) }
        // Reading responseCode sends the request. check throws IllegalStateException on anything
        // but 200, so a test never goes on without the grant or end it asked for.
        check(c.responseCode == 200)
    }

    private fun openDetails(subscribed: Boolean) {
        val component = CyvatorApplication.get().appComponent
        // A nanoTime-based address keeps registrations from colliding when several tests run
        // against one server.
        email = "member${System.nanoTime()}@example.com"
        component.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101"))
            .subscribeOn(Schedulers.io()).blockingGet()
        component.playbackService().setSyncEnabled(true) // the app's own onboarding was seen
        // The grant comes before the token refresh and the app start, so both already see the
        // subscribed member.
        if (subscribed) testOnly("grant_subscription") // the test's own grant
        // The token is fetched before getVideos; blockingGet waits on the test thread while the
        // call runs on the io scheduler.
        component.serviceProvider().refreshZypeToken().subscribeOn(Schedulers.io()).blockingGet()
        videos = component.zypeService().getVideos("automatic", ZypeQuery(playlistId = "pl_ride"))
            .subscribeOn(Schedulers.io()).blockingGet().response
        val video = videos.first()
        device = Device.start()
        // The activity's nav host in main_container; its controller performs every later
        // navigation and destination check.
        host = (device.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        // The video screens are pushed only after navigation has left the splash.
        device.waitUntil { host.navController.currentDestination?.id != R.id.splash }

        // Enters the video graph first, so the details action is resolved from a destination
        // inside it.
        host.navController.navigate(R.id.vod_graph)
        host.navController.navigate(VideoDirections.toVideoDetails(video))
        device.waitUntil { "\"${video.title}\"" in device.show() }
    }

    private fun playNow(): Int {
        // the plans arrive three times (the first load runs before the screen names its brand, so it has no brand plans)
        device.waitUntil { device.activity.findViewById<View>(R.id.progress)?.isShown == false }
        // The fixed two seconds let the later plan loads land after the progress view hides, so
        // the tap acts on the final plans.
        device.wait(2.0)
        device.tap("play_icon")
        // One second for navigation to settle before the destination is read; a slower move would
        // read as the details screen.
        device.wait(1.0)
        return host.navController.currentDestination!!.id
    }

    @Test
    fun withoutASubscriptionPlayOffersThePlan() {
        assertEquals(R.id.upsell, pressPlay(subscribed = false))
        val shown = device.show() // the heading stands above the all brands plan; privacy and close have words
        // indexOf gives −1 for a missing text, so `in 0 until` passes only if the heading is found
        // before "All brands". If "All brands" is missing the range is empty and the check fails.
        assertTrue(shown.indexOf("\"CycleBar GO\"") in 0 until shown.indexOf("All brands") && "\"Privacy policy\"" in shown)
        device.tap("Close")
        device.wait(1.0)
        // Close pops the upsell and returns to the details.
        assertEquals(R.id.video_details, host.navController.currentDestination!!.id)
    }

    @Test
    fun theVideoPlanOfferedToAMemberWithoutItStaysUnpaidWithPlayBilling() {
        openDetails(subscribed = false)
        // The cast throws ClassCastException if the server reports any other access state, so this
        // also checks the member is unsubscribed.
        val need = CyvatorApplication.get().appComponent.zypeService().getSubscriptionState()
            .subscribeOn(Schedulers.io()).blockingGet() as PlanAccessState.NeedSubscription
        // The plan screen gets the plan taken from that state.
        host.navController.navigate(HomeDirections.videoPlan(need.plan)) // the home screen's video promo
        device.waitUntil { "\"Start your On Demand Monthly free trial\"" in device.show() }
        device.tap("Start your On Demand Monthly free trial") // connect, query, launch the billing flow
        device.waitUntil { "#snackbar_text" in device.show() } // Play Billing's answer: no Play Store here
        // After Play Billing's failure the purchase screen stays current instead of navigating on.
        assertEquals(R.id.purchase_vod, host.navController.currentDestination!!.id)
        device.back()
        // Back on the details, a second play still reaches upsell, since no purchase went through.
        assertEquals(R.id.upsell, playNow()) // still locked
    }

    @Test
    fun aGrantedSubscriptionPlaysTheVideo() {
        assertEquals(R.id.video_player_fragment, pressPlay(subscribed = true))
        // `!!` relies on the player fragment having attached a player to its view by now.
        val player = device.activity.findViewById<PlayerView>(R.id.player_view).player!!
        device.waitUntil { player.isPlaying } // the stand-in serves the segment its manifest names
    }

    private fun bookmarkTheVideo() {
        device.waitUntil { device.activity.findViewById<View>(R.id.progress)?.isShown == false }
        device.tap("bookmark")
        val box = device.activity.findViewById<CheckBox>(R.id.bookmark)
        device.wait(1.0) // the box checks itself on the click; it turns off until the stand-in replies
        device.waitUntil { box.isChecked && box.isEnabled } // the stand-in holds the bookmark
    }

    @Test
    fun twoBookmarksFromTheDetailsShowUnderBookmarksAndAreEditedAwayWithItsActionOrASwipe() {
        openDetails(subscribed = true)
        bookmarkTheVideo()
        // The second video of the playlist; the title wait confirms its details replaced the
        // first.
        host.navController.navigate(VideoDirections.toVideoDetails(videos[1]))
        device.waitUntil { "\"Hill Climb\"" in device.show() }
        bookmarkTheVideo()
        host.navController.navigate(VideoDirections.bookmarksAction())
        val list = { device.activity.findViewById<RecyclerView>(R.id.videos_recycler_view) }
        // Maps the list's visible children to their holders and keeps only bookmark rows; this is
        // an empty list while no recycler is on screen.
        val rows = { list()?.let { l -> (0 until l.childCount).map { l.getChildViewHolder(l.getChildAt(it)) } }.orEmpty()
            .filterIsInstance<com.cyvator.video.filter.BookmarkedVideoViewHolder>() }
        // Both bookmarks must be in the adapter, with the first video's title shown.
        device.waitUntil { list()?.adapter?.itemCount == 2 && "\"Morning Ride\"" in device.show() } // both bookmarks
        device.tap("Edit") // the app bar's action, shown while bookmarks are listed
        device.waitUntil { "\"Done\"" in device.show() }
        val first = rows().first().itemBinding
        // The title is kept so the wait below can check that this row's text has gone.
        val removed = first.titleText.text.toString()
        assertTrue(first.overlayView.drawable != null) // editing: the row's overlay shows, and removes its bookmark
        first.overlayView.performClick()
        device.waitUntil { list()?.adapter?.itemCount == 1 && "\"$removed\"" !in device.show() }
        val listView = list()
        // Halfway down the first row, the only one left after the removal.
        val y = listView.getChildAt(0).height / 2f // a swipe across the row
        val start = SystemClock.uptimeMillis()
        // The swipe goes down at x = 10, moves through 40, 120 and 240 to width − 10 at 100 ms
        // steps, then lifts at 600 ms. On a 720-px-wide list it ends at 710.
        for ((i, x) in listOf(10f, 40f, 120f, 240f, listView.width - 10f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            listView.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 100L, action, x, y, 0))
        }
        listView.dispatchTouchEvent(MotionEvent.obtain(start, start + 600, MotionEvent.ACTION_UP, listView.width - 10f, y, 0))
        // Removing the last bookmark by swipe leaves the list's empty-state text.
        device.waitUntil { "\"${device.activity.getString(R.string.bookmarks_empty)}\"" in device.show() }
    }

    @Test
    fun onceItsFreeTrialIsUsedThePlanIsOfferedWithoutOne() {
        openDetails(subscribed = true)
        // Ends the subscription granted above, so the state read next must be NeedSubscription.
        testOnly("end_subscription")
        val need = CyvatorApplication.get().appComponent.zypeService().getSubscriptionState()
            .subscribeOn(Schedulers.io()).blockingGet() as PlanAccessState.NeedSubscription
        host.navController.navigate(HomeDirections.videoPlan(need.plan))
        // This member already had the subscription, so the plan screen shows the subscribe wording
        // instead of the free-trial offer seen in the unpaid test.
        device.waitUntil { "\"Subscribe to watch every class on demand\"" in device.show() }
        assertTrue("\"Subscribe\"" in device.show())
    }
}
