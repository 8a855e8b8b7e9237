/*
 * Shows a purchase screen for the subscription plan passed in the navigation arguments. When the
 * view is ready, it hands the plan to the view model. It then renders the title and subtitle from
 * the plan held in each view state. A retry starts the purchase through the hosting activity.
 */
package com.cyvator.video

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.common.ui.screen.NoStatusBarScreen
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.video.PurchaseSubscriptionContract
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.VideoBindingBase as FragmentPurchaseVodBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class PurchaseSubscriptionFragment(
    viewModelFactory: ViewModelFactory<PurchaseSubscriptionContract.ViewModel>
) : MvpFragment<PurchaseSubscriptionContract.ViewState, PurchaseSubscriptionContract.Event>(),
    NoStatusBarScreen,
    PurchaseSubscriptionView {

    override val viewModel by viewModels<PurchaseSubscriptionContract.ViewModel> { viewModelFactory }
    private val bindingDelegate = FragmentBindingDelegate<FragmentPurchaseVodBinding>(R.layout.fragment_purchase_vod)
    override val binding by bindingDelegate
    private val navArgs by navArgs<PurchaseSubscriptionFragmentArgs>()

    override fun onViewStateUpdate(viewState: PurchaseSubscriptionContract.ViewState) {
        renderState(viewState)
    }

    override fun onViewReady() {
        super.onViewReady()
        binding.setVideoViewModel(this)
        emitViewEvent(PurchaseSubscriptionContract.Event.SetPlan(navArgs.plan))
    }

    private fun renderState(viewState: PurchaseSubscriptionContract.ViewState) {
        // Base handling runs first, then this screen's bindings.
        // The isPlaying flag is driven by the loading state.
        binding.setPlaying(viewState.loading)

        // When the state holds no plan, the title and subtitle keep their previous values.
        viewState.plan?.let { plan: PlanDto ->
            val hasTrial = plan.trialPeriodDays > 0
            val name = plan.name

            if (hasTrial) {
                // The price is passed as amount and currency joined by a space; for example, 9.99
                // and USD give "9.99 USD".
                binding.setTitle(getString(
                    R.string.subscription_purchase_message,
                    name,
                    "${plan.amount} ${plan.currency}"
                ))

                binding.setSubtitle(getString(
                    R.string.videos_free_trial_button,
                    name
                ))
            } else {
                binding.setTitle(getString(R.string.subscription_purchase_message_no_trial))
                binding.setSubtitle(getString(R.string.subscribe))
            }
        }
    }

    override fun onRetry() {
        // requireActivity throws if the fragment is not attached, so retry only works while it is
        // attached to an activity.
        emitViewEvent(PurchaseSubscriptionContract.Event.Purchase(requireActivity()))
    }
}
