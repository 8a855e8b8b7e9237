/*
 * Drives the account view models (personal-info form, studio switch, milestone detail) and the
 * preferences store against a fresh DataGraph, checking their state, navigation and stored values.
 * Most tests first sign a member up at studio 101 through the graph, so the auth service holds a
 * session before a view model is built. The main-thread scheduler is replaced with a trampoline,
 * so view-model callbacks run on whichever thread emits. Work the view models start on background
 * threads is awaited with idleUntil, which polls a state flag rather than blocking on a stream.
 */
package com.cyvator.account

import com.cyvator.data.noTracking
import com.cyvator.data.networkErrors
import com.cyvator.core.account.MilestoneDetailContract
import com.cyvator.core.account.StudioSwitchContract
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.core.studio.toStudioDto
import com.cyvator.data.DataGraph
import com.cyvator.logic.account.MilestoneDetailViewModel
import com.cyvator.logic.account.StudioSwitchViewModel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The account jobs through their view models, joined to the data layer and the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AccountJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own graph and no
     * sign-up leaks between tests.
     */
    private val graph = DataGraph()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * With a trampoline, work observed on the main thread runs immediately on the emitting thread,
     * so no Android looper has to be pumped.
     */
    private val schedulers = object : SchedulersProvider() { override fun mainThread(): Scheduler = Schedulers.trampoline() }
    private val errors = networkErrors(app)

    /**
     * Polls every 10 ms and fails with an AssertionError after 10 s instead of hanging; a
     * condition already true returns at once without sleeping.
     */
    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met")
            Thread.sleep(10)
        }
    }

    @Test
    fun blankNameCannotBeSaved() {
        val form = PersonalInfoViewModel()
        form.email = "Lee"
        form.lastName = "Beth"
        // With email and last name set, the form reports its required fields as present.
        assertTrue(form.hasRequiredFields())
        // A whitespace-only last name must count as blank: canSave turns false even though the
        // field is not empty.
        form.lastName = "  "
        assertFalse(form.canSave())
    }

    @Test
    fun switchingToAStudioWithoutAnAccountLeadsToSignUp() {
        graph.signUp("101")
        val studios = graph.studioRepository.get()
        // Both studios are fetched on the IO scheduler and blocked on, so the DTOs exist before
        // the view model is built.
        val current = studios.getStudioDetails("101").subscribeOn(Schedulers.io()).blockingGet().toStudioDto()
        val target = studios.getStudioDetails("102").subscribeOn(Schedulers.io()).blockingGet().toStudioDto()
        val vm = StudioSwitchViewModel(schedulers, noTracking, graph.authService.get(), studios)
        // The test observer is attached before any event, so a navigation emitted synchronously is
        // not missed.
        val navigation = vm.observeNavigationActions().test()
        vm.onViewEvent(StudioSwitchContract.Event.SwitchStudio(target.id))
        // The switch check runs in the background; once loading ends, the member signed up only at
        // 101 is not a user of 102.
        idleUntil { !vm.state.isLoading }
        assertFalse(vm.state.isUserStudio)
        vm.onViewEvent(StudioSwitchContract.Event.SetSwitchData(StudioSwitchDto(current, target)))
        // single() also asserts that exactly one navigation was emitted, the sign-up screen.
        assertEquals(NavigationAction.DisplayScreen("sign_up"), navigation.values().single())
    }

    @Test
    fun anOpenedMilestoneStoresItsProgressSoTheSplashDoesNotShowItAgain() {
        graph.signUp("101")
        val users = graph.userRepository.get()
        val vm = MilestoneDetailViewModel(schedulers, users, graph.authService.get())
        vm.onViewEvent(MilestoneDetailContract.MilestoneDetailAction.ShareMilestoneAction(Milestone(0, 104, 100), 0L, true))
        // No wait precedes this read, so the share action must write 104, the Milestone's second
        // argument, to the user repository before onViewEvent returns.
        assertEquals(104, users.getRefreshInterval())
    }

    /** A sign-out clear leaves the instance without the old session's token or studio. */
    @Test
    fun aSignOutClearDropsTheCachedSession() {
        graph.signUp("101")
        val preferences = graph.preferences.get()
        // After clear(true), both the token and the logged-in location read back as null.
        preferences.clear(true)
        assertNull(preferences.token)
        assertNull(preferences.loggedInLocation)
    }
}
