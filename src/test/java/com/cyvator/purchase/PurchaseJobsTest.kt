package com.cyvator.purchase

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import io.reactivex.schedulers.Schedulers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** A new member (no credits, no card) buys from the start: packages, promo codes, card, purchases and billing. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
class PurchaseJobsTest {

    private val email = "buy${System.nanoTime()}@example.com"

    private fun start(): Device {
        val app = CyvatorApplication.get().appComponent
        app.playbackService().setSyncEnabled(true)
        app.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        return Device.start().apply { waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment } }
    }

    private fun Device.see(text: String) = waitUntil { show().contains(text) }

    private fun Device.addCard() {
        see("Card number")
        type("card_number_input", "4111111111111111")
        type("card_expiry_input", "12/30")
        type("card_cvv_input", "123")
        type("zip_code_input", "10001")
        tap("country_input")
        see("USA")
        tap("USA")
        tap("continue_button")
    }

    @Test
    fun promoCodesAndADeclinedCardOnAPackage() {
        val device = start()
        device.see("Buy more credits")
        device.tap("Buy more credits")
        device.see("10 Ride Pack")
        device.tap("purchase_button") // the last package: 10 Ride Pack
        device.see("$261.30")
        device.type("amount_input", "NOPE")
        device.tap("submit_button")
        device.see("This promo code is not valid")
        device.type("amount_input", "RIDE10")
        device.tap("submit_button")
        device.see("$235.17")
        device.tap("icon_view")
        device.see("$261.30")
        device.tap("Add payment method")
        device.addCard()
        device.see("•••• 1111")
        device.tap("Purchase")
        device.see("The purchase could not be completed.")
    }
}
