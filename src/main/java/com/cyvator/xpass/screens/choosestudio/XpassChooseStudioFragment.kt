/*
 * Screen for searching and choosing a studio: user input goes to ChooseStudioViewModel, and
 * observers react to its events. setupViews first resolves an access token and then wires the
 * adapter, back button and search field. Next it registers observers on viewLifecycleOwner, and
 * only then asks the view model to load. The observers draw the list, loading HUD and title, hide
 * the keyboard, and move to the waiver, alert or home destinations through FragmentNavigator. The
 * adapter is created inside setupViews, so chooseStudiosObserver depends on setupViews having run
 * first.
 */
package com.cyvator.xpass.screens.choosestudio

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.api.entities.Studio
import com.cyvator.api.studio.switchmap.LoadedUser
import com.cyvator.binding2.StudioSearchBinding
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.KeyboardUtils
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import kotlinx.coroutines.MainScope

class XpassChooseStudioFragment(viewModelFactory: ViewModelFactory<ChooseStudioViewModel>)
    : BaseFragment(R.layout.xpass_fragment_choose_studio) {

    private val args: XpassChooseStudioFragmentArgs by navArgs()
    private val viewBinding by viewBinding(StudioSearchBinding::bind)
    /**
     * Resolved lazily through the injected factory, so the view model is first created when
     * setupViews touches it.
     */
    private val viewModel: ChooseStudioViewModel by viewModels { viewModelFactory }

    /**
     * Assigned in setupViews before any observer is registered, which keeps chooseStudiosObserver
     * from reading it uninitialised.
     */
    private lateinit var chooseStudioAdapter: ChooseStudioAdapter

    override fun setupViews() {
        // An empty argument means the token was handed over as a navigator extra instead; a
        // missing extra falls back to the empty argument.
        val accessToken: String = if (args.accessToken.isEmpty()) {
            FragmentNavigator.instance.getExtra(this) as String? ?: args.accessToken
        } else {
            args.accessToken
        }
        // The view model also acts as the StudioSelectListener, so row taps go straight to it.
        // lifecycleScope is passed as a provider rather than as a value.
        chooseStudioAdapter = ChooseStudioAdapter(viewModel) { lifecycleScope }
        viewBinding.apply {
            rvStudios.adapter = chooseStudioAdapter
            // Debounced back click, scoped to the view's lifecycle owner when there is one
            val clickScope = btnBack.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
            // Closing is delegated to the view model rather than navigating here.
            btnBack.setOnClickListener(DebouncedClickListener(500L, clickScope) { viewModel.onCloseClicked() })
            txtSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {}

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {}

                // Runs after every edit with the full current text, so filtering happens once per
                // keystroke. A null Editable is ignored.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        viewModel.filterStudios(s.toString())
                    }
                }
            })
        }

        // Tying observers to viewLifecycleOwner removes them when the view is destroyed, even if
        // the fragment instance is kept.
        viewModel.apply {
            reloadEvent.observe(viewLifecycleOwner, handleLoadView)
            studioListEvent.observe(viewLifecycleOwner, chooseStudiosObserver)
            errorMessageEvent.observe(viewLifecycleOwner, alertObserver)
            connectedStudioEvent.observe(viewLifecycleOwner, loadUserObserver)
            loggedInUserEvent.observe(viewLifecycleOwner, studioSelectedObserver)
            selectedStudioEvent.observe(viewLifecycleOwner, openWaiverObserver)
            navigateEvent.observe(viewLifecycleOwner, dismissAlertObserver)
            emptySearchEvent.observe(viewLifecycleOwner, hideKeyboardObserver)
            loadingEvent.observe(viewLifecycleOwner, hudObserver)
            titleResId.observe(viewLifecycleOwner, titleObserver)
            loadView(accessToken)
        }

        (FragmentNavigator.instance.getExtra(this) as String?)?.also {
            // Traced: an extra "abc" calls loadView("abc"), an empty extra falls back to
            // args.accessToken, and no extra at all takes the elvis branch with args.accessToken.
            viewModel.loadView(it.takeIf { item -> item.isNotEmpty() } ?: args.accessToken)
        } ?: viewModel.loadView(args.accessToken)
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    /**
     * Only logs; the reload event has no other effect on this screen.
     */
    private val handleLoadView = Observer<Void> {
        CrashLogger.log("handleLoadView")
    }

    /**
     * Each emission replaces the adapter's entire list.
     */
    private val chooseStudiosObserver = Observer<List<Any>> { listItem ->
        chooseStudioAdapter.setItems(listItem)
    }

    private val hudObserver = Observer<Boolean> { isVisible ->
        viewBinding.hudView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * The chosen studio model is passed to the waiver screen as a navigator extra.
     */
    private val openWaiverObserver = Observer<XpassChooseStudioModel> { studio ->
        FragmentNavigator.instance.navigateWithExtra(this, R.id.xpass_waiver_fragment, studio)
    }

    /**
     * Clears the shared navigator's guest flag before the confirmation and the move home.
     */
    private val studioSelectedObserver = Observer<Studio> { studioModel ->
        FragmentNavigator.instance.isGuest = false
        showLoginConfirmation(studioModel)
    }

    private fun showLoginConfirmation(studioModel: Studio) {
        // The dialog title is formatted with the studio name. The home navigation below runs right
        // after, in the same call.
        ConfirmationDialog.newInstance(
            getString(R.string.login_confirmation_message_title, studioModel.name),
            getString(R.string.login_confirmation_message),
            getString(R.string.login_confirmation_button),
            parentFragmentManager)

        findNavController().navigate(
            ChooseStudioDirections.displayHome()
        )
    }

    /**
     * Closes the keyboard attached to the search field.
     */
    private val hideKeyboardObserver = Observer<Void> {
        hideKeyboard()
    }

    private val loadUserObserver = Observer<LoadedUser> {
        CrashLogger.log("handleLoadUser")
    }

    /**
     * Turns an error message into an alert model and opens the alert destination with that model
     * as an extra.
     */
    private val alertObserver = Observer<String> { message ->
        val model = XpassAlertModel.createError(message).apply {
            // The title action opens the contact site through AlertManager.
            setTitle(R.string.xpass_alert_secondary_report) {
                AlertManager.shared.openContactSite()
            }

            setButton(R.string.xpass_alert_default_dismiss) {
                // The qualified this is needed because inside apply, plain this is the alert
                // model.
                FragmentNavigator.instance.popBackStack(this@XpassChooseStudioFragment)
            }
        }
        FragmentNavigator.instance.navigateWithExtra(
            this, R.id.xpass_alert_fragment, model
        )
    }

    private val dismissAlertObserver = Observer<Void> {
        // Pops this screen off the navigator's back stack.
        FragmentNavigator.instance.popBackStack(this)
    }

    private fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(viewBinding.txtSearch)
    }

    private val titleObserver = Observer<Int> { resId ->
        viewBinding.lblTitle.apply {
            // resId must name a string resource; otherwise getString throws
            // Resources.NotFoundException.
            text = context.getString(resId)
        }
    }
}
