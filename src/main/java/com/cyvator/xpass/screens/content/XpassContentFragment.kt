/*
 * Shows an information or confirmation screen for a class. In booking mode the user must tick a
 * checkbox before continuing to a booking alert. setupViews reads the params passed through
 * FragmentNavigator, wires the buttons to ContentViewModel and observes its events. The view model
 * only reports what happened; the handlers here update views or navigate.
 */
package com.cyvator.xpass.screens.content

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ConfirmationBinding
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.base.viewBinding
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.ActionStyle
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassContentModel
import com.cyvator.xpass.models.params.XpassBookingAlertParamsModel
import com.cyvator.xpass.models.params.XpassContentParamsModel
import kotlinx.coroutines.MainScope

class XpassContentFragment :
    BaseFragment(R.layout.xpass_fragment_content) {
    private val viewModel: ContentViewModel by viewModels()
    private val binding: ConfirmationBinding by viewBinding(ConfirmationBinding::bind)

    override fun setupViews() {
        // The extra is cast directly, so a missing extra or one of another type throws here.
        val params : XpassContentParamsModel
            = FragmentNavigator.instance.getExtra(this) as XpassContentParamsModel

        with(binding) {
            // Clicks are debounced in the view's lifecycle scope, or in MainScope when the view has no owner
            val primaryScope = ViewTreeLifecycleOwner.get(btnPrimary)?.lifecycleScope ?: MainScope()
            btnPrimary.setOnClickListener(DebouncedClickListener(500L, primaryScope) { viewModel.onPrimaryTap() })
            val backScope = ViewTreeLifecycleOwner.get(btnBack)?.lifecycleScope ?: MainScope()
            btnBack.setOnClickListener(DebouncedClickListener(500L, backScope) { viewModel.onBackTap() })
            // Ticking the box enables the primary button through checkEvent; unticking disables
            // it.
            btnCheck.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onCheckChanged(isChecked)
            }
        }

        viewModel.contentLiveData.observe(viewLifecycleOwner, ::handleLoadView)
        viewModel.closeEvent.observe(viewLifecycleOwner, ::handleTapClose)
        viewModel.checkEvent.observe(viewLifecycleOwner, ::handleTapCheck)
        viewModel.primaryEvent.observe(viewLifecycleOwner, ::handleTapBtnPrimary)

        // Runs after all observers are registered, so the first content event has a receiver.
        viewModel.initialize(params)
    }

    override fun onBackPressed() {
        viewModel.onCloseRequested()
    }

    private fun bindContent(model: XpassContentModel) {
         CrashLogger.log("loadView")

        // Joins the covid waiver, the terms and the body in that order, each converted from HTML,
        // with no separator between them.
        val spannableBuilder : SpannableStringBuilder =
            SpannableStringBuilder().append(htmlToSpannable(model.waiverModel.covid))
                 .append(htmlToSpannable(model.waiverModel.terms))
                 .append((htmlToSpannable(model.body)))

        with(binding) {
            lblTitle.setText(model.title)
            // Fewer than 3 characters counts as no content. For example, three empty strings give
            // length 0, so the generic message built from the title is shown instead.
            if (spannableBuilder.length < 3) lblMessage.setText(
                lblMessage.context.getString(
                R.string.xpass_content_message,
                model.title
            )) else { lblMessage.setText(spannableBuilder) }
            // Only BOOK mode shows the bottom area; any other style hides it and takes the second
            // button label.
            viewBottom.visibility = if (model.state == ActionStyle.BOOK) View.VISIBLE else View.GONE
            btnPrimary.text =
                btnPrimary.context.getString(if (model.state == ActionStyle.BOOK) {
                viewBottom.visibility = View.VISIBLE
                    btnCheck.visibility = View.VISIBLE
                    btnPrimary.visibility = View.VISIBLE
                    lblConfirmation.setText(
                        lblConfirmation.context.getString(R.string.xpass_confirmation_txt)
                )
                R.string.xpass_content_btnprimary_txt1
            } else { R.string.xpass_content_btnprimary_txt2 })
        }
    }
    private fun handleLoadView(model: XpassContentModel) {
        CrashLogger.log("handleLoadView")
        bindContent(model)
    }
    /**
     * The back button, system back and close requests all end here and pop this fragment.
     */
    private fun handleTapClose(event: Void?) {
        CrashLogger.log("handleTapClose")
        FragmentNavigator.instance.popBackStack(this)
    }
    private fun handleTapCheck(enabled: Boolean) {
        CrashLogger.log("handleTapCheck")
        binding.btnPrimary.setEnabled(enabled)
    }
    /**
     * Pops this screen first, then opens the booking alert with the class model and a true flag.
     */
    private fun handleTapBtnPrimary(classModel: XpassClassModel) {
        CrashLogger.log("handleTapBtnPrimary")
        val model = XpassBookingAlertParamsModel(classModel, true)
         FragmentNavigator.instance.popBackStack(this)
         FragmentNavigator.instance.navigateWithExtra(this,
                    R.id.xpass_booking_alert_fragment, model)
    }

    /**
     * The Html.fromHtml overload that takes a mode flag needs API 24 (N); older devices use the
     * one-argument form.
     */
    private fun htmlToSpannable(s: String): Spannable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {  SpannableString.valueOf(Html.fromHtml(s, Html.FROM_HTML_MODE_LEGACY)) } else {
                 SpannableString.valueOf(Html.fromHtml(s))  }
}
