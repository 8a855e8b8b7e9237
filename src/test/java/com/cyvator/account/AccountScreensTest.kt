package com.cyvator.account

import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.booking.BookingDetailsDirections
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A signed-in member opens the account from home's header and changes the profile and settings there. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
class AccountScreensTest {

    private val app = CyvatorApplication.get().appComponent

    private val email = "acct${System.nanoTime()}@example.com"

    private fun openAccount(before: () -> Unit = {}): Device {
        app.playbackService().setSyncEnabled(true)
        app.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        before()
        val device = Device.start()
        device.waitUntil(15.0) { device.show().contains("Welcome, Ann") }
        device.act("tap Account")
        device.waitUntil { device.show().contains(email) }
        return device
    }

    private fun profile() = app.playbackService().getUserProfile(true).firstOrError().subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun memberRenamesHimselfAndTheNameStaysAfterARestart() {
        val device = openAccount()
        device.waitUntil { device.show().contains("Personal details") }
        device.act("tap Personal details")
        device.waitUntil { device.show().contains("\"Ann\"") }
        device.waitUntil { Regex("\"Weight\" \\S+\\n\\S+ #side_button \"lb\"").containsMatchIn(device.show()) } // lb on the weight row
        val save = device.activity.findViewById<android.view.View>(com.cyvator.cyclebar.R.id.save_button)
        device.act("type first_name_input Beth")
        device.waitUntil { save.isEnabled }
        device.act("type first_name_input ") // a blank name turns Save off
        device.waitUntil { !save.isEnabled }
        device.act("type first_name_input Beth")
        device.act("type text_input 150") // the last row: weight, in lb
        device.act("tap save_button")
        device.waitUntil { profile().firstName == "Beth" }
        device.act("back") // the account screen and home behind it show the new name
        device.waitUntil { device.show().contains("Beth Lee") }
        device.act("back")
        device.waitUntil { device.show().contains("Welcome, Beth") }
        device.close() // the app restarts and its edit profile screen shows the saved name and weight
        val again = Device.start()
        again.waitUntil(15.0) { again.show().contains("Welcome, Beth") }
        again.act("tap Account")
        again.waitUntil { again.show().contains("Personal details") }
        again.act("tap Personal details")
        again.waitUntil { again.show().let { "\"Beth\"" in it && "\"150\"" in it } }
    }

    @Test
    fun memberRemovesHisFavouriteStudio() {
        val device = openAccount()
        device.act("tap Manage favorites")
        device.waitUntil { device.show().contains("CycleBar Downtown") }
        device.act("tap Remove") // a new member's one favourite: the home studio
        device.waitUntil { app.playbackService().getFavorites("STUDIO").subscribeOn(Schedulers.io()).blockingGet().isEmpty() }
        device.waitUntil { device.show().let { "CycleBar Downtown" !in it && "No favorites yet" in it } }
    }

    @Test
    fun memberTurnsBookingConfirmationsOff() {
        val device = openAccount()
        device.act("tap Notifications")
        device.waitUntil { device.show().contains("Booking confirmation") }
        val before = profile().isBookedOffWaitlistNotificationEnabled
        device.act("tap setting_switch") // the last row: booking confirmation, kept on the profile
        device.waitUntil { profile().isBookedOffWaitlistNotificationEnabled != before }
    }

    /** A member with an account at a second studio switches to it from the account header's tray, and back. */
    @Test
    fun memberSwitchesStudiosFromTheAccountHeader() {
        val device = openAccount {
            for (studio in listOf("102", "101")) app.serviceProvider().login(LoginRequest(studio, "", email, "secret1"))
                .subscribeOn(Schedulers.io()).blockingGet()
        }
        for ((from, to, id) in listOf(Triple("CycleBar Downtown", "CycleBar Riverside", "102"), Triple("CycleBar Riverside", "CycleBar Downtown", "101"))) {
            device.waitUntil { device.show().contains(from) }
            device.act("tap $from") // the studio's name in the header opens the tray
            device.waitUntil { device.show().let { "Signed in at $from" in it && to in it } }
            device.act("tap Sign in") // the other studio's row
            device.waitUntil { !device.show().contains("Signed in at") && device.show().contains(to) }
            device.act("back")
            device.waitUntil { "Welcome, Ann" in device.show() && app.serviceProvider().currentStudioId == id } // home, at the studio switched to
            device.act("tap Account")
        }
        assertEquals("101", app.serviceProvider().currentStudioId)
    }

    /** A member with an account at a second studio switches to it from that studio's page. */
    @Test
    fun memberSwitchesToHisOtherStudio() {
        val device = openAccount {
            for (studio in listOf("102", "101")) app.serviceProvider().login(LoginRequest(studio, "", email, "secret1"))
                .subscribeOn(Schedulers.io()).blockingGet()
        }
        device.act("tap Find a studio")
        device.waitUntil { device.show().contains("search_edit_text") }
        device.nav.navigate(BookingDetailsDirections.displayStudioDetails("102")) // the map's studio card, which Robolectric cannot draw
        device.waitUntil { device.show().let { "Sign in" in it && "Ride 45" in it } } // the page has loaded the studio
        device.act("tap Sign in")
        device.waitUntil { device.show().contains("CycleBar Downtown") }
        device.act("tap Sign in") // the tray's button
        device.waitUntil { device.show().contains("Switched to CycleBar Riverside") }
        assertEquals("102", app.serviceProvider().currentStudioId)
    }
}
