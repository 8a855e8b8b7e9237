/*
 * Books a class and a private session against the test backend through the repositories that
 * DataGraph exposes, and checks credits before and after. Each test signs up a new member, sees a
 * booking refused without a credit, and grants one through the test-only route. It then books and
 * cancels, expecting the credit count to go from 1 to 0 and back to 1.
 */
package com.cyvator.data

import com.cyvator.api.entities.BookingStatus
import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.api.entities.booking2.BookingState
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.entities.ParcelableDateTime
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingFlowTest {

    /**
     * Subscribes on the io scheduler and blocks for the value, so network work runs off the test
     * thread and errors are rethrown here.
     */
    private fun <T> Single<T>.await(): T = subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun bookWithAGrantedCreditThenCancelEarlyGivesTheCreditBack() {
        val graph = DataGraph()
        val email = graph.signUp("101")
        // Takes the classes two days ahead at studio 101; the test needs at least one of them.
        val classes = graph.classRepository.get().getClassSchedule("101", LocalDate().plusDays(2), 3).await()
        assertTrue(classes.isNotEmpty())
        val entry = classes.first()
        val bookings = graph.bookingRepository.get()

        // A new member has no credits, so the backend answers 422.
        val noCredit = runCatching { bookings.makeBooking("101", entry.id, BookingRequest(false)).await() }.exceptionOrNull()
        assertEquals(422, (noCredit as HttpException).code())

        graph.testOnly("grant_credits", JsonObject().apply {
            addProperty("email", email); addProperty("location_id", "101"); addProperty("credits", 1)
        })
        val booked = bookings.makeBooking("101", entry.id, BookingRequest(false, "3")).await()
        assertEquals(BookingStatus.BOOKED, booked.bookingStatus)
        assertEquals(0, graph.packageRepository.get().getPurchasedPackages().await().totalCredits)
        // The booking list is read without forcing a refresh and holds only the booked class.
        assertEquals(listOf(entry.id), bookings.fetchUserBookings(refreshOnLoad = false).await().map { it.bookingId })

        val cancelled = bookings.cancelBooking("101", entry.id, false).await()
        // Cancelling two days ahead counts as a refund cancellation and puts the credit back.
        assertEquals(BookingStatus.CANCELLATION_REFUND, cancelled.booking!!.bookingStatus)
        assertEquals(1, graph.packageRepository.get().getPurchasedPackages().await().totalCredits)
    }

    @Test
    fun aPrivateSessionNeedsACreditAndCancellingEarlyGivesItBack() {
        val graph = DataGraph()
        val email = graph.signUp("301")
        // The schedule at studio 301 must hold exactly one service type; its first slot gives the
        // instructor, duration and start for the request.
        val slot = graph.classRepository.get().getServiceTypeSchedules("301", LocalDate().plusDays(2)).await()
            .single().sessionScheduleEntry.first()
        val params = BookingRequestParams("301", slot.instructorId, slot.duration.id, ParcelableDateTime(slot.startsAt))
        val bookings = graph.bookingRepository.get()
        // Before the grant the status check reports NEEDS_PACKAGE; after the booking, the same
        // params report BOOKED.
        assertEquals(BookingState.NEEDS_PACKAGE, bookings.checkSessionStatus(params).await().bookingInfo!!.status)

        graph.testOnly("grant_credits", JsonObject().apply {
            addProperty("email", email); addProperty("location_id", "301"); addProperty("credits", 1)
        })
        val booked = bookings.makeSessionBooking(params).await()
        assertEquals(BookingState.BOOKED, bookings.checkSessionStatus(params).await().bookingInfo!!.status)
        assertEquals(0, graph.packageRepository.get().getPurchasedPackages().await().totalCredits)

        // cancelSessionBooking returns a Completable, so it is awaited directly instead of through
        // await.
        bookings.cancelSessionBooking("301", booked.id, false).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(1, graph.packageRepository.get().getPurchasedPackages().await().totalCredits)
    }
}
