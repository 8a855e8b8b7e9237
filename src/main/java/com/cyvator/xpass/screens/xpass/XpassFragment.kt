/*
 * Hosts the Xpass screen: a four-page ViewPager2 with tabs, an available-points label and a
 * loading HUD, all driven by XpassViewModel LiveData. setupViews wires the listeners, registers
 * every observer and only then calls viewModel.loadView(), so no early emission is missed. The
 * tabs are built only when navigateHome fires, which also hides the demo button. Other view model
 * events open further screens through FragmentNavigator, passing plans or a string as the
 * navigation extra. selectedTab is seeded from the incoming extra and updated on each allowed tab
 * change; it is where the pager returns when a guest picks the settings tab.
 */
package com.cyvator.xpass.screens.xpass

import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvator.MainActivity
import com.cyvator.binding2.TabbedPagerBinding
import com.cyvator.cyclebar.R
import com.cyvator.core.auth.XpassDeepLinkParams
import com.cyvator.core.di.InjectingFragmentFactory
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.widget.ChromeCustomTab
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.StringUtils
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassPlansListModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class XpassFragment(private val daggerFragmentFactory: InjectingFragmentFactory,
                    viewModelFactory: ViewModelFactory<XpassViewModel>) : BaseFragment(R.layout.xpass_fragment) {

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //  Companion
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    companion object {
        /**
         * Lives in the companion, so all instances share one value; in the code here it is only
         * ever set to true, in handleLoadView.
         */
        var systemUiHidden = false
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //  Properties - private
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    private val viewModel: XpassViewModel by viewModels { viewModelFactory }

    /**
     * The view binding delegate binds TabbedPagerBinding to the layout given to BaseFragment, so
     * binding is only usable while the view exists.
     */
    private val binding by viewBinding(TabbedPagerBinding::bind)

    // The last tab the user selected, so we can jump back to it if a guest taps the settings tab
    private var selectedTab: Int = 0

    /**
     * Passed to the guest alert; setupViews binds it to the context and registers it as a
     * lifecycle observer.
     */
    private val customTab = ChromeCustomTab(false)

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //  Lifecycle
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    override fun setupViews() {

        // Highlight the Xpass menu item
        (activity as MainActivity).selectTab(R.id.xpass_graph)

        // ~~~~~~~~~~~~~~~~~~~~~~~
        // Read the navigation extra
        // ~~~~~~~~~~~~~~~~~~~~~~~

        FragmentNavigator.instance.getExtra(this)?.let {
            // An XpassFilterParamsModel extra seeds index 2, the brands page; any other non-null
            // extra seeds index 1, search; with no extra the value stays 0, home.
            when (it) {
                is XpassFilterParamsModel -> {
                    selectedTab = 2
                }
                else -> {
                    selectedTab = 1
                }
            }
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~
        // Use dark status bar icons on Android M and above
        // ~~~~~~~~~~~~~~~~~~~~~~~

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView: View = requireActivity().window.decorView
            // Plain assignment replaces every other systemUiVisibility flag on the decor view, not
            // just adds this one.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // ~~~~~~~~~~~~~~~~~~~~~~~
        // Handle UI Taps - Guests get an alert on the settings tab
        // ~~~~~~~~~~~~~~~~~~~~~~~

        binding.tabsLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Runs for every new selection, including the selection that setCurrentItem makes
            // during the guest bounce-back below.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position

                // Index 3 is the settings page, the adapter's else branch. While
                // FragmentNavigator.instance.isGuest is true, the pager jumps back to
                // selectedTab and selectedTab keeps its old value.
                if (position == 3 && FragmentNavigator.instance.isGuest) {

                    // If we're a guest, go back to the previous tab and show the guest alert
                    binding.vpXpass.setCurrentItem(selectedTab, true)
                    // Shows the guest alert from this fragment, handing it the custom tab bound in
                    // setupViews.
                    AlertManager.shared.showGuestErrorAlert(this@XpassFragment, customTab)

                } else {
                    // Otherwise remember the selected tab
                    selectedTab = position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Do nothing
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // Do nothing
            }
        })

        // ~~~~~~~~~~~~~~~~~~~~
        // Disable swipe gesture for view pager
        // ~~~~~~~~~~~~~~~~~~~~

        binding.vpXpass.isUserInputEnabled = false

        //
        // Handle the Demo button
        //

        val clickScope: CoroutineScope = binding.btnTestUtility.findViewTreeLifecycleOwner()?.lifecycleScope
            ?: MainScope()
        // Debounced with a 500 ms window; the scope comes from the button's view-tree lifecycle
        // owner and falls back to MainScope when none is found.
        binding.btnTestUtility.setOnClickListener(DebouncedClickListener(500L, clickScope) {
            viewModel.hideOnBoarding()
        })

        //
        // Setup the points background
        applyPointsBackground()

        //
        // Observe our livedata, including one time events
        //

        viewModel.navigateHome.observe(viewLifecycleOwner, handleLoadView)

        // Observing with viewLifecycleOwner ties each observer to the view's lifetime, so the
        // handlers never touch a destroyed binding.
        viewModel.showOnBoarding.observe(viewLifecycleOwner, handleOnBoarding)

        viewModel.navigateToXpass.observe(viewLifecycleOwner, handleTapTest)

        // Each errorMessage string is treated as a navigation extra for the choose-studio screen,
        // not shown as text.
        viewModel.errorMessage.observe(viewLifecycleOwner, handleChooseStudio)

        viewModel.loading.observe(viewLifecycleOwner, handleHUD)

        viewModel.plans.observe(viewLifecycleOwner, handlePromoOffer)

        viewModel.availablePoints.observe(viewLifecycleOwner, handlePoints)

        //
        // Finish the load view
        //

        viewModel.loadView()

        // The tab is bound to the context before being added as an observer, so its lifecycle
        // callbacks find it already bound.
        customTab.bind(requireContext())
        lifecycle.addObserver(customTab)
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //  Methods - public
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    fun handleDeepLink(params: XpassDeepLinkParams) {
        // Only the access token is taken from the deep link params and passed on to
        // postErrorMessage.
        viewModel.postErrorMessage(params.accessToken)
    }

    fun reloadPlans() {
        // Forwards to the view model's onBoardingDismissed; no view state is touched here.
        viewModel.onBoardingDismissed()
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //  Methods - private
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    private fun setupTabs() {

        //
        // Create the tabs and set them to the ViewPager
        //

        binding.vpXpass.adapter = XpassPagerAdapter(this, daggerFragmentFactory)

        // attach() needs the adapter set on the line above, or TabLayoutMediator throws. The
        // titles follow the adapter's order: 0 home, 1 search, 2 brands, any other position
        // settings.
        TabLayoutMediator(binding.tabsLayout, binding.vpXpass) { tab, position ->

            // Set a localized button title for each tab
            tab.text = StringUtils.formatTitle(
                when (position) {
                    0 -> getString(R.string.xpass_tab_home)
                    1 -> getString(R.string.xpass_tab_search)
                    2 -> getString(R.string.xpass_tab_brands)
                    else -> getString(R.string.xpass_tab_settings)
                }
            )
        }.attach()

        // The tabs and divider line are shown only once the tabs exist, which is after
        // navigateHome.
        binding.tabsLayout.visibility = View.VISIBLE
        binding.imgLine.visibility = View.VISIBLE
    }

    private fun applyPointsBackground() {
        // Outline the available points label
        val gradient = GradientDrawable()
        // Corner radius and stroke width are raw pixels, so the 8 px corners and 1 px border do
        // not scale with screen density.
        gradient.cornerRadius = 8.0f
        gradient.shape = GradientDrawable.RECTANGLE
        gradient.setStroke(1, resources.getColor(R.color.colorSecondary))
        binding.tvAvailablePoints.background = gradient
    }

    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~
    //  Observers
    // ~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~

    private val handleLoadView = Observer<Void> {
        // Builds the tabs, so if navigateHome fired twice, setupTabs would make a second adapter
        // and mediator.
        CrashLogger.log("handleLoadView")

        binding.btnTestUtility.visibility = View.GONE

        // Writes the shared companion flag; no view flags change here.
        systemUiHidden = true

        setupTabs()
    }

    private val handleTapTest = Observer<Void> {
        CrashLogger.log("handleTapTest")

        // Reached from navigateToXpass and opens the test utility screen with no extra.
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_test_utility_fragment)
    }

    private val handleOnBoarding = Observer<Void> {
        CrashLogger.log("handleOnBoarding")

        // Reached from showOnBoarding; the onboarding screen is opened with no extra.
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_onboarding_fragment)
    }

    private val handleChooseStudio = Observer<String> {
        // The emitted string, such as the deep link token passed through handleDeepLink, becomes
        // the extra for the choose-studio screen.
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_choose_studio_fragment, it)
    }

    private val handleHUD = Observer<Boolean> {
        if (it) {
            // The HUD follows the loading flag exactly: true shows it and false hides it.
            binding.hudView.show()
        } else {
            binding.hudView.hide()
        }
    }

    private val handlePromoOffer = Observer<XpassPlansListModel> {
        CrashLogger.log("handlePromoOffer $it")

        // Each plans emission opens the promo offer screen with the whole list model as its extra.
        FragmentNavigator.instance.navigateTo(this, R.id.xpass_offer_promo_fragment, it)
    }

    private val handlePoints = Observer<Int> {
        // The label stays hidden until the first points value arrives.
        binding.tvAvailablePoints.visibility = View.VISIBLE
        // The integer fills the resource's format string; with a format of "%d pts", a value of
        // 120 would give "120 pts".
        binding.tvAvailablePoints.text = String.format(
            getString(R.string.xpass_header_available_points),
            it
        )
    }
}
