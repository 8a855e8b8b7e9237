/*
 * Builds the performance-stats view model through its factory, on a member signed up at studio 101
 * whose class attendance is recorded through the graph's attend hook. It checks the loaded
 * last-class stats and the navigation to the history screen. The factory receives a default
 * SchedulersProvider, so loading is asynchronous and the test polls the state's loading flag
 * before reading it.
 */
package com.cyvator.account

import com.cyvator.core.account.PerformanceActivityContract
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.data.DataGraph
import com.cyvator.data.networkErrors
import com.cyvator.data.idleUntil
import com.cyvator.logic.account.PerformanceActivityViewModelFactory
import com.cyvator.logic.home.MilestoneRepository
import com.cyvator.logic.home.HomeDataSource
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Performance stats through the view model and HomeDataSource, on the stand-in's stats of the classes a member took. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PerformanceTest {

    @Test
    fun memberSeesTheStatsOfTheClassTheyTookAndOpensTheirHistory() {
        val g = DataGraph()
        // signUp returns the new member's email, which the attend call needs to record the class.
        val email = g.signUp("101")
        g.testOnly("attend", JsonObject().apply { addProperty("email", email); addProperty("location_id", "101") })
        val app = RuntimeEnvironment.getApplication()
        val errors = networkErrors(app)
        val source = HomeDataSource(g.classRepository.get(), g.userRepository.get(), g.authService.get(), g.bookingRepository.get())
        val stats = PerformanceActivityViewModelFactory.create(SchedulersProvider(), g.userRepository.get(), g.authService.get(),
            g.classRepository.get(), source, errors, MilestoneRepository(g.classRepository.get(), g.authService.get(), g.userRepository.get()),
            g.bus.get(), g.tracker.get())
        // Without this wait the state could still be loading and performanceStats null, failing
        // the !! below.
        idleUntil { !stats.state.loading }
        assertNull(stats.state.error)
        val last = stats.state.performanceStats!!.performanceStats
        // the studio's latest class that has ended: its morning ride or its evening class, by the time of day
        assertTrue(last.className in setOf("Ride 45", "Performance"))
        // single picks the one Calories entry; a missing or duplicated entry fails the test.
        assertEquals(495, last.stats.single { it.first.type == HomeContract.ChartType.Calories }.first.value)
        // Subscribed only after loading, so last() takes the screen produced by ViewHistory.
        val navigation = stats.observeNavigationActions().test()
        stats.onViewEvent(PerformanceActivityContract.Event.ViewHistory)
        assertEquals(NavigationAction.DisplayScreen("performance_history"), navigation.values().last())
    }
}
