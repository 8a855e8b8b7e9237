package com.cyvator.auth

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A member of a studio that asks for a health-check waiver starts the app, is asked on home, and accepts it. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", application = LaunchApplication::class)
class HealthCheckWaiverTest {

    @Test
    fun memberAcceptsTheStudiosHealthCheckWaiver() {
        val app = CyvatorApplication.get().appComponent
        app.playbackService().setSyncEnabled(true)
        app.serviceProvider().register(UserRegistration(email = "hc${System.nanoTime()}@example.com", password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "102", phone = "5550100", locationName = "CycleBar Riverside")).subscribeOn(Schedulers.io()).blockingGet()
        val device = Device.start()
        device.waitUntil { device.show().contains("accept its health-check waiver") }
        device.act("tap Review waiver")
        device.waitUntil { device.show().contains("I have no symptoms") }
        device.act("tap check_box")
        device.act("tap sign_button")
        // the screen closes back to home, and the member's profile on the server holds the acceptance
        device.waitUntil { device.nav.currentDestination?.id == R.id.home_fragment }
        assertNotNull(app.playbackService().getUserProfile(true).subscribeOn(Schedulers.io()).blockingFirst().healthCheckWaiverAcceptDate)
    }
}
