/*
 * Shows the promo offer screen and turns its view model's one-shot events into navigation. Taps on
 * the close button, the maybe-later label and the redeem button go to PromoViewModel. The view
 * model answers through four LiveEvent streams, which setupViews subscribes to with the view
 * lifecycle owner so the observers end with the view. Each observer logs a breadcrumb through
 * CrashLogger before it acts: close pops this fragment, a card event opens the add-card screen, a
 * purchase event opens the purchase screen with its model, and an error opens the alert screen.
 */
package com.cyvator.xpass.screens.promo

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.cyvator.binding2.OfferCardBinding
import com.cyvator.cyclebar.R
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassPurchaseModel

class PromoFragment(
    viewModelFactory: ViewModelFactory<PromoViewModel>
) : BaseFragment(R.layout.xpass_promo_fragment) {
    private val viewModel by viewModels<PromoViewModel> { viewModelFactory }
    private val viewBinding by viewBinding(OfferCardBinding::bind)

    private val closeObserver: Observer<Void> = Observer {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this)
    }
    private val errorObserver: Observer<String> = Observer { message ->
        CrashLogger.log("handleShowError")
        val xpassAlertModel = XpassAlertModel.createError(message)
        // The error alert's button is configured before the model is handed to the alert screen as
        // the navigation extra.
        xpassAlertModel.setButton(0)
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_alert_fragment, xpassAlertModel)
    }
    private val showCardObserver: Observer<Void> = Observer {
        CrashLogger.log("handleShowCard")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_add_card_fragment)
    }
    private val purchaseObserver: Observer<XpassPurchaseModel> = Observer {
        CrashLogger.log("handleShowPurchase")
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_purchase_fragment, it)
    }

    /**
     * This must run after the layout is inflated, because viewBinding binds the inflated view and
     * observe needs viewLifecycleOwner.
     */
    override fun setupViews() = viewBinding.run {
        closeButton.setOnClickListener {
            viewModel.onCloseClicked()
        }
        maybeLaterLabel.setOnClickListener {
            viewModel.onSkipClicked()
        }
        redeemButton.setOnClickListener {
            viewModel.onBuyClicked()
        }
        viewModel.closeEvent.observe(viewLifecycleOwner, closeObserver)
        viewModel.showCardEvent.observe(viewLifecycleOwner, showCardObserver)
        viewModel.purchaseEvent.observe(viewLifecycleOwner, purchaseObserver)
        viewModel.errorEvent.observe(viewLifecycleOwner, errorObserver)
    }

    /**
     * System back pops the fragment directly, the same result as closeEvent, without going through
     * the view model.
     */
    override fun onBackPressed() {
        FragmentNavigator.instance.popBackStack(this)
    }
}
