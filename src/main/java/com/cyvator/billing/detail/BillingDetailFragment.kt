/*
 * Shows a user's banking and payment details as a two-row list and sends them to the matching edit
 * screens. The fragment emits view events to its view model, receives ViewState updates in
 * onViewStateUpdate, and rebuilds the adapter's items from each state. Taps on either row navigate
 * through BillingDetailDirections with the current state's details, and a DisplayScreen action
 * named banking_default_alert opens an alert dialog.
 */
package com.cyvator.billing.detail

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.billing.detail.item.BankingInfoItem
import com.cyvator.billing.detail.item.PaymentInfoItem
import com.cyvator.core.CommonAlertDialog
import com.cyvator.core.Refreshable
import com.cyvator.core.billing.detail.BillingDetailContract
import com.cyvator.core.billing.detail.BillingDetailContract.ViewAction
import com.cyvator.core.billing.detail.BillingDetailContract.ViewAction.Confirm
import com.cyvator.core.billing.detail.BillingDetailContract.ViewAction.Dismiss
import com.cyvator.core.billing.detail.BillingDetailContract.ViewState
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.loading.LoadingItem
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.mvp.NavigationAction.DisplayScreen
import com.cyvator.cyclebar.R
import com.cyvator.binding2.CoordinatorListBinding as FragmentBillingDetailBinding
import com.cyvator.viewbinding.FragmentBindingDelegate

class BillingDetailFragment(
    viewModelFactory: ViewModelFactory<BillingDetailContract.ViewModel>
) : MvpFragment<ViewState, ViewAction>(),
    Refreshable {

    override val viewModel: BillingDetailContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentBillingDetailBinding by FragmentBindingDelegate(R.layout.fragment_billing_detail)

    private val adapter: CarouselAdapter = CarouselAdapter()

    /**
     * Once set to true, nothing in this class sets it back, so it keeps that value for the life of
     * the fragment instance.
     */
    private var isBankingOnly: Boolean = false

    override val boundView: View
        get() = binding.mAppbar

    override fun onViewReady() {
        super.onViewReady()

        with(binding) {
            mList.layoutManager = LinearLayoutManager(mList.context)
            mList.adapter = adapter
            // The binding receives this fragment as both session and navigator, while the list
            // uses the shared adapter.
            setSession(this@BillingDetailFragment)
            setNavigator(this@BillingDetailFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every return to the foreground emits Dismiss to the view model.
        emitViewEvent(Dismiss)
    }

    override fun refresh() {
        // A refresh request is forwarded to the view model as Confirm.
        emitViewEvent(Confirm)
    }

    override fun onViewStateUpdate(state: ViewState) {
        super.onViewStateUpdate(state)

        binding.setLoading(state.isError)

        val stateItems = ArrayList<StatsItem<*>>()
        // While loading, one placeholder row replaces both detail rows; otherwise banking comes
        // first and payment second, each with its own tap handler.
        if (state.isLoading) {
            stateItems.add(LoadingItem(R.layout.item_loading_billing_detail))
        } else {
            stateItems += BankingInfoItem(state.bankingDetails) {
                onBankingInfoCtaClicked()
            }
            stateItems += PaymentInfoItem(state.billingDetails) {
                onPaymentInfoCtaClicked()
            }
        }

        // Both options are still unset, so the next one chosen becomes the first option
        if (state.bankingDetails?.isDefault == false && state.billingDetails?.isDefault == false) {
            // This check runs on every state, even while loading; a null details object makes its
            // side fail, because null is not equal to false, so the flag stays unchanged.
            isBankingOnly = true
        }

        adapter.setItems(stateItems, true)
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is DisplayScreen ->  {
                when (action.screenName) {
                    "banking_default_alert" -> {
                        // A data value that is not a String becomes null and falls back to the
                        // default alert text.
                        val description = action.data as? String
                        showBankingAlert(description)
                    }
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Reads billing details from the view model's state at tap time, not from the state that built
     * the row.
     */
    private fun onPaymentInfoCtaClicked() {
        findNavController().navigate(
            BillingDetailDirections.displayUpdateBillingDetails(
                referringScreen = "Billing Details Screen",
                isFirstOption = isBankingOnly,
                billingDetails = viewModel.state.billingDetails
            )
        )
    }

    private fun onBankingInfoCtaClicked() {
        findNavController().navigate(
            BillingDetailDirections.displayUpdateBankingDetails(
                referringScreen = "Billing Details Screen",
                isFirstOption = isBankingOnly,
                billingDetails = viewModel.state.bankingDetails
            )
        )
    }

    private fun showBankingAlert(description: String?) {
        // Empty and null descriptions both fall back to the default banking alert text.
        val subtitle = if (description.isNullOrEmpty()) {
            getString(R.string.banking_alert_default_text)
        } else {
            description
        }
        CommonAlertDialog.newInstance(
            subtitle,
            getString(R.string.banking_alert_button_text),
            true,
            parentFragmentManager
        )
    }
}
