package com.cyvator.sched

import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import android.graphics.drawable.GradientDrawable
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** A signed-in member opens the class schedule tab from the program's start, sees the day's classes and filters them. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class) // a tall screen shows every row
class ScheduleTabTest {

    private fun signedIn(): Device {
        CyvatorApplication.get().appComponent.serviceProvider().register(UserRegistration(email = "member${System.nanoTime()}@example.com",
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        return Device.start().also { d -> d.waitUntil { d.nav.currentDestination?.id != R.id.splash } }
    }

    /** The option's row colour is the chosen one (the row's selected state drawn), not the plain one. */
    private fun chosen(device: Device, option: String) = ArrayList<View>().also {
        device.activity.window.decorView.findViewsWithText(it, option, View.FIND_VIEWS_WITH_TEXT)
    }.map { it.parent as View }.single { it.id == R.id.option_view }.background.current is GradientDrawable

    private fun rows(screen: String) = screen.lines().count { "#count_container" in it }

    @Test
    fun theScheduleTabListsTheClasses() {
        val device = signedIn()
        val nav = device.nav

        val fetches = AtomicInteger() // the app's HTTP log: each schedule request it sends
        Logger.getLogger("").addHandler(object : Handler() {
            override fun publish(r: LogRecord) { if (r.message.startsWith("--> GET") && "schedule_entries" in r.message) fetches.incrementAndGet() }
            override fun flush() {}
            override fun close() {}
        })
        nav.navigate(R.id.classes_schedule_graph) // what the bottom menu's classes item does
        // the day's two classes at the member's studio, fetched once (not over and over)
        device.waitUntil { rows(device.show()) == 2 }
        device.wait(2.0)
        assertEquals(1, fetches.get())
        device.tap("Instructors") // the toggle's second button: the studio's instructors instead of its classes
        device.waitUntil { device.show().let { rows(it) == 0 && "Sam Chen" in it } }
        device.tap("Show instructor") // the row's button, in words, opens the instructor
        device.waitUntil { "About the instructor" in device.show() }
    }

    @Test
    fun filtersNarrowTheClassesByInstructorTimeClassTypeAndStudio() {
        val device = signedIn()
        device.nav.navigate(R.id.classes_schedule_graph)
        device.waitUntil { rows(device.show()) == 2 }
        fun filter(vararg taps: String, shows: (String) -> Boolean) {
            device.tap("Filter")
            device.waitUntil { device.show().let { s -> "\"Save\"" in s && taps.all { "\"$it\"" in s } } } // the options have come
            taps.forEach(device::tap) // each tap turns an option on or off
            device.waitUntil { chosen(device, taps.last()) } // the last tap turns its option on, shown before Save
            device.tap("Save")
            device.waitUntil { device.show().let { "\"Save\"" !in it && shows(it) } }
        }
        filter("Sam Chen") { rows(it) == 1 && "Performance" in it }
        filter("Sam Chen", "Morning") { rows(it) == 1 && "Ride 45" in it }
        filter("Morning", "Ride 45") { rows(it) == 1 && "Ride 45" in it }
        device.tap("CycleBar Downtown") // the toolbar's title, the studios shown, opens the studio filter
        device.waitUntil { "Other studios" in device.show() }
        device.tap("Find studios") // the studio filter's first button opens the studios map; back fetches the studios again
        device.waitUntil { "search_edit_text" in device.show() }
        device.back()
        device.waitUntil { "Other studios" in device.show() }
        device.tap("CycleBar Riverside")
        device.tap("Save")
        device.pickTheDay(laterDay()) // a day of Riverside's noon class: its class of today may fall on tomorrow by late evening
        // the Ride 45 classes of both studios, each row naming its studio
        device.waitUntil { device.show().let { "2 studios selected" in it && "CycleBar Riverside" in it && "Performance" !in it } }
        CyvatorApplication.get().buildInfo.brand = Brand.STRETCHLAB // its builds show the filter tutorial on the first opening only
        device.tap("Filter")
        device.waitUntil { "Filter your schedule" in device.show() }
        device.back()
        device.tap("Filter")
        device.waitUntil { "\"Save\"" in device.show() }
    }
}
