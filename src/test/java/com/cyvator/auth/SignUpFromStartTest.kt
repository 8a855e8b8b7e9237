package com.cyvator.auth

import android.view.View
import android.widget.CheckBox
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A new user goes from the start through onboarding and the email check (a bad email refused) into registration, picks a studio and signs the waiver, as on the device. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class SignUpFromStartTest {

    private fun signIn(email: String, password: String): Int {
        val c = URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}/api/sessions").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write("""{"email":"$email","password":"$password","location_id":"101"}""".toByteArray()) }
        return c.responseCode
    }

    @Test
    fun newUserSignsUp() {
        // this device lets the app read its location and has no custom-tabs browser
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val email = "new${System.nanoTime()}@example.com"
        val device = Device.start()
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text ann@") // a bad email is refused with its message
        assertTrue(device.show().contains("Please enter a valid email address"))
        assertFalse(device.activity.findViewById<View>(R.id.email_continue).isEnabled)
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("register_continue") }
        assertEquals(1, device.show().split("\"Sign up\"").size - 1) // the greeting app bar shows its title once
        device.act("type first_name_input Ann")
        device.act("type last_name_input Lee")
        device.act("type phone_input 5550100")
        device.act("type password_input abc")
        assertFalse(device.activity.findViewById<View>(R.id.register_continue).isEnabled)
        device.act("type password_input secret1")
        device.act("tap studio_input")
        device.waitUntil { device.show().contains("CycleBar Downtown") }
        device.act("tap Register")
        device.waitUntil { device.show().contains("register_continue") }
        assertTrue(device.activity.findViewById<View>(R.id.register_continue).isEnabled) // the filled form lets the user on
        device.act("tap register_continue")
        device.waitUntil { device.show().contains("sign_button") }
        device.activity.findViewById<CheckBox>(R.id.check_box).isChecked = true // a tick (a check box's click reports no listener)
        device.wait(0.3)
        device.act("tap sign_button")
        // signed up on the server: the new account takes this password and no other
        device.waitUntil { signIn(email, "secret1") == 200 }
        assertEquals(401, signIn(email, "abc"))
    }

    /** The first name changed after the studio pick is still there when the user comes back from the waiver. */
    @Test
    fun entriesChangedAfterTheStudioPickSurviveTheWaiversBack() {
        val device = Device.start()
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text back${System.nanoTime()}@example.com")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("register_continue") }
        device.act("type first_name_input Ann")
        device.act("type last_name_input Lee")
        device.act("type phone_input 5550100")
        device.act("type password_input secret1")
        device.act("tap studio_input")
        device.waitUntil { device.show().contains("CycleBar Downtown") }
        device.act("tap Register")
        device.waitUntil { device.show().contains("register_continue") }
        device.act("type first_name_input Bob")
        device.act("tap register_continue")
        device.waitUntil { device.show().contains("sign_button") }
        device.back()
        device.waitUntil { device.show().contains("register_continue") }
        assertTrue(device.show().contains("\"Bob\""))
        assertFalse(device.show().contains("\"Ann\""))
    }
}
