package com.cyvator.xpass

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.cyvator.MainActivity
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import com.cyvator.xpass.screens.xpass.XpassFragment
import com.cyvator.xpass.servicetype.ServiceTypeAdapter
import com.cyvator.xpass.servicetype.ServiceTypeListener
import com.google.android.material.textfield.TextInputLayout
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.TimeZone

/** The pass jobs of a signed-in member, from the program's start. */
@RunWith(LaunchRunner::class)
@Config(qualifiers = "h640dp", application = LaunchApplication::class) // the search lists its results above the tabs
class XpassFromStartTest {

    private val email = "member${System.nanoTime()}@example.com"
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val device by lazy { Device(controller) }
    private val nav by lazy { device.nav }

    /** A member signs in to the pass through the xpass/login link, joins studio 101 and opens the pass tab. */
    private fun openThePass() {
        XpassFragment.systemUiHidden = false
        val component = CyvatorApplication.get().appComponent
        component.serviceProvider().register(UserRegistration(email = email,
            password = "secret1", firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100",
            locationName = "Studio 101")).subscribeOn(Schedulers.io()).blockingGet()
        component.playbackService().setSyncEnabled(true)
        post("/test/grant_points", """{"email":"$email","points":20}""")
        device.waitUntil(15.0) { nav.currentDestination?.id == R.id.home_fragment }
        device.tap("xpass_graph")
        device.waitUntil { "#btnPagerNext" in device.show() }
        signInByLink(device, email)
        device.tap("OK") // the sign-in confirmation
        device.tap("xpass_graph")
        // the points come after the profile call, behind the studio list's binding on the main thread (slow on a loaded host)
        device.waitUntil(30.0) { "Points available" in device.show() }
    }

    /** Taps [name] once it shows. */
    private fun tap(name: String) {
        device.waitUntil { device.show().let { "#$name " in it || "\"$name\"" in it } }
        device.tap(name)
    }

    /**
     * Books the Ride 45 of the day after tomorrow at the home studio: the member's own account there turns up, and the member verifies
     * the email with each of [codes] (null: the code the stand-in mailed) and links the account.
     */
    private fun bookAndLinkTheAccount(codes: List<String?>) {
        tap("SEARCH")
        tap("btnClasses")
        device.waitUntil { device.show().let { "3 points" in it || "No classes found" in it } } // today's list: the classes still to come
        val day = LocalDate.now().plusDays(2)
        tap(day.dayOfMonth.toString()) // the class is ahead (tomorrow's list may open with Riverside's class just after midnight)
        device.waitUntil { "\"${day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))} - " in device.show() }
        tap("Ride 45")
        device.waitUntil { "Book this class for 3 points?" in device.show() }
        tap("Confirm booking")
        for (code in codes) {
            device.waitUntil { "#rvAccounts" in device.show() }
            tap("btnPrimary")
            tap("Enter code")
            device.waitUntil { "#ivEmail" in device.show() }
            assertEquals("Code", device.activity.findViewById<TextInputLayout>(R.id.layoutInput).editText?.hint?.toString()) // the field's hint
            if (code == null) { // a resent code: the mail read is the last one sent
                val sent = post("/test/email_code", """{"email":"$email"}""")
                tap("Resend code")
                device.waitUntil { "Email sent" in device.show() }
                tap("OK")
                assertFalse(sent == post("/test/email_code", """{"email":"$email"}"""))
            }
            device.type("ivEmail", code ?: post("/test/email_code", """{"email":"$email"}""").substring(9, 15))
            device.done("ivEmail")
            device.waitUntil { device.activity.findViewById<View>(R.id.btnSecond).isEnabled }
            tap("Verify")
            device.waitUntil { (if (code == null) "\"Email verified\"" else "That code is not valid.") in device.show() }
            tap(if (code == null) "Continue" else "Back")
        }
        tap("btnSelect") // checking the account turns the claim button on
        device.waitUntil { device.activity.findViewById<View>(R.id.btnPrimary).isEnabled }
        tap("btnPrimary")
        device.waitUntil { "1 account(s) linked." in device.show() }
        tap("Continue")
    }

    /** A wrong code is refused; the mailed one verifies the email, and the linked account is the home studio to pick. */
    @Test
    fun theEmailIsVerifiedWithTheMailedCodeAndItsLinkedAccountIsPickedAsHomeStudio() {
        openThePass()
        bookAndLinkTheAccount(listOf("12345", null))
        val token = post("/xpass/xpass/sessions", """{"email":"$email","password":"secret1"}""")
            .substringAfter("\"access_token\":\"").substringBefore('"')
        device.link("https://members.fitness.example/xpass/login?accessToken=$token") // the next pass sign-in
        device.waitUntil { device.show().let { "#lblTitle \"Your studios\"" in it && "\"CycleBar Downtown\"" in it } }
        tap("btnSelect")
        device.waitUntil { nav.currentDestination?.id == R.id.home_fragment }
    }

