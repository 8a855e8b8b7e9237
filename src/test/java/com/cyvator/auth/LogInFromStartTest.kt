/*
 * Drives the app from the start screen to the password step against the test backend, then checks
 * log in and a password reset. toLogIn creates the account with a direct post, taps through Get
 * started and the email step, and returns the Device on the password screen; each test starts from
 * it.
 */
package com.cyvator.auth

import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A member enters their email and reaches log in: a wrong password, the right one, or a password reset. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class LogInFromStartTest {

    /**
     * JUnit builds a new instance for each test, so each test registers its own address and never
     * meets an account made earlier.
     */
    private val email = "member${System.nanoTime()}@example.com"

    /**
     * Posts a JSON body to the backend whose base address the runner puts in a system property;
     * the caller reads responseCode or inputStream to get the reply.
     */
    private fun post(path: String, body: String): HttpURLConnection {
        val c = URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}$path").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c
    }

    private fun toLogIn(): Device {
        // check throws unless the backend answers 200, so a failed registration stops the test
        // before the app starts.
        check(post("/api/user_profiles", """{"user":{"email":"$email","password":"secret1","first_name":"Ann","last_name":"Lee","phone_main":"5550100","location_id":"101"}}""").responseCode == 200)
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val device = Device.start()
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("password_edit_text") }
        return device
    }

    @Test
    fun memberLogsIn() {
        val device = toLogIn()
        // The wrong password is typed first, so the error message is seen before the right
        // password clears it.
        device.act("type password_edit_text not-it1")
        device.act("tap log_in")
        device.waitUntil { device.show().contains("Invalid email or password.") }
        device.act("type password_edit_text secret1")
        device.act("tap log_in")
        // the right password leaves the log-in screen (for home)
        device.waitUntil { !device.show().contains("password_edit_text") }
    }

    @Test
    fun memberAsksForAPasswordReset() {
        val device = toLogIn()
        device.act("tap forgot_password")
        device.waitUntil { device.show().contains("confirm_button") }
        device.act("tap confirm_button")
        device.waitUntil { device.show().let { "Reset your password" in it && "Send reset link" in it } } // the sheet and its title
        // the sheet asked for the link on opening: the stand-in mailed a code to the member
        val code = { post("/test/reset_code", """{"email":"$email"}""").inputStream.reader().readText() }
        // Each call to code posts again, so this polls until the reply holds a run of six digits;
        // the first value is kept to compare after the resend.
        device.waitUntil { code().contains(Regex("\\d{6}")) }
        val first = code()
        device.act("tap Send reset link") // sends the link again, with a new code
        device.waitUntil { code() != first && device.show().contains("Reset your password") }
    }
}
