/*
 * Shows the user's past purchases as a divided vertical list and can be refreshed on request. Each
 * view state from the view model arrives in onViewStateUpdate and goes to renderState. renderState
 * sets the loading, error and empty flags on the binding, picks the footer text and replaces the
 * adapter's items. onViewReady wires the recycler to the one adapter field that renderState later
 * fills. refresh sends only a Refresh event, and the new data comes back through the same state
 * path.
 */
package com.cyvator.purchase

import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.cyvator.core.RefreshableScreen
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.core.mvp.MvpFragment
import com.cyvator.core.purchase.PurchaseHistoryContract
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ScreenBaseBinding as FragmentPerformanceHistoryBinding
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.purchase.items.PurchaseHistoryItem
import com.cyvator.viewbinding.FragmentBindingDelegate

internal class PurchaseHistoryFragment(
    viewModelFactory: ViewModelFactory<PurchaseHistoryContract.ViewModel>
) : MvpFragment<PurchaseHistoryContract.ViewState, PurchaseHistoryContract.Event>(),
    RefreshableScreen {

    override val viewModel by viewModels<PurchaseHistoryContract.ViewModel> {
        viewModelFactory
    }
    override val binding by FragmentBindingDelegate<FragmentPerformanceHistoryBinding>(R.layout.fragment_performance_history)
    /**
     * One adapter per fragment instance, shared by onViewReady and renderState.
     */
    private val adapter = CarouselAdapter()

    override fun onViewStateUpdate(viewState: PurchaseHistoryContract.ViewState) {
        renderState(viewState)
    }

    override fun onViewReady() {
        with(binding) {
            recycler.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@PurchaseHistoryFragment.adapter

                // The keyline dimension is applied as the same padding on all four sides.
                resources.getDimension(R.dimen.keyline_1).toInt().let {
                    setPadding(it, it, it, it)
                }

                // The divider drawable replaces the decoration's default before the decoration is
                // attached.
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    setDrawable(requireContext().resources.getDrawable(R.drawable.divider))
                }.let { decor ->
                    setDecorationIfNotPresent(decor)
                }
            }

            setLabel(getString(R.string.title_purchase_history))
            setModel(this@PurchaseHistoryFragment)
        }
    }

    override fun refresh() = emitViewEvent(PurchaseHistoryContract.Event.Refresh)

    protected fun renderState(state: PurchaseHistoryContract.ViewState) {
        with(binding) {
            setFlagged(state.isLoading)
            // An error sets the enabled flag; the visible flag means loading has finished and the
            // list is empty.
            isEnabled = state.errorMessage != null
            isVisible = !state.isLoading && state.purchases.isEmpty()

            footer.apply {
                // An error takes priority over the empty-list text. Example: not loading, no
                // purchases and error "Timeout" shows only that message. When neither flag is set,
                // the footer is left as it was.
                if (isEnabled) {
                    setMessage(state.errorMessage)
                } else if (isVisible) {
                    setTitle(getString(R.string.empty_purchase_history_title))
                    setMessage(getString(R.string.empty_purchase_history_subtitle))
                }
            }
        }

        // Items are replaced on every state, loading included, so an empty list while loading
        // clears the rows shown before.
        state.purchases.map { PurchaseHistoryItem(it) }.let {
            adapter.setItems(it, animate = true)
        }
    }
}
