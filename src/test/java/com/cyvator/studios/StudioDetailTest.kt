package com.cyvator.studios

import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A new user picks a studio's card in the studio list and sees its details: address and the classes it runs. */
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
        device.waitUntil { device.show().contains("CycleBar Downtown") }
        device.act("tap CycleBar Downtown")
        device.waitUntil(15.0) { device.show().contains("12 Main St") && device.show().contains("Performance") }
        assertFalse(device.show().contains("Row 50"))
    }
}
