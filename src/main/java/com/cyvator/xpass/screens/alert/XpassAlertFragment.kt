/*
 * Builds the alert from the model passed as a navigation extra. Every view is set once in
 * onContentReady. Both buttons and the back key end in close, which pops the alert and then runs
 * the chosen button's action.
 */
package com.cyvator.xpass.screens.alert

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseDialogFragment
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.FragmentNavigator
import com.cyvator.xpass.models.brand.ResultStatus
import com.cyvator.xpass.models.common.XpassAlertModel

/**
 * Shows an [XpassAlertModel]: its title (kind), message, and up to two buttons. A button closes
 * the alert and then runs its action; Back does what the model's backAction names, or only closes.
 */
class XpassAlertFragment : BaseDialogFragment(R.layout.xpass_fragment_alert) {

    /**
     * Read on first use; with no extra, or an extra of another type, a default model is shown.
     */
    private val model: XpassAlertModel by lazy {
        FragmentNavigator.instance.getExtra(this) as? XpassAlertModel ?: XpassAlertModel()
    }

    override fun onContentReady() {
        val root = requireView()
        // An ERROR state shows the error image, and any other state shows the circle.
        root.findViewById<ImageView>(R.id.imgStatus).setImageResource(
            if (model.state == ResultStatus.ERROR) R.drawable.ic_img_error else R.drawable.ic_circle
        )
        // kind is a string resource id; 0 means no title and leaves the label empty.
        root.findViewById<TextView>(R.id.lblTitle).text =
            if (model.kind != 0) getString(model.kind) else ""
        root.findViewById<TextView>(R.id.lblMessage).text = model.message
        root.findViewById<Button>(R.id.btnPrimary).apply {
            // A resource id of 0 hides the button; its click listener is set either way.
            visibility = if (model.titleResId == 0) View.GONE else View.VISIBLE
            if (model.titleResId != 0) setText(model.titleResId)
            setOnClickListener(DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { close(AlertAction.PRIMARY) })
        }
        root.findViewById<Button>(R.id.btnSecondary).apply {
            visibility = if (model.buttonResId == 0) View.GONE else View.VISIBLE
            if (model.buttonResId != 0) setText(model.buttonResId)
            setOnClickListener(DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { close(AlertAction.SECONDARY) })
        }
    }

    override fun onBackPressed() {
        close(model.backAction)
    }

    /**
     * A null action only pops. The pop comes first, so the action runs with the alert already off
     * the back stack.
     */
    private fun close(action: AlertAction?) {
        FragmentNavigator.instance.popBackStack(this)
        when (action) {
            AlertAction.PRIMARY -> model.primaryAction?.invoke()
            AlertAction.SECONDARY -> model.secondaryAction?.invoke()
            null -> Unit
        }
    }
}