    @Test
    fun aClassBookedWithPointsShowsOnThePassScheduleAndIsCancelledFromThere() {
        openThePass()
        bookAndLinkTheAccount(listOf(null))
        tap("Ride 45")
        tap("Confirm booking")
        tap("Confirm")
        device.waitUntil { device.show().let { "\"Points available: 17\"" in it && "You're booked into Ride 45 for 3 points." in it } }
        tap("Continue")

        tap("ACCOUNT")
        device.waitUntil { "\"Billing details\"" in device.show() }
        device.activity.findViewById<RecyclerView>(R.id.rvSettings).getChildAt(0).findViewById<View>(R.id.btnSelect).performClick() // the pass's Schedule row: the tabs' Schedule shares its word
        device.waitUntil { device.show().let { "#lblTitleNavBar \"My schedule\"" in it && "#btnBook \"Booked\"" in it && "\"Ride 45\"" in it } }
        device.waitUntil { ImageViewCompat.getImageTintList(device.activity.findViewById<RecyclerView>(R.id.rvDays).getChildAt(2)
            .findViewById<ImageView>(R.id.imgDot))?.defaultColor.let { it != null && it != Color.TRANSPARENT } } // the class's day is dotted
        assertTrue(device.activity.findViewById<RecyclerView>(R.id.rvDays).getChildAt(2).findViewById<TextView>(R.id.lblBottom).currentTextColor != Color.WHITE) // its weekday letter reads on the white strip
        tap("Ride 45") // the class screen
        device.waitUntil { "Ride 45 with Alex Rivera" in device.show() }
        tap("Booked")
        tap("Cancel booking")
        device.waitUntil { "Never mind" in device.show() } // the alert over the sheet
        tap("Cancel booking")
        tap("Continue")
        device.waitUntil { "#btnBook \"Book\"" in device.show() }
        tap("btnBack")
        device.waitUntil { device.show().let { "#viewSchedule" in it && "Ride 45" !in it } }
    }

    /** My schedule heads a class by its day: one on today's date a year ahead goes under its date, not under Today. */
    @Test
    fun aClassOnTodaysDateNextYearIsHeadedByItsDate() {
        val start = ZonedDateTime.now().plusYears(1)
        val raw = start.withZoneSameInstant(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX"))
        assertEquals(start.format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), XpassClassModel(startDateRaw = raw).getDayLabel())
    }

    /** The service-type strip turns an entry that is no service type into a narrow blank row, as the pass's other lists do. */
    @Test
    fun anEntryThatIsNoServiceTypeIsANarrowBlankRow() {
        val adapter = ServiceTypeAdapter(object : ServiceTypeListener { override fun onServiceTypeClick(serviceType: XpassServiceTypeModel) {} }) { MainScope() }
        adapter.setItems(listOf(Unit))
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
        adapter.onBindViewHolder(holder, 0)
        assertEquals(15.dpToPxInt(), holder.itemView.layoutParams.width)
    }

    /** Studio 102 asks for its waiver: booking there shows it first, and once it is accepted the booking goes through. */
    @Test
    fun aClassAtAStudioWithAWaiverIsBookedOnceTheWaiverIsAccepted() {
        openThePass()
        tap("SEARCH")
        tap("btnClasses")
        val day = LocalDate.now().plusDays(1).let { if (it.dayOfWeek.value % 2 == 1) it else it.plusDays(1) }
        tap(day.dayOfMonth.toString()) // the studio's noon class runs Monday, Wednesday, Friday and Sunday
        val listed = { device.show().let { "Today - " !in it && "Alex \u2022 CycleBar" in it } } // the day's classes
        device.waitUntil(cond = listed)
        tap("btnBook") // a class's screen, and back: the strip still marks the day whose classes are listed
        tap("btnBack")
        device.waitUntil(cond = listed)
        assertEquals(1f, device.activity.findViewById<RecyclerView>(R.id.rvDays).children
            .first { it.findViewById<TextView>(R.id.lblTop).text.toString() == "${day.dayOfMonth}" }.findViewById<View>(R.id.lblBottom).alpha)
        device.activity.findViewById<RecyclerView>(R.id.viewSchedule).scrollToPosition(1) // a swipe to the day's second class
        tap("Alex \u2022 CycleBar Riverside")
        tap("Confirm booking")
        device.waitUntil { device.show().let { "\"CycleBar Riverside\"" in it && "I have no symptoms" in it } }
        tap("btnCheck") // the waiver's box turns Book class on
        tap("Book class")
        tap("Confirm booking")
        tap("Confirm")
        device.waitUntil { device.show().let { "\"Points available: 17\"" in it && "You're booked into Ride 45 for 3 points." in it } }
    }

