package com.cyvator.studios

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A new user picks a studio's card in the studio list and sees its details: address, opening hours, the classes it runs and
 *  its instructors; its Continue takes the sign-up on with that studio. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class StudioDetailTest {

    @Test
    fun studioCardOpensItsDetails() {
        val device = Device.start()
        device.waitUntil { device.show().contains("Get started") }
        device.act("tap Get started")
        device.waitUntil { device.show().contains("email_edit_text") }
        device.act("type email_edit_text new${System.nanoTime()}@example.com")
        device.act("tap email_continue")
        device.waitUntil { device.show().contains("studio_input") }
        device.act("tap studio_input")
        device.waitUntil { device.show().contains("CycleBar Riverside") }
        device.act("tap CycleBar Riverside") // open Mon, Wed, Fri and Sun: its closed days show no hours
        device.waitUntil(15.0) { device.show().contains("400 River Rd") && "#hours" in device.show() }
        assertEquals("Mon\n07:00 AM - 08:00 PM\n\nTue\n\n\nWed\n07:00 AM - 08:00 PM\n\nThu\n\n\nFri\n07:00 AM - 08:00 PM\n\nSat\n\n\n" +
            "Sun\n09:00 AM - 01:00 PM\n\n", device.activity.findViewById<TextView>(R.id.hours).text.toString())
        device.act("back")
        device.waitUntil { device.show().contains("CycleBar Downtown") }
        device.act("tap CycleBar Downtown")
        device.waitUntil(15.0) { device.show().contains("12 Main St") && device.show().contains("Performance") }
        assertFalse(device.show().contains("Row 50"))
        val list = device.activity.findViewById<RecyclerView>(R.id.list) // the instructors close the page, below the fold
        list.smoothScrollToPosition(list.adapter!!.itemCount - 1)
        device.waitUntil { device.show().let { "Instructors" in it && "Alex Rivera" in it && "Sam Chen" in it } }
        device.act("tap Continue") // goes on with the sign-up at this studio
        device.waitUntil { device.show().let { "register_continue" in it && "#studio_input \"CycleBar Downtown\"" in it } }
    }
}
