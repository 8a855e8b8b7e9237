package com.cyvator.video

import androidx.viewpager2.widget.ViewPager2
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The Go tab from the program's start: its pages show their text and page on. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class GoTabTest {

    @Test
    fun theGoTabShowsThePagesTextAndPagesToTheNext() {
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { nav.currentDestination?.id != R.id.splash }

        nav.navigate(R.id.goonboarding_fragment)
        val text = { id: Int -> "\"${device.activity.getString(id)}\"" }
        device.waitUntil { text(R.string.go_onboarding_1_primary_title) in device.show() }
        assertTrue(text(R.string.go_onboarding_1_secondary_title) in device.show())
        device.activity.findViewById<ViewPager2>(R.id.carousel).currentItem = 1
        device.waitUntil { text(R.string.go_onboarding_2_primary_title) in device.show() }
    }
}
