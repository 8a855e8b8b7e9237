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
import java.net.HttpURLConnection
import java.net.URL

/** A member enters their email, then a wrong password (the server's error shows) and the right one. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class LogInFromStartTest {

    @Test
    fun memberLogsIn() {
        val email = "member${System.nanoTime()}@example.com"
        val c = URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}/api/user_profiles").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"user":{"email":"$email","password":"secret1","first_name":"Ann","last_name":"Lee","phone_main":"5550100","location_id":"101"}}""".toByteArray()) }
        check(c.responseCode == 200)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Device(Robolectric.buildActivity(MainActivity::class.java).setup())
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("password_edit_text") }
        device.act("type password_edit_text not-it1")
        device.act("tap log_in")
        device.waitUntil { device.show().contains("Invalid email or password.") }
        device.act("type password_edit_text secret1")
        device.act("tap log_in")
        // the right password leaves the log-in screen (for home)
        device.waitUntil { !device.show().contains("password_edit_text") }
    }
}
