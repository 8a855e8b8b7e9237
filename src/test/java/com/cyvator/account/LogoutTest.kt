package com.cyvator.account

import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.xpass.post
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/**
 * A member logs in from the email screen, opens the account menu, logs out, and logs in again with the same password
 * (the email screen's Continue asks for the location each time: the second ask, after the log out, is answered too).
 * Nothing is reported as a non-fatal from the log out on.
 */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class LogoutTest {

    @Test
    fun memberLogsOutAndLogsInAgain() {
        val email = "out${System.nanoTime()}@example.com"
        post("/api/user_profiles", """{"user":{"email":"$email","password":"secret1","first_name":"Ann","last_name":"Lee","phone_main":"5550100","location_id":"101"}}""")
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("password_edit_text") }
        device.act("type password_edit_text secret1")
        device.act("tap log_in")
        device.waitUntil(15.0) { device.show().contains("Welcome, Ann") }
        device.act("tap Account")
        device.waitUntil { device.show().contains(email) }
        device.act("tap Log out")
        val stderr = System.err
        val logged = ByteArrayOutputStream()
        System.setErr(PrintStream(logged, true)) // what the app logs from the log out on
        try {
            device.act("tap logout_button")
            device.waitUntil { device.show().contains("email_edit_text") }
            device.act("type email_edit_text $email")
            device.act("tap email_continue")
            device.waitUntil { device.show().contains("password_edit_text") }
            device.wait(3.0) // past the wait of anything that reloads on an update (a log out stops those)
        } finally { System.setErr(stderr) }
        assertFalse(logged.toString(), logged.toString().contains("non-fatal"))
        device.act("type password_edit_text secret1")
        device.act("tap log_in")
        device.waitUntil(20.0) { nav.currentDestination?.id == R.id.home_fragment && device.show().contains("Welcome, Ann") }
    }
}
