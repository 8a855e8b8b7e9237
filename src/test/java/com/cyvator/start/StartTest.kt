package com.cyvator.start

import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
    }
}
