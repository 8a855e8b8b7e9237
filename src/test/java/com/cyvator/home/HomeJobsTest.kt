package com.cyvator.home

import android.os.Looper
import com.cyvator.core.home.HomeContract.HomeContent
import com.cyvator.core.home.HomeView
import com.cyvator.core.mvp.LoadState
import com.cyvator.core.schedulers.SchedulersProvider
import com.cyvator.data.DataGraph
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
        val channel = ReplaySubject.create<HomeContent>()
        val seen = mutableListOf<HomeContent>()
        channel.subscribe { seen += it }
        val presenter = PackageStatusPresenter(graph.packageRepository.get(), SchedulersProvider(),
            graph.authService.get(), graph.userRepository.get(), graph.classRepository.get())
        presenter.attachView(channel)
        presenter.attachView(object : HomeView {
            override fun showEvent(event: com.cyvator.core.home.HomeContract.ViewEffect) {}
            override fun bindDisposable(disposable: io.reactivex.disposables.Disposable) {}
        })
        val end = System.currentTimeMillis() + 10_000
        while (seen.none { it.state == LoadState.DATA } && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val header = seen.last() as HomeContent.PackageState
        assertEquals(LoadState.DATA, header.state)
        assertFalse(header.hasError)
        assertEquals("Ann", header.firstName)
        assertEquals(0, header.totalCredits)
        assertFalse(header.isActiveMember)
    }
}
