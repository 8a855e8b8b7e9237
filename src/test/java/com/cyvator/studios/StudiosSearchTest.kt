package com.cyvator.studios

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A member opens "find a studio" from home, types part of a name and picks the one studio it matches. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class StudiosSearchTest {

    @Test
    fun searchNarrowsTheStudiosAndAPickClosesTheList() {
        val app = CyvatorApplication.get().appComponent as AppComponentImpl
        app.playbackService().setSyncEnabled(true)
        app.serviceProvider().register(UserRegistration(email = "map${System.nanoTime()}@example.com", password = "secret1",
            firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100", locationName = "CycleBar Downtown"))
            .subscribeOn(Schedulers.io()).blockingGet()
        val device = Device.start()
        val nav = device.nav
        device.waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment }
        nav.navigate(R.id.display_studios) // home's "find a studio"
        device.waitUntil { device.show().contains("search_edit_text") }
        device.wait(2.0) // the studios around the default location load
        device.act("type search_edit_text River")
        device.waitUntil { device.show().contains("CycleBar Riverside") }
        assertFalse(device.show().contains("CycleBar Downtown"))
        device.act("tap Clear") // the button under the search box empties it, and the results go
        device.waitUntil { "CycleBar Riverside" !in device.show() && "Clear" !in device.show() }
        device.act("type search_edit_text River")
        device.waitUntil { device.show().contains("CycleBar Riverside") }
        device.act("tap CycleBar Riverside")
        device.waitUntil { !device.show().contains("CycleBar Riverside") }
    }
}
