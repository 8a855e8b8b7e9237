package com.cyvator.auth

import com.cyvator.MainActivity
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A new user goes from the start through onboarding and the email check into registration, as on the device. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class SignUpFromStartTest {

    @Test
    fun newUserSignsUp() {
        // this device lets the app read its location and has no custom-tabs browser
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Device(Robolectric.buildActivity(MainActivity::class.java).setup())
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text new${System.nanoTime()}@example.com")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("register_continue") }
    }
}
