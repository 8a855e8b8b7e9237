package com.cyvator.sched

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** From the class schedule tab a member opens a class's details, sees its name, instructor and the action button's label, opens its instructor, and opens its studio. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class ClassDetailFromStartTest {

    @Test
    fun memberOpensClassDetailsFromTheSchedule() {
        CyvatorApplication.get().appComponent.serviceProvider().register(UserRegistration(email = "member${System.nanoTime()}@example.com",
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101"))
            .subscribeOn(Schedulers.io()).blockingGet()
        val device = Device.start()
        val nav = device.nav
        device.waitUntil { nav.currentDestination?.id != R.id.splash }
        nav.navigate(R.id.classes_schedule_graph) // what the bottom menu's classes item does
        device.waitUntil { "Performance" in device.show() }
        device.tap("Performance")
        device.waitUntil { nav.currentDestination?.id == R.id.class_detail_screen }
        device.waitUntil { device.show().let { "Performance" in it && "Sam Chen" in it } }
        device.waitUntil { "Button \"" in device.show() } // the action button's label (Book, or the waitlist once others filled the class)
        fun spinning(v: View): Boolean = v.isShown && (v is ProgressBar || v is ViewGroup && v.children.any(::spinning))
        device.waitUntil { !spinning(device.activity.window.decorView) } // the page's spinners go once the class has loaded
        device.tap("Sam Chen") // the instructor's page lists their classes
        device.waitUntil { nav.currentDestination?.id == R.id.instructor_detail_screen }
        device.waitUntil { device.show().let { "Classes with Sam" in it && "Performance" in it && "Sam coaches climbs and sprints." in it } }
        device.back()
        // the studio row sits below the fold: the member swipes the details up to it and taps it
        device.waitUntil { device.activity.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0 > 1 }
        val list = device.activity.findViewById<RecyclerView>(R.id.list)
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        device.waitUntil { "CycleBar Downtown" in device.show() }
        device.tap("CycleBar Downtown")
        device.waitUntil { nav.currentDestination?.id == R.id.studio_detail_screen }
        device.waitUntil { "12 Main St" in device.show() }
    }
}
