package com.cyvator.purchase

import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.booking.BookingDetailsDirections
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import androidx.core.view.descendants
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.joda.time.LocalDate
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** A new member (no credits, no card) buys from the start: packages, promo codes, card, purchases and billing. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi", application = LaunchApplication::class)
class PurchaseJobsTest {

    private val email = "buy${System.nanoTime()}@example.com"

    /**
     * The hook runs after registration and before the device starts, so whatever it grants or
     * books is already on the backend when the app loads its first screens.
     */
    private fun start(before: (AppComponentImpl) -> Unit = {}): Device {
        val app = CyvatorApplication.get().appComponent as AppComponentImpl
        app.playbackService().setSyncEnabled(true)
        // The call runs on an io thread while the test thread blocks until it finishes, so the
        // member exists before Device.start; a failed registration throws here.
        app.serviceProvider().register(UserRegistration(email = email, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "101", phone = "5550100", locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        before(app)
        // The launch gets a longer wait (15.0) than the later waits, and home is required before
        // any test goes on.
        return Device.start().apply { waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment } }
    }

    /**
     * Polls the rendered screen text until it holds text; later taps rely on this so they only act
     * on views that have appeared.
     */
    private fun Device.see(text: String) = waitUntil { show().contains(text) }

    /**
     * The card's last four digits, 1111, are what the tests later expect as "•••• 1111". The
     * country list opens asynchronously, so "USA" is awaited before it is tapped.
     */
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

    /** Test-only: the stand-in records a granted membership (no payment is taken anywhere else). */
    private fun grantMembership() {
        val grant = URL("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}/test/grant_credits").openConnection() as HttpURLConnection
        grant.requestMethod = "POST"
        grant.doOutput = true
        // The terms test finds p3's contract behind Unlimited Monthly, so this grants that
        // membership, with 0 credits.
        grant.outputStream.use { it.write("""{"email":"$email","location_id":"101","credits":0,"package_id":"p3"}""".toByteArray()) }
        // Throws IllegalStateException on any other status, which stops the test before the app
        // starts.
        check(grant.responseCode == 200)
    }

    @Test
    fun promoCodesAndADeclinedCardOnAPackage() {
        val device = start()
        device.see("Buy more credits")
        device.tap("Buy more credits")
        device.see("10 Ride Pack")
        device.tap("purchase_button") // the last package: 10 Ride Pack
        // The totals fit one rate on the subtotal: 240.00 × 1.08875 = 261.30, and after 10% off,
        // 216.00 × 1.08875 = 235.17.
        device.see("$261.30")
        // amount_input is the promo code field on this screen.
        device.type("amount_input", "NOPE")
        device.tap("submit_button")
        device.see("This promo code is not valid")
        device.type("amount_input", "RIDE10")
        device.tap("submit_button")
        device.see("$235.17")
        assertTrue(device.show().contains("-$24.00")) // the discount row: 10% off $240.00
        // Removing the code brings the total back to the undiscounted 261.30.
        device.tap("icon_view")
        device.see("$261.30")
        device.tap("Add payment method")
        device.addCard()
        device.see("•••• 1111")
        device.see("Ann Lee") // the card's holder
        // one purchase screen of that package stands, with the card chosen: Back leaves it for the packages
        assertEquals(R.id.packages_screen, device.nav.previousBackStackEntry?.destination?.id)
        device.tap("Purchase")
        // The test's name marks this card as declined, so the purchase ends in the error message.
        device.see("The purchase could not be completed.")
    }

    /** Robolectric's WebView draws no page: the terms screen is checked to load the membership's contract page. */
    @Test
    fun aMembershipsTermsOpenItsContract() {
        val device = start()
        device.see("Buy more credits")
        device.tap("Buy more credits")
        device.see("Unlimited Monthly")
        device.tap("Unlimited Monthly")
        device.see("I accept the terms and conditions")
        device.tap("I accept the terms and conditions")
        device.waitUntil { device.nav.currentDestination?.id == R.id.purchase_terms }
        // The decor view is searched again on each call, because the WebView only exists once the
        // terms screen has inflated.
        fun page() = (device.activity.window.decorView as ViewGroup).descendants.filterIsInstance<WebView>().firstOrNull()
        device.waitUntil { page() != null }
        assertEquals("${System.getProperty(LaunchRunner.BACKEND_PROPERTY)}/contracts/p3", shadowOf(page()).lastLoadedUrl)
    }

    @Test
    fun aMembershipShowsInMyPurchasesWithItsDetailsAndTheBookedClassInTheHistory() {
        var booked = ""
        val device = start { app ->
            grantMembership()
            // Takes the first class from two days on, so it is still upcoming when it is booked.
            val entry = app.sessionStore().getClassSchedule("101", LocalDate().plusDays(2), 3).subscribeOn(Schedulers.io()).blockingGet().first()
            app.contentService().makeBooking("101", entry.id, BookingRequest(false)).subscribeOn(Schedulers.io()).blockingGet()
            // booked is filled inside the hook, which runs in start before the device starts, so
            // it is set before the history check reads it.
            booked = entry.classTypeName!!
        }
        // Navigates directly, without going through a screen that holds the studio.
        device.nav.navigate(BookingDetailsDirections.displayStudioDetails("101")) // the studio's page: Manage studio opens my purchases
        device.see("Manage studio")
        device.tap("Manage studio")
        device.waitUntil { device.nav.currentDestination?.id == R.id.my_purchases && device.show().contains("Unlimited Monthly") }
        // The first back returns to the studio page, and the second leaves it for whatever lies
        // below.
        device.back()
        device.waitUntil { device.nav.currentDestination?.id == R.id.studio_detail_screen }
        device.back()
        device.nav.navigate(R.id.display_account_details) // what home's profile entry does
        device.see("My memberships")
        device.tap("My memberships")
        device.see("Unlimited Monthly")
        device.tap("action_button")
        device.waitUntil { device.nav.currentDestination?.id == R.id.membership_details && device.show().contains("$199.00 - Unlimited Monthly") }
        device.back()
        device.see("Purchase history")
        device.tap("history_button")
        device.waitUntil { device.nav.currentDestination?.id == R.id.purchase_history && device.show().contains(booked) }
    }

    @Test
    fun billingDetailsTakeACardAndABankAccount() {
        val device = start()
        device.nav.navigate(R.id.display_account_details)
        device.see("Billing details")
        device.tap("Billing details")
        device.see("Add payment method")
        device.tap("Add payment method")
        device.addCard()
        device.see("•••• 1111")
        device.tap("Add bank account")
        device.see("Routing number")
        device.type("first_name_input", "Ann")
        device.type("last_name_input", "Lee")
        device.type("routing_number_input", "021000021")
        device.type("account_number_input", "000123456789")
        device.type("confirm_account_number_input", "000123456789")
        device.tap("account_type_input")
        device.see("Personal checking")
        device.tap("Personal checking")
        device.tap("country_input")
        device.see("USA")
        device.tap("USA")
        device.tap("continue_button")
        device.see("Account ending in 6789")
        val marks = (device.activity.window.decorView as ViewGroup).descendants.filterIsInstance<CheckBox>().filter { it.isShown }.toList()
        // Exactly two checkboxes are expected: the default marks of the card and of the bank
        // account, each ticked, labelled and not tappable.
        assertTrue(marks.size == 2 && marks.all { it.isChecked && !it.isClickable && it.text.isNotEmpty() }) // each default's mark: ticked, worded, no tap
    }
}
