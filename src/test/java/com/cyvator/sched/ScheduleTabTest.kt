package com.cyvator.sched

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicInteger
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

/** A signed-in member opens the class schedule tab from the program's start and sees the day's classes. */
@RunWith(LaunchRunner::class)
@Config(application = LaunchApplication::class)
class ScheduleTabTest {

    @Test
    fun theScheduleTabListsTheClasses() {
        val component = CyvatorApplication.get().appComponent
        component.serviceProvider().register(UserRegistration(email = "member${System.nanoTime()}@example.com",
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { nav.currentDestination?.id != R.id.splash }

        val fetches = AtomicInteger() // the app's HTTP log: each schedule request it sends
        Logger.getLogger("").addHandler(object : Handler() {
            override fun publish(r: LogRecord) { if (r.message.startsWith("--> GET") && "schedule_entries" in r.message) fetches.incrementAndGet() }
            override fun flush() {}
            override fun close() {}
        })
        nav.navigate(R.id.classes_schedule_fragment) // what the bottom menu's classes item does
        // the day's two classes at the member's studio, fetched once (not over and over)
        device.waitUntil { device.show().lines().count { "#count_container" in it } == 2 }
        device.wait(2.0)
        assertEquals(1, fetches.get())
    }
}
