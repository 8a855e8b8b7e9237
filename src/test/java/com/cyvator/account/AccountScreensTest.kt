package com.cyvator.account

import android.widget.CheckBox
import com.cyvator.api.entities.booking.LoginRequest
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.booking.BookingDetailsDirections
import com.cyvator.xpass.post
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        val stats = ArrayList<android.view.View>().also { device.activity.window.decorView.findViewsWithText(it, "Show my stats", android.view.View.FIND_VIEWS_WITH_TEXT) }
        assertEquals(listOf(true, false), listOf((stats.single() as android.widget.Switch).isChecked, profile().hideMetrics)) // a new member's stats show
        device.act("type first_name_input Beth")
        device.waitUntil { save.isEnabled }
        device.act("type first_name_input ") // a blank name turns Save off
        device.waitUntil { !save.isEnabled }
        device.act("type first_name_input Beth")
        device.act("type text_input 150") // the last row: weight, in lb
        device.act("tap Show my stats") // turned off, his stats are hidden
        device.act("tap save_button")
        device.waitUntil { profile().let { it.firstName == "Beth" && it.hideMetrics } }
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

    /** The logbook's answer link with an error shows its error once, not again when the member reopens the account. */
    @Test
    fun aLogbookErrorLinkShowsItsErrorOnce() {
        val device = openAccount()
        device.act("link cyclebar://app/logbook_result?success=false&error=denied")
        device.waitUntil { device.show().contains("Logbook error") }
        device.act("tap OK")
        device.waitUntil { !device.show().contains("Logbook error") }
        device.act("back")
        device.waitUntil { device.show().contains("Welcome, Ann") }
        device.act("tap Account")
        device.waitUntil { device.show().contains(email) }
        device.act("wait 1")
        assertFalse(device.show().contains("Logbook error"))
    }

    /**
     * A member signed up at one studio signs in at a second one from the account header's tray (its sign-up, with
     * his email and password), then switches back from the tray; home shows the studio switched to each time.
     */
    @Test
    fun memberSwitchesStudiosFromTheAccountHeader() {
        val device = openAccount()
        val header = device.show() // the header shows the name and the studio once each
        assertEquals(listOf(1, 1), listOf("\"Ann Lee\"", "\"CycleBar Downtown\"").map { header.split(it).size - 1 })
        device.act("tap CycleBar Downtown") // the studio's name in the header opens the tray
        device.waitUntil { device.show().contains("Signed in at CycleBar Downtown") }
        device.act("tap Sign in at another studio")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("Your studio: CycleBar Downtown") } // the sign-in screen
        device.act("tap sign_up")
        device.waitUntil { device.show().contains("CycleBar Riverside") }
        device.act("tap Register") // the other studio's button
        device.waitUntil { device.show().contains("register_continue") }
        for (field in listOf("first_name_input Ann", "last_name_input Lee", "phone_input 5550100", "password_input secret1")) {
            device.act("type $field")
        }
        device.act("tap register_continue")
        device.waitUntil { device.show().contains("sign_button") }
        device.activity.findViewById<CheckBox>(R.id.check_box).isChecked = true
        device.wait(0.3)
        device.act("tap sign_button")
        device.waitUntil { device.show().let { "Log out" in it && "CycleBar Riverside" in it } } // the account, at Riverside
        device.act("back")
        device.waitUntil { device.show().let { "Welcome, Ann" in it && "CycleBar Riverside, NY" in it } }
        device.act("tap Account")
        device.waitUntil { device.show().contains("Log out") }
        device.act("tap CycleBar Riverside")
        device.waitUntil { device.show().let { "Signed in at CycleBar Riverside" in it && "CycleBar Downtown" in it } }
        device.act("tap Sign in") // Downtown's row
        device.waitUntil { device.show().let { "Signed in at" !in it && "CycleBar Downtown" in it } }
        device.act("back")
        device.waitUntil { device.show().let { "Welcome, Ann" in it && "CycleBar Downtown, NY" in it } }
    }

    /** A member who joined a second studio elsewhere (no password kept for it here) signs in there from the tray's row. */
    @Test
    fun memberSignsInAtHisOtherStudioFromTheTraysRow() {
        val device = openAccount {
            post("/api/user_profiles", """{"user":{"email":"$email","password":"secret1","first_name":"Ann","last_name":"Lee","phone_main":"5550100","location_id":"102"}}""")
            post("/api/sessions", """{"email":"$email","password":"secret1","location_id":"101"}""") // still at Downtown
        }
        device.act("tap CycleBar Downtown")
        device.waitUntil { device.show().contains("CycleBar Riverside") }
        device.act("tap Sign in") // Riverside's row
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text $email")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("Your studio: CycleBar Riverside") }
        device.act("type password_edit_text secret1")
        device.act("tap log_in")
        device.waitUntil { app.serviceProvider().currentStudioId == "102" }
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
