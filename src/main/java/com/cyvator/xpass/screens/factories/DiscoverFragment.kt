/*
 * Shows a list of brands and opens a brand screen when one is chosen. setupViews subscribes to
 * four events of DiscoverViewModel, builds a BrandAdapter that reports clicks back to that view
 * model, then calls refresh. refresh shows the current list and signals a load, and that signal
 * makes this fragment call fetchBrands. The fetched list and the filtered list each replace the
 * adapter's items, and a selected brand goes as an extra to the brand screen.
 */
package com.cyvator.xpass.screens.factories

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.DiscoverBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import com.cyvator.xpass.screens.factories.adapters.BrandAdapter

class DiscoverFragment(
    viewModelFactory: ViewModelFactory<DiscoverViewModel>
) : BaseFragment(R.layout.xpass_fragment_discover) {
    /**
     * Assigned in setupViews; if either list observer runs before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BrandAdapter

    private val viewModel by viewModels<DiscoverViewModel> { viewModelFactory }
    private val binding by viewBinding(DiscoverBinding::bind)

    override fun setupViews() {
        viewModel.loadingState.observe(viewLifecycleOwner, loadViewObserver)
        viewModel.brands.observe(viewLifecycleOwner, brandsObserver)
        viewModel.brandSelected.observe(viewLifecycleOwner, brandClickObserver)
        viewModel.filteredBrands.observe(viewLifecycleOwner, filteredBrandsObserver)

        // The view model is the click listener, and the scope is passed as a lambda rather than as
        // a value.
        adapter = BrandAdapter(viewModel) { lifecycleScope }
        binding.rvDiscover.adapter = adapter

        viewModel.refresh()
    }

    override fun onBackPressed() {
        FragmentNavigator.instance.popBackStack(this)
    }

    /**
     * The load signal carries no data; it only triggers the backend fetch.
     */
    private val loadViewObserver = Observer<Void?> {
        CrashLogger.log("handleLoadView")

        viewModel.fetchBrands()
    }

    private val brandsObserver = Observer<List<XpassDiscoverBrandModel>> { models ->
        CrashLogger.log("handleLoadBrands")

        adapter.setItems(models)
    }

    private val brandClickObserver = Observer<XpassDiscoverBrandModel?> { model ->
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_brand_fragment, model)
    }

    private val filteredBrandsObserver = Observer<List<XpassDiscoverBrandModel>> { models ->
        adapter.setItems(models)
    }
}