    /** The pass declines every card payment: the card is stored, the plan is not bought and no points come. */
    @Test
    fun aCardAddedInBillingDetailsIsListedAndBuyingAPlanWithItIsDeclined() {
        openThePass()
        tap("ACCOUNT")
        tap("Billing details")
        tap("Add payment method")
        device.waitUntil { "#txtZip " in device.show() }
        listOf("txtNumber" to "4242424242424242", "txtExpiration" to "12/30", "txtCVC" to "123", "txtZip" to "10001")
            .forEach { (field, text) -> device.type(field, text) }
        device.done("txtZip") // Done in the last field turns Save on, which the tap waits for
        tap("btnSave") // back to Billing details
        device.waitUntil { device.show().let { "\"•••• 4242\"" in it && "\"Ann Lee   12/30\"" in it } }
        tap("btnBack")

        tap("Plans")
        device.waitUntil { "\"\$59/mo\"" in device.show() }
        device.activity.window.decorView.findViewById<View>(R.id.btnBuy).performClick() // the first plan's Buy
        device.waitUntil { "\"\$59/mo - Renews monthly\"" in device.show() }
        // Buy is on only while the terms box is ticked; no Demo button covers the screen.
        val buy = device.activity.findViewById<View>(R.id.btnPrimary)
        assertTrue(device.show().let { "#btnCheck" in it && "\"I accept the terms and conditions\"" in it && "btnTestUtility" !in it })
        assertFalse(buy.isEnabled)
        for (ticked in listOf(true, false)) {
            tap("btnCheck")
            device.waitUntil { buy.isEnabled == ticked }
        }
        // A refused promo code shows its error under the field; a taken one (RIDE10) lowers the totals by its 10%.
        for ((code, shown) in listOf("NOPE55" to "This promo code is not valid", "RIDE10" to "Promo code applied")) {
            device.wait(1.0) // typing the next code takes a user longer than Apply's half second of ignored taps
            device.type("txtPromo", code)
            device.done("txtPromo")
            tap("btnPromoApply")
            device.waitUntil { "\"$shown\"" in device.show() }
        }
        assertTrue(device.show().let { "\"\$53.10\"" in it && "\"\$57.81\"" in it }) // subtotal and total of \$59 less 10%, taxed
        tap("btnCheck") // ticked after the code, the terms turn Buy on
        device.waitUntil { buy.isEnabled }
        tap("btnPrimary")
        device.waitUntil { "Could not complete this purchase" in device.show() }
        tap("Continue") // the alert closes onto the pass, which the declined purchase left as it was
        device.waitUntil { "\"Points available: 20\"" in device.show() }

        // A card saved from Billing details later returns there, not to the purchase left above.
        tap("ACCOUNT")
        tap("Billing details")
        tap("Edit billing details")
        device.waitUntil { "#txtZip " in device.show() }
        listOf("txtNumber" to "5555555555554444", "txtExpiration" to "11/31", "txtCVC" to "321", "txtZip" to "10002")
            .forEach { (field, text) -> device.type(field, text) }
        device.done("txtZip")
        tap("btnSave")
        device.waitUntil { device.show().let { "\"•••• 4444\"" in it && "\"Ann Lee   11/31\"" in it } }
    }

    /** A studio's full schedule opens under the studio's name and lists the classes of the day picked; the studio is a favourite. */
    @Test
    fun aStudiosFullScheduleListsTheClassesOfThePickedDay() {
        openThePass()
        tap("SEARCH")
        tap("btnStudios")
        tap("btnView") // the nearest studio: the home studio
        device.waitUntil { "#lblStudioName \"CycleBar Downtown\"" in device.show() }
        tap("btnLike") // a favourite: Favorites measures it from where Studios does (0.0 mi), and opens it too
        tap("OK")
        tap("btnBack")
        tap("btnFavorites")
        device.waitUntil { device.show().let { "StretchLab" !in it && "#lblDistance \"0.0 mi\"" in it } }
        tap("btnView")
        device.waitUntil { "#lblStudioName \"CycleBar Downtown\"" in device.show() }
        tap("btnSeeFullSchedule")
        val day = LocalDate.now().plusDays(2)
        tap(day.dayOfMonth.toString())
        device.waitUntil { device.show().let { "#lblTitleNavBar \"CycleBar Downtown\"" in it &&
            "\"${day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))} - " in it } }
    }

    /** A StretchLab studio's full schedule lists its session lengths; picking one lists that day's sessions of it. */
    @Test
    fun aStretchLabScheduleListsTheSessionsOfThePickedLength() {
        val zone = TimeZone.getDefault() // the pass asks for a session day by its UTC date: a phone on UTC, whose tomorrow that is
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        try {
            openThePass()
            tap("SEARCH")
            tap("btnStudios")
            device.waitUntil { "View studio" in device.show() }
            device.activity.findViewById<RecyclerView>(R.id.viewSchedule).scrollToPosition(1) // a swipe to the next studio
            device.waitUntil { "StretchLab Midtown" in device.show() }
            device.tap("btnView")
            device.waitUntil { "#lblStudioName \"StretchLab Midtown\"" in device.show() }
            tap("btnSeeFullSchedule")
            tap(LocalDate.now().plusDays(1).dayOfMonth.toString())
            tap("50 mins")
            device.waitUntil { device.show().let { "Tomorrow - " in it && "\"50 mins 1:1 stretch\"" in it && "25 mins 1:1" !in it } }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
