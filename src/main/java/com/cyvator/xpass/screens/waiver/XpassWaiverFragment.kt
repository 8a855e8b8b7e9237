/*
 * Runs the waiver-signing screen. It passes the chosen-studio model from the navigator extra to
 * XpassWaiverViewModel, then reacts to the view model's LiveData. Ticking the agree box calls
 * setEnabled, and the button state comes back through enabledState. Waiver text, load errors, the
 * loading HUD, alerts and the close event each update views or navigate. A Studio on
 * waiverLiveData ends the flow by going home.
 */
package com.cyvator.xpass.screens.waiver

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyvator.api.entities.Studio
import com.cyvator.api.studio.switchmap.LoadedUser
import com.cyvator.core.ConfirmationDialog
import com.cyvator.core.di.ViewModelFactory
import com.cyvator.cyclebar.R
import com.cyvator.binding2.WaiverScreenBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.AlertManager
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.common.XpassAlertModel
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import com.cyvator.xpass.screens.choosestudio.ChooseStudioDirections
import kotlinx.coroutines.MainScope

class XpassWaiverFragment(
  viewModelFactory: ViewModelFactory<XpassWaiverViewModel>
) : BaseFragment(R.layout.xpass_fragment_waiver) {

  private val viewModel: XpassWaiverViewModel by viewModels { viewModelFactory }
  private val viewBinding: WaiverScreenBinding by viewBinding(WaiverScreenBinding::bind)
  private val args: XpassWaiverFragmentArgs by navArgs()

  private val studioObserver = Observer<Studio> {
    // The guest flag is cleared before the confirmation dialog is created and the app jumps home.
    FragmentNavigator.instance.isGuest = false
    showLoginConfirmation(it)
  }

  /**
   * Only writes the loaded user's id to the crash log; nothing on screen changes.
   */
  private val userLoadedObserver = Observer<LoadedUser> {
    CrashLogger.log("handleLoadUser: ${it.userId}")
  }

  private val hudVisibleObserver =
    Observer<Boolean> { viewBinding.hudView.isVisible = it }

  /**
   * Each error message becomes an error alert whose title action opens the contact site and whose
   * dismiss button pops this fragment; the model reaches the alert screen as a navigation extra.
   */
  private val alertObserver = Observer<String> {
    val alertModel = XpassAlertModel.createError(it).apply {
      setTitle(R.string.xpass_alert_secondary_report) {
        AlertManager.shared.openContactSite()
      }
      setButton(R.string.xpass_alert_default_dismiss) {
        FragmentNavigator.instance.popBackStack(this@XpassWaiverFragment)
      }
    }
    FragmentNavigator.instance
        .navigateWithExtra(this, R.id.xpass_alert_fragment, alertModel)
  }

  private val buttonEnabledObserver = Observer<Boolean> {
    viewBinding.signButton.isEnabled = it
  }

  private val closeObserver = Observer<Void> {
    FragmentNavigator.instance.popBackStack(this)
  }

  /**
   * Treats each studioName value as HTML waiver text; an empty string is ignored, so the earlier
   * text and error state stay as they were.
   */
  private val termsObserver = Observer<String> {
    if (it.isNotEmpty()) {
      viewBinding.waiverText.text = it.toSpannable()
      viewBinding.waiverText.isVisible = true
      viewBinding.errorView.setVisible(false)
    }
  }

  /**
   * A non-empty load error swaps the waiver text for the error view, with a generic page-load
   * title and the message as its body.
   */
  private val errorObserver = Observer<String> {
    if (it.isNotEmpty()) {
      viewBinding.waiverText.isVisible = false
      viewBinding.errorView.apply {
        setVisible(true)
        titleView.text = titleView.context.getString(R.string.error_generic_page_load)
        messageView.text = it
      }
    }
  }

  override fun setupViews() {
    // The extra must be an XpassChooseStudioModel; a missing or differently typed extra makes this
    // cast throw.
    val model = FragmentNavigator.instance.getExtra(this) as XpassChooseStudioModel
    val button = viewBinding.signButton
    // Debounce scope: the button's lifecycle owner if attached, otherwise a main scope
    val clickScope = button.findViewTreeLifecycleOwner()?.lifecycleScope ?: MainScope()
    button.setOnClickListener(DebouncedClickListener(500L, clickScope) {
      viewModel.onPrimaryTap()
    })

    // The checkbox only reports to the view model and never enables the button itself.
    viewBinding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
      viewModel.setEnabled(isChecked)
    }

    viewBinding.waiverHeader.apply {
      setTitle(context?.getString(R.string.waiver_signing_title))
      setSubtitle(context?.getString(R.string.waiver_signing_subtitle))
      setBackListener { viewModel.reset() }
    }

    // VM Observers
    viewModel.errorMessage.observe(viewLifecycleOwner, alertObserver)
    viewModel.connectionInfo.observe(viewLifecycleOwner, userLoadedObserver)
    viewModel.waiverLiveData.observe(viewLifecycleOwner, studioObserver)
    viewModel.enabledState.observe(viewLifecycleOwner, buttonEnabledObserver)
    viewModel.resetEvent.observe(viewLifecycleOwner, closeObserver)
    viewModel.studioName.observe(viewLifecycleOwner, termsObserver)
    viewModel.loadError.observe(viewLifecycleOwner, errorObserver)
    viewModel.loading.observe(viewLifecycleOwner, hudVisibleObserver)

    // Runs after every observer is registered, so what the view model publishes for this model
    // reaches the screen.
    viewModel.setStudioModel(model)
  }

  /**
   * Fills the confirmation title with the studio name, then navigates home through
   * ChooseStudioDirections.
   */
  private fun showLoginConfirmation(studio: Studio) {
    val title = getString(
      R.string.login_confirmation_message_title, studio.name
    )
    val message = getString(R.string.login_confirmation_message)
    val buttonText = getString(R.string.login_confirmation_button)
    ConfirmationDialog
        .newInstance(title, message, buttonText, parentFragmentManager)
    findNavController().navigate(
      ChooseStudioDirections.displayHome()
    )
  }

  /**
   * API 24 and up use FROM_HTML_MODE_LEGACY, older devices the deprecated one-argument form, and
   * the parsed text is wrapped as a SpannableString.
   */
  private fun String.toSpannable(): Spannable = SpannableString.valueOf(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
      @Suppress("DEPRECATION")
      Html.fromHtml(this)
    }
  )
}
