/*
 * Runs a city search dialog in which typed text goes to FilterViewModel.setInputText and comes
 * back through inputLive as the autocomplete adapter's query, while autocompleteLive supplies the
 * suggestion rows. The close button asks the view model to apply the filters, and an emission on
 * paramsLive or clearLive pops this fragment off the back stack. The adapter is created in
 * onContentReady before any observer is registered, because two observers use that
 * late-initialized adapter.
 */
package com.cyvator.xpass.screens.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.binding2.AutocompleteHeaderBinding
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel
import com.cyvator.xpass.screens.filter.autocomplete.SearchAutocompleteAdapter
import kotlinx.coroutines.MainScope

class XpassCitySearchFragment constructor(viewModelFactory: ViewModelFactory<FilterViewModel>)
    : BaseDialogFragment(R.layout.xpass_fragment_city_search) {

    override fun onContentReady() {
        // The adapter receives a lambda rather than a scope, so lifecycleScope is only read when
        // the adapter asks for it.
        rvAutocompleteAdapter = SearchAutocompleteAdapter(viewModel) { lifecycleScope }
        viewBinding.autocomplete.rvAutocomplete.adapter = rvAutocompleteAdapter
        viewBinding.header.searchInput.requestFocus()
        // Requests suggestions right away, so the list can fill through autocompleteLive before
        // anything is typed.
        viewModel.reloadAutocomplete()
        viewBinding.autocomplete.rvAutocomplete.visibility = View.VISIBLE
        viewBinding.header.searchInput.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged forwards text, and each edit sends the whole current string; a
            // null Editable is skipped.
            override fun afterTextChanged(p: Editable?) { p?.let { viewModel.setInputText(it.toString()) }}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Falls back to a main scope when the button has no lifecycle owner
        val closeScope = ViewTreeLifecycleOwner.get(viewBinding.btnClose)?.lifecycleScope ?: MainScope()
        // Taps within 500 ms are debounced, and the click only applies the filters, since the
        // dialog is dismissed by the params or clear observers.
        viewBinding.btnClose.setOnClickListener(DebouncedClickListener(500L, closeScope) { viewModel.applyFilters() })
        viewModel.loadingLive.observe(viewLifecycleOwner, loadingObserver)
        viewModel.inputLive.observe(viewLifecycleOwner, inputObserver)
        viewModel.autocompleteLive.observe(viewLifecycleOwner, autocompleteObserver)
        viewModel.paramsLive.observe(viewLifecycleOwner, paramsObserver)
        viewModel.clearLive.observe(viewLifecycleOwner, clearObserver)
    }

    /**
     * Each loadingLive emission calls submitFilters, whatever its Boolean value.
     */
    private val loadingObserver = Observer<Boolean> { viewModel.submitFilters() }
    private val inputObserver = Observer<String> { str -> rvAutocompleteAdapter.setQuery(str) }
    private val autocompleteObserver = Observer<List<XpassSearchAutocompleteModel>> { list -> setAutocompleteItems(list) }
    /**
     * The emitted params are not read, because any emission just closes the dialog.
     */
    private val paramsObserver = Observer<XpassFilterParamsModel> { FragmentNavigator.instance.popBackStack(this) }
    private val clearObserver = Observer<Void?> { FragmentNavigator.instance.popBackStack(this) }

    /**
     * The view model is built by the constructor's factory and scoped to this fragment.
     */
    private val viewModel: FilterViewModel by viewModels { viewModelFactory }
    private val viewBinding by viewBinding(AutocompleteHeaderBinding::bind)
    /**
     * Reading this before onContentReady assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var rvAutocompleteAdapter: SearchAutocompleteAdapter

    private fun setAutocompleteItems(list: List<XpassSearchAutocompleteModel>) { rvAutocompleteAdapter.setItems(list) }
}
