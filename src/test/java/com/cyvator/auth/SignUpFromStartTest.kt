package com.cyvator.auth

import android.content.Context
import android.net.ConnectivityManager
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
import org.robolectric.shadows.ShadowNetwork

/** A new user goes from the start through onboarding and the email check into registration, as on the device. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class SignUpFromStartTest {

    @Test
    fun newUserSignsUp() {
        // this device has the network up and no custom-tabs browser
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        controller.start().resume().visible()
        val device = Device(controller)
        device.waitUntil { device.show().contains("get_started") }
        device.act("tap get_started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text new${System.nanoTime()}@example.com")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("register_continue") }
    }
}
