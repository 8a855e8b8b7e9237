/*
 * Shows a five-page horizontal onboarding carousel with a dot indicator and reacts to its buttons.
 * Pages that carry a button hold this fragment as their OnboardingActionHandler, so a tap calls
 * onAction, which turns the ButtonAction into a view state event for the view model. Navigation
 * actions that come back through onNavigationAction are matched against the lowercase ButtonAction
 * names: "download" opens the store listing and "next_screen" advances the pager. The pager
 * adapter, the tab mediator and the pages are all set up in onViewReady, in that order.
 */
package com.cyvator.gofragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.listadapter.core.CarouselAdapter
import com.google.android.material.tabs.TabLayout
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.goonboarding.GoOnboardingContract
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.cyclebar.R
import com.cyvator.binding2.CarouselBaseBinding as FragmentGoOnboardingBinding
import com.cyvator.gofragment.onboarding.OnboardingAdapter
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The view model factory arrives through the constructor and is only used when the viewModels
 * delegate is first read.
 */
class GoOnboardingFragment(
    viewModelFactory: ViewModelFactory<GoOnboardingContract.ViewModel>
) : MvpFragment<GoOnboardingContract.Model, GoOnboardingContract.ViewState>(), OnboardingActionHandler{
    /**
     * The viewModels delegate is lazy and scopes the view model to this fragment, so it is built
     * once per fragment instance.
     */
    override val viewModel by viewModels<GoOnboardingContract.ViewModel> { viewModelFactory }

    /**
     * The layout fragment_go_onboarding is bound through the CarouselBaseBinding class, renamed by
     * the import alias.
     */
    override val binding by FragmentBindingDelegate<FragmentGoOnboardingBinding>(R.layout.fragment_go_onboarding)

    private var darkTheme: Boolean = false

    override fun setLightStatusBar(darkTheme: Boolean) {
        this.darkTheme = darkTheme
    }

    /**
     * The answer comes from a boolean resource, so resource qualifiers decide it for each
     * configuration.
     */
    override fun shouldUseLightStatusBar() = resources.getBoolean(R.bool.is_onboarding_dark_themed)

    /**
     * The adapter lives as long as the fragment instance and is attached to the carousel each time
     * the view is ready.
     */
    private val pagerAdapter = CarouselAdapter()

    /**
     * The adapter must be set on the carousel before the TabLayoutMediator attaches, because
     * attach fails when the pager has no adapter. Pages are filled in last.
     */
    override fun onViewReady() {
        super.onViewReady()
        binding.apply {
            // This exposes the fragment to the layout's data binding variable.
            setFragment(this@GoOnboardingFragment)
            carousel.orientation = ViewPager2.ORIENTATION_HORIZONTAL
            carousel.adapter = pagerAdapter
        }

        // The mediator creates one tab in dotsIndicator per carousel page and keeps the selected
        // tab in step with the swiped page.
        TabLayoutMediator(
            binding.dotsIndicator,
            binding.carousel,
            object : TabLayoutMediator.TabConfigurationStrategy {
                // Tabs get no text or icon, so each one shows only as an indicator dot.
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                    //noop
                }
            }
        ).attach()
//        Create pages
        populatePages()
    }

    /**
     * Pages 1 and 5 carry a DOWNLOAD button wired to this fragment. Page 1 sets the primary and
     * secondary visibility flags, and page 5 sets isButtonVisible. Pages 2 to 4 have empty button
     * text, no handler and the default false flags.
     */
    private fun populatePages() {
        val onboardingPages = ArrayList<OnboardingAdapter>()
        ///1
        onboardingPages.add(
            OnboardingAdapter(
                OnboardingPage(
                    imageRes = R.drawable.goonboarding1,
                    title = getString(R.string.go_onboarding_1_primary_title),
                    body = getString(R.string.go_onboarding_1_secondary_title),
                    buttonText = getString(R.string.go_onboarding_5_cta_title),
                    handler = this@GoOnboardingFragment,
                    buttonType = ButtonAction.DOWNLOAD,
                    isPrimaryVisible = true,
                    isSecondaryVisible = true,
                )
            )
        )
        ///2
        onboardingPages.add(
            OnboardingAdapter(
                OnboardingPage(
                    imageRes = R.drawable.goonboarding2,
                    title = getString(R.string.go_onboarding_2_primary_title),
                    body = getString(R.string.go_onboarding_2_secondary_title),
                    buttonText = ""
                )
            )
        )
        //3
        onboardingPages.add(
            OnboardingAdapter(
                OnboardingPage(
                    imageRes = R.drawable.goonboarding3,
                    title = getString(R.string.go_onboarding_3_primary_title),
                    body = getString(R.string.go_onboarding_3_secondary_title),
                    buttonText = ""
                )
            )
        )
        //4
        onboardingPages.add(
            OnboardingAdapter(
                OnboardingPage(
                    imageRes = R.drawable.goonboarding4,
                    title = getString(R.string.go_onboarding_4_primary_title),
                    body = getString(R.string.go_onboarding_4_secondary_title),
                    buttonText = ""
                )
            )
        )
        //5
        onboardingPages.add(
            OnboardingAdapter(
                OnboardingPage(
                    imageRes = R.drawable.goonboarding5,
                    title = getString(R.string.go_onboarding_5_primary_title),
                    body = getString(R.string.go_onboarding_5_secondary_title),
                    buttonText = getString(R.string.go_onboarding_5_cta_title),
                    handler = this@GoOnboardingFragment,
                    buttonType = ButtonAction.DOWNLOAD,
                    isButtonVisible = true
                )
            )
        )
        // Hands the pages to the carousel adapter in the order they were built above.
        pagerAdapter.setItems(onboardingPages, true)
    }

    /**
     * Only DisplayScreen actions are handled here. A screenName that matches none of the lowercase
     * enum names does nothing, and every other action type goes to the base class.
     */
    override fun onNavigationAction(navigationAction: NavigationAction) {
        when (navigationAction) {
            is NavigationAction.DisplayScreen -> {
                when (navigationAction.screenName) {
                    ButtonAction.DOWNLOAD.name.lowercase() -> run {
                        // The market: link needs an installed store app. If none can handle it,
                        // ActivityNotFoundException triggers the https fallback, and a second
                        // failure is not caught.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.cyvator.go")
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.cyvator.go")
                                )
                            )
                        }
                    }
                    ButtonAction.NEXT_SCREEN.name.lowercase() -> run {
                        // Moves forward one page from the current position.
                        binding.carousel.currentItem = binding.carousel.currentItem +1
                    }
                    ButtonAction.SUBSCRIPTION.name.lowercase() -> run {
                        // Nothing happens for the subscription screen
                    }
                }

            }
            else -> super.onNavigationAction(navigationAction)
        }
    }

    /**
     * Each button kind becomes a different view state event: NEXT_SCREEN sends Loading,
     * SUBSCRIPTION sends Ready and DOWNLOAD sends Empty. The state is the only thing that tells
     * the buttons apart, so the view model has to read it with this same mapping.
     */
    override fun onAction(handlerType: ButtonAction) {
        when(handlerType) {
            ButtonAction.NEXT_SCREEN -> run {
                emitViewEvent(GoOnboardingContract.ViewState.Loading)
            }
            ButtonAction.SUBSCRIPTION -> run {
                emitViewEvent(GoOnboardingContract.ViewState.Ready)
            }
            ButtonAction.DOWNLOAD -> run {
                emitViewEvent(GoOnboardingContract.ViewState.Empty)
            }
        }
    }
}
