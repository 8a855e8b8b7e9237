/*
 * Shows a five-slide onboarding carousel and routes the user onward after a tap. onViewReady sets
 * up the click listener, the pager and its tab indicator, then fills the adapter. A click sends
 * Start to the view model. The navigation actions the view model returns become NavController
 * calls built from OnboardingDirections.
 */
package com.cyvator.onboarding

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.listadapter.core.CarouselAdapter
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.onboarding.OnboardingContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.CarouselBinding2 as FragmentOnboardingBinding
import com.cyvator.onboarding.adapter.OnboardingAdapter
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.google.android.material.tabs.TabLayoutMediator

internal class OnboardingFragment
constructor(viewModelFactory: ViewModelFactory<OnboardingContract.ViewModel>) :
    MvpFragment<OnboardingContract.ViewState, OnboardingContract.Action>(), View.OnClickListener {

    override val viewModel: OnboardingContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentOnboardingBinding by FragmentBindingDelegate<FragmentOnboardingBinding>(R.layout.fragment_onboarding)

    private val slidesAdapter = CarouselAdapter()

    private var darkThemed = false

    override fun setLightStatusBar(lightStatusBar: Boolean) {
        darkThemed = lightStatusBar
    }

    // The value comes from a boolean resource, so it can vary by resource qualifier instead of
    // being fixed in code.
    override fun shouldUseLightStatusBar(): Boolean =
        resources.getBoolean(R.bool.is_onboarding_dark_themed)

    override fun onViewReady() {
        super.onViewReady()
        with(binding) {
            // This fragment is handed to the binding as its click listener. onClick ignores which
            // view fired, so every bound view starts the same flow.
            setClickListener(this@OnboardingFragment)

            carousel.apply {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = slidesAdapter
            }

            // The adapter must already be set on the pager here, because TabLayoutMediator.attach
            // fails on a pager without one. The empty lambda leaves each tab without text or icon,
            // so the tabs only track the page position.
            TabLayoutMediator(bottomSheet.mTabs, carousel) { _, _ -> }.attach()
        }

        populateSlides()
    }

    private fun populateSlides() {
        // There are five slides in fixed order, each with an image, a primary title and a
        // secondary title. The last argument alternates true, false, true, false, true across
        // them.
        val slides = ArrayList<OnboardingAdapter>().apply {
            add(
                OnboardingAdapter(
                    R.drawable.img_onboarding_one,
                    getString(R.string.onboarding_1_primary_title),
                    getString(R.string.onboarding_1_secondary_title),
                    true,
                )
            )
            add(
                OnboardingAdapter(
                    R.drawable.img_onboarding_two,
                    getString(R.string.onboarding_2_primary_title),
                    getString(R.string.onboarding_2_secondary_title),
                    false,
                )
            )
            add(
                OnboardingAdapter(
                    R.drawable.img_onboarding_three,
                    getString(R.string.onboarding_3_primary_title),
                    getString(R.string.onboarding_3_secondary_title),
                    true,
                )
            )
            add(
                OnboardingAdapter(
                    R.drawable.img_onboarding_four,
                    getString(R.string.onboarding_4_primary_title),
                    getString(R.string.onboarding_4_secondary_title),
                    false,
                )
            )
            add(
                OnboardingAdapter(
                    R.drawable.img_onboarding_five,
                    getString(R.string.onboarding_5_primary_title),
                    getString(R.string.onboarding_5_secondary_title),
                    true,
                )
            )
        }
        slidesAdapter.setItems(slides, true)
    }

    override fun onClick(v: View?) {
        // The clicked view is not checked, and navigation happens only once the view model answers
        // with a NavigationAction.
        emitViewEvent(OnboardingContract.Action.Start)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.DisplayScreen -> {
                // Only "home" and "auth" are handled, and any other screen name is ignored without
                // navigating. "home" uses the factory defaults, so openGoTab is false and no
                // milestone data is passed.
                when (action.screenName) {
                    "home" -> findNavController().navigate(OnboardingDirections.toDisplayHome())
                    "auth" -> {
                        // A new NavigationParams is built here, so the email-check argument is
                        // never null on this path.
                        val navParams = NavigationParams()
                        findNavController().navigate(OnboardingDirections.toDisplayEmailCheck(navParams))
                    }
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

}
