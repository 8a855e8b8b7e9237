/*
 * Runs the package purchase screen. On start it asks the view model to load the package named in
 * the navigation args. Each ViewState that comes back is turned into flags on stateController and
 * a rebuilt list of summary rows in the carousel adapter. Taps on those rows send Events back to
 * the view model. The view model's navigation actions open the add-payment screens, the terms
 * screen, or a confirmation dialog that closes the screen.
 */
package com.cyvator.purchase

import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.Studio
import com.cyvator.billing.detail.item.BankingInfoItem
import com.cyvator.billing.detail.item.PaymentInfoItem
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.LifecycleScreen
import com.cyvator.core.WarningDialogFragment
import com.cyvator.core.account.wrappers.PackageDto
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.PurchaseContract
import com.cyvator.core.purchase.PurchaseContract.Event
import com.cyvator.core.purchase.PurchaseContract.ViewState
import com.cyvator.cyclebar.R
import com.cyvator.binding2.PurchaseBindingBase as FragmentPurchaseBinding
import com.cyvator.logic.preferences.AppPreferences
import com.cyvator.logic.preferences.FitnessWarning
import com.cyvator.purchase.items.PriceSectionItem
import com.cyvator.purchase.items.PriceTotalItem
import com.cyvator.purchase.items.PromoCodeItem
import com.cyvator.viewbinding.FragmentBindingDelegate
import java.util.Locale
import javax.inject.Inject

