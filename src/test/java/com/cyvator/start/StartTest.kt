/*
 * Starts the whole app through the launcher's Device and checks the first launch: the splash
 * shows, then navigation reaches onboarding within 10 seconds. One test draws the page indicator
 * into a bitmap canvas and compares the colour of each oval it drew with the carousel's page
 * count. The other blocks the main looper before starting, to show that a slow start still reaches
 * onboarding.
 */
package com.cyvator.start

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class StartTest {

    @Test
    fun firstStartShowsTheSplashThenOnboarding() {
        val device = Device.start()
        val nav = device.nav
        assertEquals(R.id.splash, nav.currentDestination?.id)
        device.waitUntil(10.0) { nav.currentDestination?.id == R.id.onboarding }
        device.wait(0.5) // the indicator draws a dot a page, the shown page's dark, the others grey
        val dots = device.activity.findViewById<TabLayout>(R.id.dots_indicator)
        val canvas = Canvas(Bitmap.createBitmap(dots.width, dots.height, Bitmap.Config.ARGB_8888)).also { dots.draw(it) }
        val pages = device.activity.findViewById<ViewPager2>(R.id.carousel).adapter!!.itemCount
        // Expected: one dark oval, then pages − 1 grey ones, so four pages give one dark and three
        // grey. The shadow canvas records each drawn oval with its paint, in drawing order.
        assertEquals(listOf(0xFF1E1E1E.toInt()) + List(pages - 1) { 0xFFBDBDBD.toInt() },
            shadowOf(canvas).let { c -> (0 until c.ovalPaintHistoryCount).map { c.getDrawnOval(it).paint.color } })
    }

    @Test
    fun aStartSlowerThanTheSplashStillFindsTheDeviceOnline() {
        // A busy machine: the start takes longer than the splash's 2 s, so the splash routes while it runs.
        Handler(Looper.getMainLooper()).post { Thread.sleep(2500) }
        val device = Device.start()
        device.waitUntil(10.0) { device.nav.currentDestination?.id == R.id.onboarding }
    }
}
