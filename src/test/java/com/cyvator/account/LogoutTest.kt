package com.cyvator.account

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A signed-in member opens the account menu, logs out, and logs in again with the same password. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class LogoutTest {

    @Test
    fun memberLogsOutAndLogsInAgain() {
        val email = "out${System.nanoTime()}@example.com"
        val app = CyvatorApplication.get().appComponent
        app.playbackService().setSyncEnabled(true)
        app.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        val device = Device.start()
        val nav = device.nav
        device.waitUntil(15.0) { device.show().contains("Welcome, Ann") }
        device.act("tap Account")
        device.waitUntil { device.show().contains(email) }
        device.act("tap Log out")
        device.act("tap logout_button")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("password_edit_text") }
        device.act("type password_edit_text secret1")
        device.act("tap log_in")
        device.waitUntil(20.0) { nav.currentDestination?.id == R.id.home_fragment && device.show().contains("Welcome, Ann") }
    }
}
