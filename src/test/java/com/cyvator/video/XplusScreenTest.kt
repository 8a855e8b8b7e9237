package com.cyvator.video

import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The X+ and pass download screens, opened from the program's start by a signed-in member. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
class XplusScreenTest {

    private fun start(): Pair<Device, NavHostFragment> {
        val component = CyvatorApplication.get().appComponent
        component.serviceProvider().register(UserRegistration(email = "member${System.nanoTime()}@example.com",
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        component.playbackService().setSyncEnabled(true) // the app's own onboarding was seen
        val device = Device.start()
        val host = (device.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.main_container) as NavHostFragment
        device.waitUntil(15.0) { "Welcome, Ann" in device.show() }
        device.tap("Account") // home's header opens the account menu
        device.waitUntil { host.navController.currentDestination?.id == R.id.account_detail_screen }
        return device to host
    }

    @Test
    fun theXplusScreenReportsRevenueCatsAnswerToActivateAndGoesBack() {
        val (device, host) = start()
        device.waitUntil { "\"Share the app\"" in device.show() }
        fun list(v: View): RecyclerView? = if (v is RecyclerView && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { list(g.getChildAt(it)) } }
        val menu = list(device.activity.window.decorView)!!
        menu.scrollToPosition(menu.adapter!!.itemCount - 1) // the user scrolls the menu to its last item
        device.waitUntil { "\"Activate X+ video subscription\"" in device.show() }
        device.tap("Activate X+ video subscription")
        device.waitUntil { "\"Activate\"" in device.show() }
        device.tap("Activate") // logs in to RevenueCat (its stand-in: a customer without the subscription), then restores the Play purchases
        device.waitUntil { "\"The device or user is not allowed to make the purchase.\"" in device.show() } // Play Billing: no Play Store here
        device.back()
        device.waitUntil { host.navController.currentDestination?.id == R.id.account_detail_screen }
    }

    @Test
    fun thePassDownloadScreenShowsTheBrandsAndReviews() {
        val (device, host) = start()
        // the menu offers the pass download only when the pass tab is off (BuildConfig.isXpassDisabled); this build has the tab
        host.navController.navigate(com.cyvator.account.StudioSwitchNavDirections.xpassDownloadAction())
        device.waitUntil { "\"★★★★★  Alex R.\"" in device.show() } // the reviews
        assertTrue("#imgBrandName" in device.show()) // the brand carousel
        device.tap("Get the app")
        assertEquals("https://play.google.com/store/search?q=XPASS&c=apps",
            shadowOf(device.activity).nextStartedActivity.dataString)
    }
}
