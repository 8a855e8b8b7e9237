package com.cyvator.video

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The video tab from the program's start, as a signed-in member opens it. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class VideoTabTest {

    @Test
    fun homesPromoOpensThePlanAndTheVideoTabListsThePlaylistsOffersBothPlansBrowsesAPlaylistAndACategoryToAVideoAndFiltersACategory() {
        val component = CyvatorApplication.get().appComponent
        component.serviceProvider().register(UserRegistration(email = "member${System.nanoTime()}@example.com",
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        component.playbackService().setSyncEnabled(true) // the app's own onboarding was seen
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { nav.currentDestination?.id != R.id.splash }

        // the brand's video promo card on home opens the video plan
        device.waitUntil { "\"Welcome, Ann\"" in device.show() }
        device.wait(2.0) // home's cards come in
        val home = device.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list)
        home.scrollToPosition(home.adapter!!.itemCount - 1) // the user scrolls home to its last card
        device.waitUntil { "\"Ride at home with CycleBar GO\"" in device.show() }
        device.show().let { // the card's title is the promo's headline, its description below it
            assertTrue(it.indexOf("\"Ride at home with CycleBar GO\"") in 0 until it.indexOf("\"Every class on demand, wherever you are.\""))
        }
        device.tap("See the plan")
        device.waitUntil { nav.currentDestination?.id == R.id.purchase_vod }
        device.waitUntil { "\"Start your On Demand Monthly free trial\"" in device.show() }
        device.back()

        nav.navigate(R.id.vod_graph) // what the bottom menu's video item does
        device.waitUntil { "\"Rides\"" in device.show() }
        device.tap("Live") // the tabs: programs, collections, classes, live; no live class now, and no blank button
        device.waitUntil { "\"No live classes right now. Check back soon.\"" in device.show() }
        device.wait(1.0) // the row laid out
        assertFalse("#retry_button" in device.show())
        device.tap("Programs")
        // a member without a video subscription is offered the plan; the banner's button shows both plans
        device.waitUntil { "\"Stream every class on demand for 19.99 a month\"" in device.show() }
        device.tap("Get started")
        device.waitUntil { nav.currentDestination?.id == R.id.upsell }
        device.waitUntil { device.show().let { "\"CycleBar only, 19.99 a month\"" in it && "\"All brands, 29.99 a month\"" in it } }
        device.back()
        device.waitUntil { "\"Rides\"" in device.show() }
        device.tap("Rides")
        device.waitUntil { nav.currentDestination?.id == R.id.videos_playlist }
        device.waitUntil { device.show().let { "\"All Rides\"" in it && "\"2 videos\"" in it } } // the category counts its videos
        device.tap("All Rides")
        device.waitUntil { device.show().let { "\"Morning Ride\"" in it && "\"Hill Climb\"" in it } } // the category's videos
        device.tap("Morning Ride")
        device.waitUntil { device.show().let { "\"An easy 20 minute ride.\"" in it && "\"Alex Rivera\"" in it && "\"20:00\"" in it } } // description, instructor, length
        assertEquals(R.id.video_details, nav.currentDestination?.id)

        // a category opened with its filters (VideoDirections' category action), filtered by intensity
        nav.navigate(VideoDirections.videoCategoryAction(VideosPlaylistDto("pl_ride_all", "All Rides", null, 2, null), true))
        device.waitUntil { "\"Hill Climb\"" in device.show() }
        device.tap("Filter")
        device.waitUntil { "\"High\"" in device.show() }
        device.tap("High")
        device.tap("Save")
        device.waitUntil { device.show().let { "\"Hill Climb\"" in it && "\"Morning Ride\"" !in it && "\"1\"" in it } } // one filter on
    }
}
