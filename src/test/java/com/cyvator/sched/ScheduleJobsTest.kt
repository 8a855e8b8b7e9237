/*
 * Exercises the booking logic below the UI under plain Robolectric: each test builds its own
 * DataGraph against the backend and, where needed, signs up its own member at studio 101. The view
 * models are built by hand from the graph's repositories, and their navigation actions are
 * collected into lists. idleUntil waits for those lists to grow before the test asserts on the
 * actions. Classes are taken from tomorrow onward, so none of them has started yet.
 */
package com.cyvator.sched

import com.cyvator.data.noTracking
import com.cyvator.data.networkErrors
import com.cyvator.api.entities.RoomCell
import com.cyvator.api.entities.booking.BookingRequest
import com.cyvator.core.booking.SpotSelectionContract.Event
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.classes.ClassDetailContract
import com.cyvator.logic.booking.SpotSelectionViewModel
import com.cyvator.logic.classes.ClassDetailViewModel
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import com.cyvator.core.booking.BookingTransitionTypes.BookingTransitionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.toItem
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.data.DataGraph
import com.cyvator.data.idleUntil
import com.cyvator.logic.booking.BookingStateTracker
import io.reactivex.schedulers.Schedulers
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ScheduleJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val errors = networkErrors(app)

    /**
     * Gives the member one credit at studio 101 through the graph's test-only call.
     */
    private fun grantCredit(graph: DataGraph, email: String) = graph.testOnly("grant_credits", JsonObject().apply {
        addProperty("email", email); addProperty("location_id", "101"); addProperty("credits", 1)
    })


    /**
     * The window starts tomorrow and the third argument is 7.
     */
    private fun weekClasses(graph: DataGraph) = graph.classRepository.get()
        .getClassSchedule("101", LocalDate().plusDays(1), 7).subscribeOn(Schedulers.io()).blockingGet()

    @Test
    fun enteringTheStudioGeofenceTurnsABookedClassIntoCheckInAndLeavingTurnsItBack() {
        val graph = DataGraph()
        val entry = weekClasses(graph).first()
        val booked = entry.toItem(null).copy(status = BookingStatus.BOOKED)
        val tracker = BookingStateTracker()

        // States are keyed by the entry's clubreadyId, not its id.
        tracker.updateStates(mapOf(entry.clubreadyId to BookingTransitionType.ENTER))
        assertEquals(BookingStatus.CHECK_IN, tracker.applyStates(listOf(booked))!!.single().status)

        tracker.updateStates(mapOf(entry.clubreadyId to BookingTransitionType.EXIT))
        // The item is passed in as CHECK_IN, so EXIT is shown to set BOOKED whatever status the
        // item comes in with.
        assertEquals(BookingStatus.BOOKED, tracker.applyStates(listOf(booked.copy(status = BookingStatus.CHECK_IN)))!!.single().status)
    }

    @Test
    fun pickingASpotBooksTheClassOnlyOnceACreditIsGranted() {
        val graph = DataGraph()
        val email = graph.signUp("101")
        val bookings = graph.bookingRepository.get()
        // The sequence is lazy, so a booking is fetched for one class at a time and fetching stops
        // at the first class whose layout has a room.
        val (entry, room) = weekClasses(graph).asSequence().filter { it.roomId != null }
            .map { it to bookings.fetchBookingBySchedule("101", it.id).subscribeOn(Schedulers.io()).blockingGet().room }
            .first { it.second != null }
        // first throws NoSuchElementException when every seat is reserved.
        val seat = room!!.cells.flatten().filterIsInstance<RoomCell.Seat>().first { !it.reserved }.seatId
        val vm = SpotSelectionViewModel(SchedulersProvider(), bookings, graph.authService.get(),
            graph.studioRepository.get(), errors, noTracking)
        val navigation = mutableListOf<NavigationAction>()
        // The subscription is made before any event, so every action caused by the events below
        // lands in the list.
        vm.observeNavigationActions().subscribe { navigation += it }
        vm.onViewEvent(Event.Load(null, SpotSelectionDto(entry.toClassDetailDto(), room)))
        vm.onViewEvent(Event.SeatSelected(seat))

        vm.onViewEvent(Event.Reserve)
        idleUntil { navigation.isNotEmpty() }
        // With no credit yet, the reservation fails and shows an error instead of closing.
        assertTrue(navigation.single() is NavigationAction.DisplayError)

        grantCredit(graph, email)
        vm.onViewEvent(Event.Reserve)
        // Waits for a second action, which is the result of the retry.
        idleUntil { navigation.size == 2 }
        assertTrue(navigation.last() is NavigationAction.CloseScreenWithResults)
    }

    @Test
    fun theLayoutOpenedWithABookedClassMovesTheBookingToAnotherSeat() {
        val graph = DataGraph()
        val email = graph.signUp("101")
        grantCredit(graph, email)
        val bookings = graph.bookingRepository.get()
        val (entry, room) = weekClasses(graph).asSequence().filter { it.roomId != null }
            .map { it to bookings.fetchBookingBySchedule("101", it.id).subscribeOn(Schedulers.io()).blockingGet().room }
            .first { it.second != null }
        // The test needs at least two free seats: seats[0] is booked first and seats[1] is the
        // move target.
        val seats = room!!.cells.flatten().filterIsInstance<RoomCell.Seat>().filter { !it.reserved }.map { it.seatId }
        bookings.makeBooking("101", entry.id, BookingRequest(false, seats[0]), room)
            .subscribeOn(Schedulers.io()).blockingGet()

        val detail = ClassDetailViewModel(SchedulersProvider(), bookings, graph.classRepository.get(), graph.studioRepository.get(),
            graph.authService.get(), errors, graph.bus.get(), noTracking)
        val opened = mutableListOf<NavigationAction>()
        detail.observeNavigationActions().subscribe { opened += it }
        detail.onViewEvent(ClassDetailContract.Event.Load(null, entry.id, true))
        idleUntil { opened.isNotEmpty() }
        // Loading a booked class makes the detail model open the layout first; the cast fails if
        // that action is anything else.
        val spot = (opened.first() as NavigationAction.DisplayScreen).data as SpotSelectionDto

        val vm = SpotSelectionViewModel(SchedulersProvider(), bookings, graph.authService.get(),
            graph.studioRepository.get(), errors, noTracking)
        val navigation = mutableListOf<NavigationAction>()
        vm.observeNavigationActions().subscribe { navigation += it }
        vm.onViewEvent(Event.Load(null, spot))
        vm.onViewEvent(Event.SeatSelected(seats[1]))
        vm.onViewEvent(Event.Reserve)
        idleUntil { navigation.isNotEmpty() }
        // The member's only credit went to the first booking, so closing with results shows that
        // moving the seat needs no new credit.
        assertTrue(navigation.single() is NavigationAction.CloseScreenWithResults)
    }
}
