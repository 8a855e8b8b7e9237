package com.cyvator.account

import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.view.children
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
/**
 * A member who took 100 classes opens the performance stats from the account menu, sees the last class's stats
 * (the class's time under its name) and shares them, opens the milestone of 100 classes and shares it,
 * through its history link sees the class with its stats, instructor and studio, and opens the goal picker; the phone
 * turns, and the goal picked after that is saved (the picker opens on it next time).
 */
class PerformanceHistoryScreenTest {
    @Test
    fun historyShowsTheClassTheMemberTook() {
        val app = CyvatorApplication.get().appComponent as AppComponentImpl
        app.playbackService().setSyncEnabled(true)
        val email = "member${System.nanoTime()}@example.com"
        app.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        val c = URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}/test/attend").openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.outputStream.use { it.write("""{"email":"$email","location_id":"101","count":100}""".toByteArray()) }
        check(c.responseCode == 200)
        val device = Device.start()
        device.waitUntil(15.0) { device.show().contains("Welcome, Ann") }
        device.nav.navigate(com.cyvator.cyclebar.R.id.display_account_details) // what home's profile entry does
        device.waitUntil { device.show().contains("Performance stats") }
        device.act("tap Performance stats")
        device.waitUntil(15.0) { device.show().let { it.contains("Last class stats") && it.contains("495") } }
        assertTrue(Regex("#subtitle \"\\w{3} \\d{2} - \\d{2}:\\d{2} [AP]M\"").containsMatchIn(device.show())) // the class's day and time
        device.act("tap share_button")
        device.waitUntil { device.shares() }
        device.act("tap Reach 100") // the first milestone: 100 classes taken
        device.waitUntil { device.show().contains("You reached 100!") }
        device.act("tap Share")
        device.waitUntil { device.shares() }
        device.back()
        device.waitUntil { device.show().contains("Last class stats") }
        device.act("tap Previous month") // the chart steps back a month
        device.waitUntil { device.show().contains(org.joda.time.DateTime.now().minusMonths(1).toString("MMM yyyy")) }
        device.act("tap View") // the last class's history link
        device.waitUntil(15.0) { device.show().let { it.contains("495") && // the studio's class that ended last: the morning ride or the evening class
            (it.contains("Ride 45 - ") && it.contains("Alex Rivera at CycleBar Downtown") || it.contains("Performance - ") && it.contains("Sam Chen at CycleBar Downtown")) } }
        device.back()
        device.waitUntil { device.show().contains("Update your goal") }
        device.act("tap Update your goal") // the goal picker runs up to the goal's maximum, from its target
        device.waitUntil { device.show().contains("numberpicker_input \"8\"") }
        device.rotate()
        device.waitUntil { device.show().contains("numberpicker_input \"8\"") }
        fun picker(v: View): NumberPicker? = v as? NumberPicker ?: (v as? ViewGroup)?.children?.firstNotNullOfOrNull(::picker)
        picker(ShadowDialog.getLatestDialog().window!!.decorView)!!.value = 9 // the member turns the wheel
        device.act("tap button1") // Update
        device.waitUntil { !device.show().contains("numberpicker_input") && device.show().contains("Update your goal") }
        device.act("tap Update your goal")
        device.waitUntil { device.show().contains("numberpicker_input \"9\"") }
    }

    /** Whether the app handed something to the system's share sheet (a chooser) since the last look. */
    private fun Device.shares() = generateSequence { shadowOf(activity).nextStartedActivity }.any { it.action == Intent.ACTION_CHOOSER }
}