class PurchaseFragment(viewModelFactory: ViewModelFactory<PurchaseContract.ViewModel>) :
    MvpFragment<ViewState, Event>(), LifecycleScreen {

    /**
     * Built lazily from the factory passed to the constructor, so the fragment must be created
     * with that factory.
     */
    override val viewModel: PurchaseContract.ViewModel by viewModels { viewModelFactory }

    override val binding: FragmentPurchaseBinding by FragmentBindingDelegate<FragmentPurchaseBinding>(R.layout.fragment_purchase)

    private val args: PurchaseFragmentArgs by navArgs()
    /**
     * Both adapter and stateController live as long as the fragment and are attached to the
     * binding and the list in onViewReady.
     */
    private val adapter = CarouselAdapter()
    private val stateController = PurchaseViewModel2()

    /**
     * Injected after construction; it is read only when the post-purchase warning is considered.
     */
    @Inject
    lateinit var preferenceStore: AppPreferences

    override val boundView: View get() = binding.coordinator

    override fun onViewReady() {
        // Title and subtitle are copied into stateController before it is bound, so the layout
        // gets them when binding is set.
        stateController.input = args.packageTitle
        stateController.message = args.packageSubtitle
        binding.setViewModel(this)
        binding.setPurchaseViewModel(stateController)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PurchaseFragment.adapter
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        emitViewEvent(Event.LoadPackage(args.packageId))
    }

    /**
     * Only one branch runs, and loadingVisible wins over errorMessage. Summary rows, removeVisible
     * and cardVisible are only refreshed in the last branch, so they keep their old values while
     * loading or showing an error.
     */
    override fun onViewStateUpdate(state: ViewState) {
        with(stateController) {
            applyEnabled = state.isApplyEnabled
            applyVisible = state.processing

            when {
                state.loadingVisible -> {
                    this.loading = false
                    this.valid = true
                }
                state.errorMessage != null -> {
                    this.valid = false
                    this.loading = true
                }
                else -> {
                    this.valid = false
                    this.loading = false
                    this.removeVisible = state.paymentDetails != null
                    val details = state.packageDetails
                    val detail = details?.packageDetail

                    // True only when both the package details and their packageDetail exist and
                    // the package is free.
                    cardVisible = details != null && detail != null && detail.isFree
                    buildSummaryItems(state)
                }
            }
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        when (action) {
            is NavigationAction.CloseScreenWithResults -> showPurchaseConfirmation(action.data as Studio)
            is NavigationAction.DisplayScreen -> {
                // These screen names must match the strings the view model sends. Any other name
                // falls through to the base handling.
                when (action.screenName) {
                    "add_credit_payment_method" ->
                        navigateToCreditPayment(action.data as PackageDto)
                    "add_bank_payment_method" -> navigateToBankPayment(action.data as PackageDto)
                    else -> super.onNavigationAction(action)
                }
            }
            else -> super.onNavigationAction(action)
        }
    }

    private fun showPurchaseConfirmation(studio: Studio) {
        val title = getString(R.string.purchase_confirmation_title)
        val message = getString(R.string.purchase_confirmation_message)
        val button = getString(R.string.purchase_confirmation_button)

        // Confirming shows the optional studio warning first and then leaves the screen.
        ConfirmationDialog.newInstance(title, message, button, parentFragmentManager).setOnConfirm {
            showPostPurchaseNotice(studio)
            findNavController().navigateUp()
        }
    }

    private fun showPostPurchaseNotice(studio: Studio) {
        // Only studios with the laFitness flag and a non-null warning get the dialog.
        if (!studio.laFitness) {
            return
        }

        studio.laFitnessWarning?.let {
            // The flag is kept per studio id and set right after the dialog is shown, so each
            // studio's warning appears once.
            if (preferenceStore.isActionFlagSet(studio.id, FitnessWarning.PURCHASE)) {
                return
            }

            WarningDialogFragment.show(it, parentFragmentManager)
            preferenceStore.setActionFlag(studio.id, FitnessWarning.PURCHASE)
        }
    }

    /**
     * If details, packageDetail or plan is missing, the list stays empty and the adapter is
     * cleared.
     */
    private fun buildSummaryItems(viewState: ViewState) {
        val items = mutableListOf<StatsItem<*>>()

        viewState.packageDetails?.let { details ->
            val detail = details.packageDetail ?: return@let
            val plan = details.plan ?: return@let

            // Payment and promo-code rows appear only for packages that are not free.
            if (!detail.isFree) {
                val bankInfo = viewState.paymentDetails
                // With no payment method on file, both the add-bank and add-card rows are offered.
                // With one on file, type "ach" shows the banking row and any other type shows the
                // card row.
                if (bankInfo == null) {
                    items.add(BankingInfoItem(null) { onBankingInfoCtaClicked() })
                    items.add(PaymentInfoItem(null) { onPaymentInfoCtaClicked() })
                } else {
                    if (bankInfo.type == "ach")
                        items.add(BankingInfoItem(bankInfo) { onBankingInfoCtaClicked() })
                    else
                        items.add(PaymentInfoItem(bankInfo) { onPaymentInfoCtaClicked() })
                }

                items.add(
                    PromoCodeItem(viewState.promoCode) {
                        // The callback gets a pair of code and action. A removal is always sent,
                        // but an apply is sent only when the code is not blank.
                        if (it.second == PurchaseAction.REMOVE || it.first.isNotBlank()) {
                            emitViewEvent(Event.PurchasePackage(it.first))
                        }
                    }
                )
            }

            stateController.removeEnabled = detail.hasContract

            items.add(PriceSectionItem(getString(R.string.subtotal), plan.todaySubtotal?.formatted.orEmpty()))

            // The promo discount is list price minus today's subtotal. For example, 50.0 - 40.0 =
            // 10.0, which shows as "-$10.00". Zero or a negative result adds no row. Locale.US
            // keeps the decimal point whatever the device locale.
            val discount = detail.price!!.numeric - plan.todaySubtotal!!.numeric
            if (discount > 0)
                items.add(
                    PriceSectionItem(
                        getString(R.string.promo_code),
                        "-\$" + String.format(Locale.US, "%.2f", discount)
                    )
                )

            items.add(PriceSectionItem(getString(R.string.tax), plan.todayTax?.formatted.orEmpty()))
            // The terms checkbox mirrors viewState.processing and is enabled only when the package
            // has a contract. Toggling it sends SetProcessing, which comes back as the next state.
            items.add(
                PriceTotalItem(
                    title = getString(R.string.total),
                    price = plan.todayTotal?.formatted.orEmpty(),
                    termsAccepted = viewState.processing,
                    termsEnabled = detail.hasContract,
                    acceptTermsAction = { onAcceptTermsChecked(it) },
                    viewTermsAction = {
                        navigateToUrl(detail.contractUrl ?: "")
                    }
                )
            )
        }

        // Called on every non-loading, non-error state, even with an empty list.
        adapter.setItems(items, true)
    }

    private fun onPaymentInfoCtaClicked() {
        emitViewEvent(Event.AddCreditPayment)
    }

    private fun onBankingInfoCtaClicked() {
        emitViewEvent(Event.AddBankPayment)
    }

    /**
     * Both payment destinations get the same label, the package, the screen's title and subtitle,
     * and true.
     */
    private fun navigateToCreditPayment(packageDto: PackageDto) {
        findNavController().navigate(
            PaymentDirections.displayAddPayment("Payment Screen",
                packageDto, args.packageTitle, args.packageSubtitle, true
            )
        )
    }

    private fun navigateToBankPayment(packageDto: PackageDto) {
        findNavController().navigate(
            PaymentDirections.displayAddBank("Payment Screen",
                packageDto, args.packageTitle, args.packageSubtitle, true
            )
        )
    }

    private fun navigateToUrl(url: String) {
        findNavController().navigate(PaymentDirections.displayPurchaseTerms(url))
    }

    private fun onAcceptTermsChecked(isChecked: Boolean) {
        emitViewEvent(Event.SetProcessing(isChecked))
    }

    /**
     * Retry and CompletePurchase are sent from these overrides and are left for the view model to
     * handle.
     */
    override fun refresh() {
        emitViewEvent(Event.Retry)
    }

    override fun onConfirm() {
        emitViewEvent(Event.CompletePurchase)
    }
}
