/*
 * Shows the user's purchases and subscriptions as one scrolling list and turns taps into view
 * events for the view model. Each new view state either empties the adapter while loading or
 * rebuilds the whole row list. When the state carries an error, a single retry row takes the
 * list's place. Navigation actions from the view model are routed by screen name to nav-graph
 * destinations, a custom tab for a members web page, or the store's subscription settings page.
 * onViewReady must bind the custom tab and register it with the lifecycle before any web page can
 * be opened through it.
 */
package com.cyvator.purchase

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.api.brand.Brand
import com.cyvator.api.entities.Purchase
import com.cyvator.binding2.PurchasesBindingBase
import com.cyvator.booking.items.ErrorRetryItem
import com.cyvator.core.ConfirmListener
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.mvp.NavigationAction
import com.cyvator.core.purchase.MyPurchasesContract
import com.cyvator.core.purchase.MyPurchasesContract.Action.Close
import com.cyvator.core.purchase.MyPurchasesContract.Action.Load
import com.cyvator.core.purchase.MyPurchasesContract.Action.Refresh
import com.cyvator.core.purchase.MyPurchasesContract.Action.Restore
import com.cyvator.core.purchase.MyPurchasesContract.Action.ViewMembership
import com.cyvator.cyclebar.R
import com.cyvator.purchase.items.CreditItem
import com.cyvator.purchase.items.PackageSectionItem
import com.cyvator.purchase.items.PurchaseItem
import com.cyvator.purchase.items.PurchasesActionsItem
import com.cyvator.purchase.items.SubscriptionItem
import com.cyvator.purchase.items.SubscriptionsActionsItem
import com.cyvator.validation.ValidationMessage
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.ChromeCustomTab

