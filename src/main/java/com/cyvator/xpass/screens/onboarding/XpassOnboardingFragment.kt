/*
 * Shows the onboarding carousel as a dialog fragment driven by the view model's signals.
 * onContentReady wires debounced buttons to view-model calls, attaches one observer per signal,
 * then calls loadView, whose signal builds the carousel and sign-in text. Pager callbacks report
 * page selection and scroll state back to the view model. It answers with label, next-page, close
 * or login signals, which update the pager, open the login page in a custom tab or pop this
 * fragment.
 */
package com.cyvator.xpass.screens.onboarding

import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.listadapter.core.CarouselAdapter
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.CarouselBinding4
import com.cyvator.widget.ChromeCustomTab
import com.google.android.material.tabs.TabLayoutMediator
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.styled
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.OnboardingPage
import com.cyvator.xpass.screens.onboarding.adapter.OnboardingAdapter
import kotlinx.coroutines.MainScope

class XpassOnboardingFragment(viewModelFactory: ViewModelFactory<OnboardingViewModel2>) :
    BaseDialogFragment(R.layout.xpass_fragment_onboarding) {

    override fun onContentReady() {
        val viewBinding = binding
        // Clicks are debounced in the view's lifecycle scope, or in a main scope when the view has no owner
        viewBinding.pagerNextButton.let { button ->
            val scope = button.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            // Each button ignores repeat taps within 500 ms; next passes the current pager index
            // so the view model can choose between advancing and login.
            button.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.onNextTapped(viewBinding.carousel.currentItem)
            })
        }
        viewBinding.loginButton.let { button ->
            val scope = button.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            button.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.emitLoginBrand()
            })
        }
        viewBinding.closeButton.let { button ->
            val scope = button.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            button.setOnClickListener(DebouncedClickListener(500L, scope) {
                viewModel.onCloseTapped()
            })
        }
        // All observers are attached before loadView is called, so setupCarousel and
        // bindSignInText run through loadViewObserver.
        viewModel.loadViewSignal.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.loginBrandSignal.observe(viewLifecycleOwner, loginObserver)
        viewModel.closeSignal.observe(viewLifecycleOwner, closeObserver)
        viewModel.nextPageSignal.observe(viewLifecycleOwner, nextPageObserver)
        viewModel.redeemSignal.observe(viewLifecycleOwner, redeemObserver)
        viewModel.buttonLabelSignal.observe(viewLifecycleOwner, pageLabelObserver)
        viewModel.loadView()
        chromeTab.bind(requireContext())
        // Registering the tab as a lifecycle observer lets it receive this fragment's lifecycle
        // events.
        lifecycle.addObserver(chromeTab)
    }

    /**
     * Observers are fields, and viewModel and binding are only read when a signal arrives.
     */
    private val loadViewObserver = Observer<Void> {
        setupCarousel()
        bindSignInText()
    }
    private val closeObserver = Observer<Void> {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this)
    }
    private val nextPageObserver = Observer<Int> { position ->
        CrashLogger.log("handleTapNext")
        binding.carousel.setCurrentItem(position, true)
    }
    private val loginObserver = Observer<String> { brandString ->
        CrashLogger.log("handleTapLogin")
        // The login page opens before this fragment is popped.
        openLoginUrl(brandString)
        FragmentNavigator.instance.popBackStack(this)
    }

    private val redeemObserver = Observer<Void> {
        CrashLogger.log("handleRedeemOffer")
        // This fragment is popped first, then the promo offer screen is opened from it.
        FragmentNavigator.instance.popBackStack(this)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_offer_promo_fragment)
    }

    private val pageLabelObserver = Observer<Int> {
        CrashLogger.log("handlePagChange")
        // it is the button title string resource of the selected OnboardingPage.
        binding.pagerNextButton.text = requireContext().getText(it)
    }

    private fun openLoginUrl(brandString: String) {

        // The lowercased brand from the view model fills the brand query parameter.
        val url =
            "https://members.studio-portal.example/auth/login?mobile=true&brand=${brandString}"
        chromeTab.open(url)
    }

    private fun bindSignInText() {
        val context = binding.loginButton.context
        // The label is the first string followed by the second one colored black.
        binding.loginButton.text = SpannableStringBuilder(
            context.getString(R.string.xpass_onboarding_signin_text1)
        ).append(
            context.styled(
                context.getString(
                    R.string.xpass_onboarding_signin_text2
                ),
                color = ContextCompat.getColor(context, R.color.black)
            )
        )
    }

    private fun setupCarousel() {
        binding.carousel.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.carousel.adapter = carouselAdapter
        // The callback keeps its own scroll state and selected page, because onPageScrolled
        // reports neither.
        binding.carousel.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var scrollState: Int = 0
            private var selectedPage: Int = 0

            // Updating the pager next button text
            override fun onPageSelected(position: Int) {
                // Stored for the last-page check on later scroll events.
                selectedPage = position
                viewModel.updatePageLabel(position)
            }

            // Detecting right to left swipe
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll step; the view model closes only if the user drags while
                // the scroll position stays on the final page.
                viewModel.onCarouselScrolled(
                    selectedPage = selectedPage,
                    position = position,
                    isDragging = scrollState.isDragging()
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Updated on each state change so isDragging reflects the current gesture.
                scrollState = state
            }

            private fun Int.isDragging() = this == ViewPager2.SCROLL_STATE_DRAGGING
        })

        TabLayoutMediator(
            binding.pageControl,
            binding.carousel,
            TabLayoutMediator.TabConfigurationStrategy { tab, position -> }).attach()
        // One item per OnboardingPage in enum order, so pager positions match the indices the view
        // model uses.
        carouselAdapter.setItems(OnboardingPage.values().map { OnboardingAdapter(it) }, true)
    }

    /**
     * Created lazily through the supplied factory on first access in onContentReady.
     */
    private val viewModel: OnboardingViewModel2 by viewModels { viewModelFactory }
    private val binding: CarouselBinding4 by viewBinding(CarouselBinding4::bind)
    private val chromeTab = ChromeCustomTab(false)
    private val carouselAdapter = CarouselAdapter()

}
