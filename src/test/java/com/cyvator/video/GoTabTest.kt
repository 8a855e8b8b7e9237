package com.cyvator.video

import android.os.SystemClock
import android.view.MotionEvent
import androidx.viewpager2.widget.ViewPager2
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Go pages from the program's start: the "go" deep link (a tapped notification's) opens them through home's Go tab; a swipe pages on; back leads home. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class GoTabTest {

    @Test
    fun theGoDeepLinkOpensTheGoPagesWhichShowTheirTextAndPageToTheNext() {
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { nav.currentDestination?.id != R.id.splash }

        device.link("intent:#Intent;S.deep_link=go;end")
        val text = { id: Int -> "\"${device.activity.getString(id)}\"" }
        device.waitUntil { text(R.string.go_onboarding_1_primary_title) in device.show() }
        assertEquals(R.id.goonboarding_fragment, nav.currentDestination?.id)
        assertTrue(text(R.string.go_onboarding_1_secondary_title) in device.show())
        val pager = device.activity.findViewById<ViewPager2>(R.id.carousel)
        val y = pager.height / 2f // a swipe from right to left across the page
        val start = SystemClock.uptimeMillis()
        for ((i, x) in listOf(pager.width - 10f, pager.width * 0.8f, pager.width * 0.5f, pager.width * 0.2f, 10f).withIndex()) {
            val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 50L, action, x, y, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, 10f, y, 0))
        device.waitUntil { text(R.string.go_onboarding_2_primary_title) in device.show() }
        device.back() // back to home's tab, which does not open the Go pages again
        device.waitUntil { nav.currentDestination?.id == R.id.home_fragment }
        device.wait(1.0)
        assertEquals(R.id.home_fragment, nav.currentDestination?.id)
    }
}
