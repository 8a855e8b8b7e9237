/*
 * Checks the email step's routing through EmailCheckViewModel, built on the graph's studio
 * repository, the CYCLE_BAR brand and a NetworkErrorHandler. A member registered at studio 102 is
 * routed to "login" with that studio as data, and a never-used address to "register" carrying the
 * address. Each check subscribes to navigation, sends CheckEmail and takes the one screen emitted.
 */
package com.cyvator.account

import com.cyvator.data.noTracking
import android.content.Context
import android.net.ConnectivityManager
import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.Studio
import com.cyvator.api.entities.booking.UserRegistration
import com.cyvator.core.auth.EmailCheckContract.EmailCheckAction.CheckEmail
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.resources.ResourceLookup
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.data.DataGraph
import com.cyvator.logic.auth.EmailCheckViewModel
import com.cyvator.logic.network.NetworkErrorHandler
import com.google.gson.Gson
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Email step of sign-up / log-in: a member's email leads to log in at their studio, a new one to registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EmailCheckTest {

    private val graph = DataGraph()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Both lookups resolve through the application's string resources, which the error handler
     * needs for its messages.
     */
    private val strings = object : ResourceLookup {
        override fun get(resId: Int) = app.getString(resId)
        override fun getString(stringId: Int) = app.getString(stringId)
    }
    /**
     * Built once per test instance, so both checks in the test go through the same view model.
     */
    private val viewModel = EmailCheckViewModel(
        object : SchedulersProvider() { override fun mainThread(): Scheduler = Schedulers.trampoline() },
        noTracking, graph.studioRepository.get(), Brand.CYCLE_BAR,
        NetworkErrorHandler(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager, strings, Gson()))

    private fun check(email: String): NavigationAction.DisplayScreen {
        // Subscribing before the event keeps a synchronously emitted screen from being lost.
        val navigation = viewModel.observeNavigationActions().test()
        viewModel.onViewEvent(CheckEmail(email, null))
        navigation.awaitCount(1)
        // Disposing stops this observer before the next check subscribes its own; single() fails
        // if more than one screen arrived.
        navigation.dispose()
        return navigation.values().single() as NavigationAction.DisplayScreen
    }

    @Test
    fun memberLogsInAtTheirStudioAndNewEmailRegisters() {
        val member = "member${System.nanoTime()}@example.com"
        graph.authService.get().register(UserRegistration(email = member, password = "secret1", firstName = "Ann",
            lastName = "Lee", locationId = "102", phone = "5550100", locationName = "CycleBar Riverside"))
            .subscribeOn(Schedulers.io()).blockingGet()

        val login = check(member)
        assertEquals("login", login.screenName)
        // The login screen's data is the member's list of studios, here only the one registered
        // at, 102.
        assertEquals(listOf("102"), (login.data as List<*>).map { (it as Studio).id })

        // nanoTime makes the address unique, so no earlier run can have registered it.
        val fresh = "new${System.nanoTime()}@example.com"
        assertEquals(NavigationAction.DisplayScreen("register", fresh), check(fresh))
    }
}
