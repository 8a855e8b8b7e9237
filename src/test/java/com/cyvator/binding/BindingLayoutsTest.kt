/*
 * Inflates the app's data-binding layouts under Robolectric and checks that their bindings turn
 * variables into view state and taps into callback calls. The @Before hook installs the binding
 * component that inflation needs. inflate handles single layouts with a bare inflater, and
 * HostActivity uses setContentView for the activity layout. Each test sets variables and calls
 * executePendingBindings so the values reach the views, and only then reads or clicks them.
 */
package com.cyvator.binding

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.cyvator.api.entities.Challenge
import com.cyvator.api.entities.ChallengeMilestone
import com.cyvator.auth.AuthCallbacks
import com.cyvator.auth.WaiverViewState
import com.cyvator.booking.StudioFilterView
import com.cyvator.binding2.BookingBaseBinding
import com.cyvator.binding2.EmailCheckBinding
import com.cyvator.binding2.HomeScreenBinding
import com.cyvator.binding2.NavigationBindingBase
import com.cyvator.core.di.AppDataBindingComponent
import com.cyvator.core.home.HomeContract
import com.cyvator.cyclebar.R
import com.cyvator.home.cards.BadgesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Layouts inflate through DataBindingUtil and the app's mapper into their binding classes, which bind values. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /**
     * The app theme is applied to the context so that themed attributes in the layouts resolve on
     * inflation.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    /**
     * Runs before each test: layouts that call the app's binding adapters get them from the
     * default component, so it must be set before any inflation.
     */
    @Before
    fun component() = DataBindingUtil.setDefaultComponent(AppDataBindingComponent(BindingAdapters(), GlideBindingAdapter(Glide.with(context))))

    /**
     * Inflates without a parent and unattached; T is cast from the generated binding, so asking
     * for the wrong binding class fails at the call.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun everyLayoutTheMapperNamesInflatesIntoItsBinding() {
        val mapper = com.cyvator.DataBinderMapperImpl()
        // Tries every R.layout field whose name the mapper knows under the tag layout/<name>_0,
        // since getLayoutId gives 0 for unknown tags; activity_main is left to the activity test,
        // which inflates it inside HostActivity.
        val failed = R.layout::class.java.fields.filter { mapper.getLayoutId("layout/${it.name}_0") != 0 && it.name != "activity_main" }
            .mapNotNull { field ->
                runCatching { inflate<ViewDataBinding>(field.getInt(null)) }.exceptionOrNull()?.let { "${field.name}: $it" }
            }
        // Comparing with an empty list makes one failure report every broken layout with its
        // exception, not just the first.
        assertEquals(emptyList<String>(), failed)
    }

    /** The activity's layout, nav host included, through DataBindingUtil.setContentView. */
    class HostActivity : FragmentActivity() {
        lateinit var binding: NavigationBindingBase
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            // The graph's screens need the app's factories; a plain fragment stands in for them here.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // Whatever class the nav graph names, creating it never throws: a failed
                // instantiation falls back to a bare Fragment.
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    runCatching { super.instantiate(classLoader, className) }.getOrElse { Fragment() }
            }
            // The theme and the factory are set before super.onCreate, because the fragment
            // manager can create fragments during it.
            super.onCreate(savedInstanceState)
            binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        }
    }

    @Test
    fun activityLayoutShowsTheOfflineNoticeAndTheTabsWhenAsked() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val binding = activity.binding
        val host = activity.findViewById<View>(R.id.main_container)
        // The notice is the root's second child; the checks expect it visible when navVisible is
        // true and gone when it is false, with the tabs the other way round.
        val notice = (binding.root as android.view.ViewGroup).getChildAt(1)
        binding.setNavVisible(true)
        binding.setContainerVisible(false)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, notice.visibility)
        assertEquals(View.GONE, binding.navigation.visibility)
        // Idling the main looper runs the pending layout pass; without it the bounds read below
        // would not yet reflect the change.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(binding.root.height, host.bottom) // without the tabs a screen takes the full height
        binding.setNavVisible(false)
        binding.setContainerVisible(true)
        binding.executePendingBindings()
        assertEquals(View.GONE, notice.visibility)
        assertEquals(View.VISIBLE, binding.navigation.visibility)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(binding.navigation.top, host.bottom) // a screen ends above the tabs
        // The navigation view's first child holds one view per tab, and each must show either its
        // small or its large label.
        val items = binding.navigation.getChildAt(0) as android.view.ViewGroup
        for (i in 0 until items.childCount) { // every tab shows its title, not only the selected one
            val labels = listOf(R.id.navigation_bar_item_small_label_view, R.id.navigation_bar_item_large_label_view)
            assertTrue(labels.any { items.getChildAt(i).findViewById<View>(it).visibility == View.VISIBLE })
        }
    }

    @Test
    fun emailCheckEnablesSubmitOnceReadyAndReportsTheTap() {
        val binding = inflate<EmailCheckBinding>(R.layout.fragment_email_check)
        val state = WaiverViewState()
        val calls = mutableListOf<String>()
        binding.setViewState(state)
        binding.setPresenter(object : AuthCallbacks {
            override fun onSignUp() { calls += "signUp" }
            override fun onForgotPassword() { calls += "forgot" }
            override fun onDismiss2() { calls += "check" }
        })
        // With ready left false, the submit button stays disabled after the first binding pass.
        binding.executePendingBindings()
        assertEquals(false, binding.submitButton.isEnabled)
        state.ready = true
        // The change to ready reaches the button only through this second binding pass.
        binding.executePendingBindings()
        assertTrue(binding.submitButton.isEnabled)
        binding.submitButton.performClick()
        // The tap reaches onDismiss2 alone, which is recorded as check; neither onSignUp nor
        // onForgotPassword is called.
        assertEquals(listOf("check"), calls)
    }

    @Test
    fun studioFilterErrorRetryReloadsAndItsButtonsReachTheirOwnActions() {
        val binding = inflate<BookingBaseBinding>(R.layout.fragment_studio_filter)
        val calls = mutableListOf<String>()
        binding.setBooking(object : StudioFilterView {
            override fun onClearFilters() { calls += "save" }
            override fun openFilterScreen() { calls += "studios" }
            override fun refresh() { calls += "reload" }
            override fun onConfirm() {}
            override fun onDismiss() {}
        })
        // Finds the views whose text contains the given words and clicks the one found; single()
        // fails if none or several match.
        fun tap(text: String) = ArrayList<View>().also { binding.root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single().performClick()
        binding.setEmpty(true) // a first load that failed leaves no studios: the error panel shows
        binding.executePendingBindings()
        tap("Retry")
        binding.setEmpty(false) // the studios have come: the list and its buttons show
        binding.setVisibleList(true)
        binding.setEnabledAction(true)
        binding.executePendingBindings()
        tap("Find studios")
        tap("Save")
        // The order shows that Retry calls refresh, Find studios calls openFilterScreen, and Save
        // calls onClearFilters.
        assertEquals(listOf("reload", "studios", "save"), calls)
    }

    @Test
    fun challengeCardWithItsErrorIncludeShowsProgressTowardsTheLastMilestone() {
        val binding = inflate<HomeScreenBinding>(R.layout.item_home_challenge)
        // Three milestones with targets 5, 10 and 20, which differ only in their target and prize.
        val milestones = listOf(5, 10, 20).map { ChallengeMilestone("Ride $it", null, it, 0, "Prize $it", null, null) }
        val challenge = Challenge("c1", "Winter rides", true, true, 7, "classes", null, null, milestones, "Ride all winter", "Join", null, null, null)
        binding.setModel(BadgesViewModel().apply { badges = HomeContract.HomeContent.ChallengeState(challenge = challenge) })
        binding.executePendingBindings()
        // The counter reads the challenge's 7 against the last milestone's 20, not against the
        // next one at 10.
        assertEquals("7/20", binding.counterText.text.toString())
        assertEquals("Prize 5", binding.detailText.text.toString()) // the prize of the last milestone reached
    }
}
