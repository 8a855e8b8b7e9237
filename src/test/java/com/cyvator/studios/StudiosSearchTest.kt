package com.cyvator.studios

import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.CyvatorApplication
import com.cyvator.core.di.AppComponentImpl
import com.cyvator.cyclebar.R
import com.cyvator.launcher.Device
import com.cyvator.launcher.LaunchApplication
import com.cyvator.launcher.LaunchRunner
import com.cyvator.core.entities.LatLng
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studios.StudiosContract
import com.cyvator.logic.studios.StudiosViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import java.util.concurrent.TimeUnit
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

    /** A search that lands after a favorite toggle keeps the toggled flag (the results join the state of that moment). */
    @Test
    fun aSearchKeepsAFavoriteToggledWhileItRan() {
        val app = CyvatorApplication.get().appComponent as AppComponentImpl
        app.serviceProvider().register(UserRegistration(email = "fav${System.nanoTime()}@example.com", password = "secret1",
            firstName = "Ann", lastName = "Lee", locationId = "101", phone = "5550100", locationName = "CycleBar Downtown"))
            .subscribeOn(Schedulers.io()).blockingGet()
        val computation = TestScheduler(); val main = TestScheduler()
        val schedulers = object : SchedulersProvider() {
            override fun computation() = computation; override fun mainThread() = main
        }
        val vm = StudiosViewModel(schedulers, app.userRepository(), app.serviceProvider(), app.playbackService(), app.getResultBus(),
            app.errorHandler(), app.eventTracker(), app.notificationService())
        vm.onViewEvent(StudiosContract.Event.Filter(LatLng(40.78, -73.97)))
        val end = System.currentTimeMillis() + 10_000 // the studios around the phone load (the replies come on their own threads)
        while (vm.state.studios.isEmpty() && System.currentTimeMillis() < end) { main.triggerActions(); Thread.sleep(10) }
        check(vm.state.studios.isNotEmpty()) { vm.state.toString() }
        val studio = vm.state.studios.first { it.name == "CycleBar Riverside" }
        vm.onViewEvent(StudiosContract.Event.SearchTextChanged("River"))
        computation.advanceTimeBy(200, TimeUnit.MILLISECONDS) // the search runs on the state of now
        vm.onViewEvent(StudiosContract.Event.StudioClicked(studio)) // the member taps the heart meanwhile
        val states = vm.stateObservable.test()
        main.triggerActions() // the search's results land
        assertTrue(vm.state.searchResults.isNotEmpty())
        assertTrue(states.values().all { it.studios.first { s -> s.id == studio.id }.favorite.isFavorite != studio.favorite.isFavorite })
    }
}
