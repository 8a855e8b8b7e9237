/*
 * Dialog where the user edits filter sections and picks a location through autocomplete.
 * onContentReady reads the XpassFilterParamsModel extra from FragmentNavigator and hands it to
 * FilterViewModel. It then builds both adapters with the view model as their listener and wires
 * the buttons and the search field. Last, it subscribes the observers and calls refresh. UI events
 * go into the view model, and the view model answers through LiveData, which the observers turn
 * into list updates, header text, visibility changes or closing the dialog. Both lateinit adapters
 * must be assigned before any observer fires.
 */
package com.cyvator.xpass.screens.filter

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.FilterPanelBinding
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.KeyboardUtils
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.ChartFilter
import com.cyvator.xpass.models.common.XpassFilterParamsModel
import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel
import com.cyvator.xpass.screens.filter.autocomplete.SearchAutocompleteAdapter
import kotlinx.coroutines.MainScope

/** Dialog to allow users to customize search filters */
class XpassFilterFragment(
    viewModelFactory: ViewModelFactory<FilterViewModel>
) : BaseDialogFragment(R.layout.xpass_fragment_filter) {

    private val viewBinding by viewBinding(FilterPanelBinding::bind)

    /**
     * The view model comes from the factory passed to the constructor.
     */
    private val viewModel by viewModels<FilterViewModel> { viewModelFactory }

    private lateinit var adapter: FilterAdapter
    private lateinit var rvAutocompleteAdapter: SearchAutocompleteAdapter

    /** Observe filter sections to display */
    private val resultsObserver = Observer<List<ChartFilter>> { sections ->
        CrashLogger.log("handleLoadView")

        adapter.setItems(sections)
    }

    /** Observe requests to close the dialog */
    private val closeObserver = Observer<Void> {
        // Emissions on clearLive close the dialog.
        FragmentNavigator.instance.popBackStack(this)
    }

    /** Observe requests to show/hide the autocomplete view */
    private val loadingObserver = Observer<Boolean> { isLoading ->
        updateVisibility(!isLoading)
    }

    /** Observe requests to close the dialog with the submitted params */
    private val paramsObserver = Observer<XpassFilterParamsModel> {
        // The emitted params are not read here, so this observer closes the dialog just like
        // closeObserver.
        FragmentNavigator.instance.popBackStack(this)
    }

    /** Observe list of autocomplete items that can populate the adapter */
    private val autocompleteItemsObserver = Observer<List<XpassSearchAutocompleteModel>> { models ->
        setAutocompleteItems(models)
    }

    /** Observe the data that can populate the autocomplete search query */
    private val queryObserver = Observer<String> { query ->
        rvAutocompleteAdapter.setQuery(query)
    }

    /** Observe taps on the autocomplete adapter */
    private val autocompleteClickObserver = Observer<XpassSearchAutocompleteModel> { model ->
        CrashLogger.log("handleTapAutocompleteViewHolder: ${model.label}")
        // The label goes into the search field through loadHeader, so it also reaches
        // setInputText.
        loadHeader(model.label)
        hideKeyboard()
    }

    /** Observe requests to clear the input field */
    private val clearObserver = Observer<Void> {
        loadHeader("")
        hideKeyboard()
    }

    /** Observe requests to assign a new header value */
    private val headerObserver = Observer<String> { header ->
        loadHeader(header)
    }

    override fun onContentReady() {
        // This is a hard cast, so it throws if the extra is missing or of another type.
        val model = FragmentNavigator.instance.getExtra(this) as XpassFilterParamsModel
        // This is set before refresh() runs at the end of this method.
        viewModel.pendingParams = model

        // The lambda is called whenever a holder needs a scope, and it returns this fragment's
        // lifecycleScope.
        adapter = FilterAdapter(viewModel) { lifecycleScope }
        rvAutocompleteAdapter = SearchAutocompleteAdapter(viewModel) { lifecycleScope }

        viewBinding.rvFilter.adapter = adapter
        viewBinding.autocomplete.rvAutocomplete.adapter = rvAutocompleteAdapter

        // clear selected filters
        val clearScope = ViewTreeLifecycleOwner.get(viewBinding.btnClear)?.lifecycleScope ?: MainScope()
        // Each button's listener uses the button's view-tree lifecycle scope, or a new MainScope
        // when the view has no owner, with a 500L debounce value.
        viewBinding.btnClear.setOnClickListener(DebouncedClickListener(500L, clearScope) {
            viewModel.applyFilters()
        })

        // submit selected filters
        val saveScope = ViewTreeLifecycleOwner.get(viewBinding.btnSave)?.lifecycleScope ?: MainScope()
        viewBinding.btnSave.setOnClickListener(DebouncedClickListener(500L, saveScope) {
            viewModel.submitFilters()
        })

        // observe focus on the search field
        viewBinding.header.searchInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) viewModel.showLoading()
        }

        // observe input changes on the text field
        viewBinding.header.searchInput.addTextChangedListener(object : TextWatcher {
            // Null text is ignored. This also fires for setText calls made by loadHeader, not only
            // for typing.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    viewModel.setInputText(s.toString())
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) { }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) { }
        })

        // clear selected location extra
        val resetScope = ViewTreeLifecycleOwner.get(viewBinding.header.resetButton)?.lifecycleScope ?: MainScope()
        viewBinding.header.resetButton.setOnClickListener(DebouncedClickListener(500L, resetScope) {
            // The autocomplete container is GONE when loadingLive last emitted false, and then the
            // whole field is reset. While the container is shown, false is passed instead.
            val resetEntireField = viewBinding.autocomplete.root.visibility == View.GONE
            viewModel.clearLocation(resetEntireField)
        })

        // Every observer is tied to viewLifecycleOwner, so it stops when the dialog's view is
        // destroyed. All are registered before refresh() so they receive its results.
        viewModel.resultsLive.observe(viewLifecycleOwner, resultsObserver)
        viewModel.clearLive.observe(viewLifecycleOwner, closeObserver)
        viewModel.paramsLive.observe(viewLifecycleOwner, paramsObserver)
        viewModel.inputLive.observe(viewLifecycleOwner, queryObserver)
        viewModel.addressLive.observe(viewLifecycleOwner, headerObserver)
        viewModel.loadingLive.observe(viewLifecycleOwner, loadingObserver)
        viewModel.autocompleteLive.observe(viewLifecycleOwner, autocompleteItemsObserver)
        viewModel.locationLive.observe(viewLifecycleOwner, autocompleteClickObserver)
        viewModel.resetLive.observe(viewLifecycleOwner, clearObserver)

        viewModel.refresh()
    }

    /** Update the location header name text */
    private fun loadHeader(name: String) {
        CrashLogger.log("loadHeader: $name")
        // Setting the text triggers the TextWatcher, so each header change is fed back to
        // viewModel.setInputText.
        viewBinding.header.searchInput.setText(name)
    }

    /** Show/hide the reset button and the autocomplete container */
    private fun updateVisibility(isVisible: Boolean) {
        // The parameter is inverted from its name: loading true gives isVisible false, which shows
        // both the reset button and the autocomplete container, while loading false hides both.
        viewBinding.header.resetButton.visibility = if (isVisible) View.GONE else View.VISIBLE
        viewBinding.autocomplete.root.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /** Update the autocomplete items being displayed */
    private fun setAutocompleteItems(items: List<XpassSearchAutocompleteModel>) {
        rvAutocompleteAdapter.setItems(items)
    }

    /** Hide the keyboard for the search view */
    private fun hideKeyboard() {
        // The keyboard is hidden using the search input as the anchor view.
        KeyboardUtils.hideKeyboard(viewBinding.header.searchInput)
    }
}
