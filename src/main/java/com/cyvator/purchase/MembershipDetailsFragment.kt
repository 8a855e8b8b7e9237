/*
 * Shows membership payment details in a screen whose title and subtitle come from navigation
 * arguments once the view is ready. Each view state sets the error message and replaces the
 * recycler content with exactly one row: a loading placeholder or a payment info item. refresh()
 * emits a Load action to the view model built by the injected factory.
 */
package com.cyvator.purchase

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.cyvator.billing.detail.item.PaymentInfoItem
import com.cyvator.binding2.StateBindingBase
import com.cyvator.core.RefreshableScreen
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.loading.LoadingItem
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.purchase.MembershipDetailsContract
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.FragmentBindingDelegate

class MembershipDetailsFragment(
    viewModelFactory: ViewModelFactory<MembershipDetailsContract.ViewModel>
) : MvpFragment<MembershipDetailsContract.ViewState, MembershipDetailsContract.Action>(),
    RefreshableScreen {

    override val viewModel: MembershipDetailsContract.ViewModel by viewModels { viewModelFactory }

    override val binding: StateBindingBase by FragmentBindingDelegate<StateBindingBase>(
        R.layout.fragment_membership_details
    )

    /**
     * The args delegate is read on each access through navArgs, so reading it on a fragment with
     * no arguments throws.
     */
    private val argsDelegate = navArgs<MembershipDetailsFragmentArgs>()

    private val navArgs: MembershipDetailsFragmentArgs get() = argsDelegate.value

    private val adapter = CarouselAdapter()

    override fun onViewReady() = binding.run {
        setCallbacks(this@MembershipDetailsFragment)
        setTitle(navArgs.membershipName)
        setSubtitle(navArgs.priceDescription)
        with(recycler) {
            layoutManager = LinearLayoutManager(context)
            // The qualified this is needed because inside with(recycler) a bare adapter would
            // resolve to the RecyclerView's own property.
            adapter = this@MembershipDetailsFragment.adapter
        }
    }

    override fun onViewStateUpdate(state: MembershipDetailsContract.ViewState) {
        binding.setErrorMessage(state.error)
        mutableListOf<StatsItem<*>>().apply {
            // Loading takes precedence: while isLoading is true, billingDetails is not shown, even
            // if present.
            if (state.isLoading) {
                add(LoadingItem(layoutRes = R.layout.item_loading_billing_detail))
            } else {
                add(
                    PaymentInfoItem(
                        details = state.billingDetails,
                        titleRes = R.string.membership_payment_title
                    )
                )
            }
        }.also { adapter.setItems(it, true) }
    }

    override fun refresh() = emitViewEvent(MembershipDetailsContract.Action.Load)
}