class MyPurchasesFragment(
    viewModelFactory: ViewModelFactory<MyPurchasesContract.ViewModel>,
) : MvpFragment<MyPurchasesContract.ViewState, MyPurchasesContract.Action>(), ConfirmListener {
    /**
     * The view model is created lazily through the factory passed to the constructor.
     */
    override val viewModel: MyPurchasesContract.ViewModel by viewModels { viewModelFactory }
    override val binding: PurchasesBindingBase by FragmentBindingDelegate<PurchasesBindingBase>(R.layout.fragment_my_purchases)
    private val adapter = CarouselAdapter()
    /**
     * Bound to the context and added as a lifecycle observer in onViewReady, and openMembershipWeb
     * relies on that setup.
     */
    private val customTab = ChromeCustomTab(false)

    override fun onViewReady() {
        customTab.bind(requireContext())
        lifecycle.addObserver(customTab)

        // Both empty-state buttons send the same Restore and Close events that the actions row in
        // the list sends.
        binding.emptyPurchases.retryButton.setOnClickListener { emitViewEvent(Restore) }
        binding.emptyPurchases.historyButton.setOnClickListener { emitViewEvent(Close) }

        // Hands this fragment to the binding as its presenter so the layout can reach it.
        binding.setPresenter(this)

        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapter
    }

    override fun onViewStateUpdate(state: MyPurchasesContract.ViewState) {
        with(binding) {
            setLoading(state.isLoading)
            setHasItems(!state.isPurchaseEnabled)
            setPurchasesVisible(state.error != null)

            // While loading, the list is emptied rather than rebuilt, so earlier rows are not
            // shown during a load.
            if (state.isLoading) {
                adapter.clear()
            } else {
                buildItems(state)
            }
        }
    }

    override fun onNavigationAction(action: NavigationAction) {
        // Only DisplayScreen actions with one of five known screen names are handled here, and any
        // other name or action type goes to the base class. The data payload is cast per screen,
        // so "membership" needs a Purchase and "web" needs a String location id, or the cast
        // throws.
        when (action) {
            is NavigationAction.DisplayScreen -> when (action.screenName) {
                "membership" -> navigateToMembership(action.data as Purchase)
                "web" -> openMembershipWeb(action.data as String)
                "plans" -> navigateToPlans()
                "history" -> navigateToHistory()
                "settings" -> openSubscriptionSettings()
                else -> super.onNavigationAction(action)
            }
            else -> super.onNavigationAction(action)
        }
    }

    /**
     * Rebuilds every row on each non-loading state. For example, with no error, two purchases,
     * three floating credits and one subscription give a section header, two purchase rows, a
     * credit row, the actions row, the GO header, one subscription row and the subscriptions
     * actions row, which is eight items.
     */
    private fun buildItems(state: MyPurchasesContract.ViewState) {
        val onMembershipClick: (Purchase) -> Unit = ::onViewMembershipClick
        val onActionRestoreClick = { emitViewEvent(Restore) }
        val onActionCloseClick = { emitViewEvent(Close) }
        val onActionLoadClick = { emitViewEvent(Load) }

        val items = mutableListOf<StatsItem<*>>()
        if (state.error == null) {
            // The empty view shows only when both lists are null or empty, and the rows below are
            // still built in that case.
            binding.setEmptyVisible(state.purchases.isNullOrEmpty() && state.subscriptions.isNullOrEmpty())

            items.add(PackageSectionItem(state.studioName))
            items.addAll(state.purchases!!.map { PurchaseItem(it, onMembershipClick) })

            // A credit row is added only for a positive count, so zero or negative credits add
            // nothing.
            if (state.floatingCredits > 0) {
                items.add(CreditItem(state.floatingCredits))
            }

            items.add(
                PurchasesActionsItem(
                    onActionRestoreClick,
                    onActionCloseClick,
                    state.isPurchaseEnabled
                )
            )

            // The GO header and the subscriptions actions row use the same check, so they appear
            // together around the subscription rows or not at all.
            if (!state.subscriptions.isNullOrEmpty()) {
                items.add(PackageSectionItem("GO"))
            }

            items.addAll(state.subscriptions!!.map(::SubscriptionItem))

            if (!state.subscriptions.isNullOrEmpty()) {
                items.add(
                    SubscriptionsActionsItem(onActionLoadClick)
                )
            }
        } else {
            // The retry row replaces the whole list and calls onConfirm, which emits Refresh rather
            // than the Restore sent by the empty-state retry button.
            items.add(
                ErrorRetryItem(
                    ValidationMessage.Res(R.string.error_generic_title),
                    ValidationMessage.Res(R.string.error_generic_subtitle),
                    ValidationMessage.Res(R.string.retry),
                    ::onConfirm
                )
            )
        }

        adapter.setItems(items, true)
    }

    private fun onViewMembershipClick(purchase: Purchase) {
        emitViewEvent(ViewMembership(purchase))
    }

    private fun navigateToPlans() {
        findNavController().navigate(PurchaseNavigationDirections.actionToPackages())
    }

    private fun navigateToHistory() {
        findNavController().navigate(PurchaseNavigationDirections.actionToHistory())
    }

    private fun navigateToMembership(purchase: Purchase) {
        // Passes the package name, or an empty string when the purchase has no package, together
        // with the price string resolved against this fragment's resources.
        findNavController().navigate(
            PurchaseNavigationDirections.actionDisplayMembershipDetails(
                purchase.purchasedPackage?.name.orEmpty(),
                purchase.getPriceString().resolveString(resources),
            )
        )
    }

    // Brand-specific members portal for the location; unknown brands fall back to the corporate site
    private fun openMembershipWeb(locationId: String) {
        // The brand's slug is lowercased before matching, and each known slug puts locationId into
        // a location_id query parameter.
        val url = when (Brand.fromSlug("cycleBar").slug.lowercase()) {
            "purebarre" -> "https://members.studio-alpha.example/account/memberships?location_id=$locationId"
            "yogasix" -> "https://members.studio-bravo.example/account/memberships?location_id=$locationId"
            "stride" -> "https://members.studio-charlie.example/account/memberships?location_id=$locationId"
            "stretchlab" -> "https://members.studio-delta.example/account/memberships?location_id=$locationId"
            "cyclebar" -> "https://members.studio-echo.example/account/memberships?location_id=$locationId"
            "akt" -> "https://members.studio-foxtrot.example/account/memberships?location_id=$locationId"
            "bft" -> "https://members.studio-alpha.example/account/memberships?location_id=$locationId"
            "rowhouse" -> "https://members.studio-golf.example/account/memberships?location_id=$locationId"
            "clubpilates" -> "https://members.studio-hotel.example/account/memberships?location_id=$locationId"
            else -> "https://www.fitness-group.example/"
        }

        // Uses the custom tab that onViewReady bound and registered with the lifecycle.
        customTab.open(url)
    }

    private fun openSubscriptionSettings() {
        // Opens the store's subscription page through an implicit VIEW intent. If no app can
        // handle it, the exception is caught and only printed, so the tap has no visible effect.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/account/subscriptions?package=" + "com.example.app"
                    )
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Called by the error retry row built in buildItems, and sends Refresh to the view model.
     */
    override fun onConfirm() {
        emitViewEvent(Refresh)
    }
}
