package com.cyvator.sched

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** From the class schedule tab a member books a class (picking a spot), changes the spot from the class's page, cancels and books it again there, finds it in my schedule and cancels it, or joins the waitlist of a full class. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the stand-in lives on between tests: the booking comes before the waitlist test fills the day's last class
class BookingFromStartTest {

    private fun call(method: String, path: String, body: String? = null) =
        (URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            setRequestProperty("Content-Type", "application/json")
            if (body != null) { doOutput = true; outputStream.use { it.write(body.toByteArray()) } }
            JsonParser.parseString(inputStream.reader().readText()).asJsonObject
        }

    /** Signs up a member with one credit at studio 101; gives the member's access token. */
    private fun member(email: String = "member${System.nanoTime()}@example.com"): String {
        val token = call("POST", "/api/user_profiles", """{"user":{"email":"$email","password":"secret1","first_name":"Ann","last_name":"Lee","phone_main":"5550100","location_id":"101"}}""")
        call("POST", "/test/grant_credits", """{"email":"$email","location_id":"101","credits":1}""")
        return token.toString().substringAfter("\"access_token\":\"").substringBefore('"')
    }

    /** A member (signed up in the app) with one credit on the class schedule tab, showing today's classes. */
    private fun scheduleTab(): Device {
        val email = "member${System.nanoTime()}@example.com"
        CyvatorApplication.get().appComponent.serviceProvider().register(UserRegistration(email = email, password = "secret1",
            firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101"))
            .subscribeOn(Schedulers.io()).blockingGet()
        call("POST", "/test/grant_credits", """{"email":"$email","location_id":"101","credits":1}""")
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { nav.currentDestination?.id != R.id.splash }
        nav.navigate(R.id.classes_schedule_graph) // what the bottom menu's classes item does
        device.waitUntil { "\"Book\"" in device.show() }
        return device
    }

    @Test
    fun memberBooksASpotSeesItInMyScheduleAndCancelsIt() {
        val device = scheduleTab()
        device.pickTheDay(day) // today's last class may have started
        device.bookSpotFive() // in the later day's last class
        device.waitUntil { device.show().let { Regex("You booked spot 5 in \\w").containsMatchIn(it) && day.toString("E MMM dd") in it } }
        val booked = Regex("You booked spot 5 in (.+?) on ").find(device.show())!!.groupValues[1]
        device.tap("done_button")
        // the class's page names the spot; its Change spot moves the booking to another free spot
        device.pickTheDay(day) // the tab is back on today
        device.tap(booked)
        device.waitUntil { "Spot 5" in device.show() }
        device.tap("Change spot")
        device.waitUntil { "Book this spot" in device.show() }
        device.tap("6")
        device.tap("Book this spot")
        device.waitUntil { "You booked spot 6 in $booked" in device.show() }
        device.tap("done_button")
        // cancelled from its page, the class shows Book and no spot, and books again
        device.tap("Booked")
        device.waitUntil { "Cancel this booking?" in device.show() }
        device.tap("Cancel booking")
        device.waitUntil { "\"Book\"" in device.show() }
        assertTrue("Your spot" !in device.show())
        device.bookSpotFive()
        device.waitUntil { "You booked spot 5 in $booked" in device.show() }
        device.tap("done_button")
        // my schedule (the bottom menu's schedule item): the month calendar and the booked class under it
        device.nav.navigate(R.id.schedule_graph)
        device.waitUntil { device.show().let { "calender_view" in it && "\"Booked\"" in it } }
        // the month's 1st stands in its weekday's column (Sunday first): the hidden days before it keep theirs
        val column = device.activity.findViewById<android.view.View>(R.id.calender_view).width / 7
        assertTrue("#label \"1\" @${java.time.YearMonth.now().atDay(1).dayOfWeek.value % 7 * column}," in device.show())
        device.tap("Booked")
        device.waitUntil { "Cancel this booking?" in device.show() }
        device.tap("Cancel booking")
        device.wait(1.0)
        if ("Cancel booking" in device.show()) device.tap("Cancel booking") // a late cancel is confirmed once more
        device.waitUntil { device.show().let { "calender_view" in it && "\"Booked\"" !in it } }
    }

    private val day = laterDay()

    /** Books spot 5 in the last class listed with a Book button, through its confirmation and spot screens. */
    private fun Device.bookSpotFive() {
        tap("Book")
        waitUntil { "Pick a spot" in show() }
        tap("Pick a spot")
        waitUntil { "Book this spot" in show() }
        tap("5")
        waitUntil { ArrayList<android.view.View>().also { activity.window.decorView.findViewsWithText(it, "Book this spot", 1) }.any { it.isEnabled } }
        tap("Book this spot")
    }

    @Test
    fun memberJoinsTheWaitlistOfAFullClass() {
        val last = call("GET", "/api/v2/locations/101/schedule_entries?start_date=$day&end_date=$day") // a later day's: today's classes stay open
            .getAsJsonArray("schedule_entries").map { it.asJsonObject }.maxBy { it["starts_at"].asString }
        repeat(last["free_spots"].asInt) { // other members take every spot
            call("POST", "/api/v2/locations/101/bookings/${last["id"].asString}?access_token=${member()}", """{"waitlist":false}""")
        }
        val device = scheduleTab()
        device.pickTheDay(day)
        device.tap("Join the waitlist")
        device.waitUntil { "Join waitlist" in device.show() }
        device.tap("Join waitlist")
        device.pickTheDay(day) // the tab is back on today
        device.waitUntil { "\"First on the waitlist\"" in device.show() }
    }
}

/** A later day of this week whose weekday letter (its cell in the week strip) no other day of the week shares: its classes are open to book at any hour. */
internal fun laterDay() = (1..6).map { org.joda.time.LocalDate().plusDays(it) }.first { it.dayOfWeek in listOf(1, 3, 5) }

/** Taps [day] in the classes tab's week strip (its day number, in the cell's circle), once the tab has shown its day, and lets the day's classes come. */
internal fun Device.pickTheDay(day: org.joda.time.LocalDate) {
    wait(1.0)
    tap(day.toString("d"))
    wait(2.0)
}
