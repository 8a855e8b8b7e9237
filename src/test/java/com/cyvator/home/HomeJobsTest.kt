/*
 * Exercises two home pieces under Robolectric: PackageStatusPresenter building the header state
 * for a newly signed-up member, and the goal card's data binding. The presenter pushes HomeContent
 * into a ReplaySubject that serves as its view channel, and the test pumps the main looper until a
 * DATA item arrives. The goal card is inflated through DataBindingUtil after a default binding
 * component is installed, then rebound with each progress value.
 */
package com.cyvator.home

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.cyvator.binding.BindingAdapters
import com.cyvator.binding.GlideBindingAdapter
import com.cyvator.binding2.HomeCardBinding
import com.cyvator.core.cache.CacheDuration
import com.cyvator.core.cache.UserGoal
import com.cyvator.core.di.AppDataBindingComponent
import com.cyvator.core.home.HomeContract.HomeContent
import com.cyvator.core.home.HomeView
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.cyclebar.R
import com.cyvator.data.DataGraph
import com.cyvator.home.cards.GoalViewModel
import com.cyvator.logic.home.presenters.PackageStatusPresenter
import io.reactivex.subjects.ReplaySubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeJobsTest {

    @Test
    fun headerGreetsTheSignedUpMemberWithNoCreditsYet() {
        val graph = DataGraph()
        graph.signUp("101")
        // Subscribing before the presenter is attached means every emission lands in seen,
        // including the loading ones that come before DATA.
        val channel = ReplaySubject.create<HomeContent>()
        val seen = mutableListOf<HomeContent>()
        channel.subscribe { seen += it }
        val presenter = PackageStatusPresenter(graph.packageRepository.get(), SchedulersProvider(),
            graph.authService.get(), graph.userRepository.get(), graph.classRepository.get())
        // The presenter gets both the content channel and a HomeView that ignores its events and
        // disposables.
        presenter.attachView(channel)
        presenter.attachView(object : HomeView {
            override fun showEvent(event: com.cyvator.core.home.HomeContract.ViewEffect) {}
            override fun bindDisposable(disposable: io.reactivex.disposables.Disposable) {}
        })
        // Polls for up to 10 s. Idling the main looper runs anything posted to it, and the short
        // sleep gives background threads time. If time runs out, the loop simply ends and the
        // assertions below fail.
        val end = System.currentTimeMillis() + 10_000
        while (seen.none { it.state == LoadState.DATA } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The last emission must be the header; if nothing was emitted, last() throws.
        val header = seen.last() as HomeContent.PackageState
        assertEquals(LoadState.DATA, header.state)
        assertFalse(header.hasError)
        assertEquals("Ann", header.firstName)
        assertEquals(0, header.totalCredits)
        assertFalse(header.isActiveMember)
    }

    /** The goal card's bar fills towards the target; a reached goal offers to update it. */
    @Test
    fun goalCardShowsTheProgressTowardsTheTarget() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<android.app.Application>(), R.style.AppTheme)
        // This must come before inflate, because the binding takes its adapters from the default
        // component when it is created.
        DataBindingUtil.setDefaultComponent(AppDataBindingComponent(BindingAdapters(), GlideBindingAdapter(Glide.with(context))))
        val binding = DataBindingUtil.inflate<HomeCardBinding>(LayoutInflater.from(context), R.layout.item_home_goal, FrameLayout(context), false)
        // Each call binds a fresh view model. executePendingBindings applies it at once, so the
        // assertions read the updated views.
        fun show(progress: Int) = binding.setGoal(GoalViewModel().apply {
            ctx = context
            // The 4 here is the target that becomes the bar's max; progress is the member's count
            // toward it.
            goalData = HomeContent.GoalsState(LoadState.DATA, listOf(UserGoal("attendance", 4, progress, "classes",
                CacheDuration.MONTHLY, true, 1, 31, null)), active = true)
        }).also { binding.executePendingBindings() }
        // At 1 of 4 the bar is a quarter full.
        show(1)
        assertEquals(4, binding.progressBar.max)
        assertEquals(1, binding.progressBar.progress)
        // Progress equal to the target is a reached goal: the edit button hides and the retry
        // button turns into the update prompt.
        show(4)
        assertEquals(View.GONE, binding.editButton.visibility)
        assertEquals(View.VISIBLE, binding.retryButton.visibility)
        assertEquals("Update your goal", binding.retryButton.text.toString())
    }
}
