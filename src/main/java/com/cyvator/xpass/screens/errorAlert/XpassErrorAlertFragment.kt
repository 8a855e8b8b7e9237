/*
 * Shows an XpassErrorAlertModel taken from the navigation extra, by way of
 * XpassErrorAlertViewModel. The fragment hands the model to the view model, and modelLiveData
 * drives the icon and the message. The two buttons and the back key fire view model events, and
 * the fragment answers each by popping itself.
 */
package com.cyvator.xpass.screens.errorAlert

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.cyvator.cyclebar.R
import com.cyvator.xpass.base.BaseFragment
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.managers.FragmentNavigator

/**
 * A failed load: the error's icon and message, with Retry and Close. Both leave the screen;
 * Retry lets the screen below load again when it resumes.
 */
class XpassErrorAlertFragment : BaseFragment(R.layout.xpass_fragment_error_alert) {

    /**
     * Uses the default factory and is scoped to this fragment.
     */
    private val viewModel: XpassErrorAlertViewModel by viewModels()

    private val modelObserver = Observer<XpassErrorAlertModel> { model ->
        requireView().findViewById<ImageView>(R.id.imgStatus).setImageResource(model.icon)
        requireView().findViewById<TextView>(R.id.lblMessage).text = model.message
    }
    /**
     * Retry and Close share this observer, so both pop the screen the same way; they differ only
     * inside the view model.
     */
    private val leaveObserver = Observer<Void?> { FragmentNavigator.instance.popBackStack(this) }

    override fun setupViews() {
        val root = requireView()
        root.findViewById<Button>(R.id.btnPrimary).setOnClickListener(
            DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { viewModel.fireRetry() })
        root.findViewById<Button>(R.id.btnSecondary).setOnClickListener(
            DebouncedClickListener(500L, viewLifecycleOwner.lifecycleScope) { viewModel.fireClose() })
        viewModel.modelLiveData.observe(viewLifecycleOwner, modelObserver)
        viewModel.retryEvent.observe(viewLifecycleOwner, leaveObserver)
        // The observers are in place before the extra is passed to setModel. When there is no
        // extra of the right type, no model is set and the view model keeps what it holds.
        viewModel.closeEvent.observe(viewLifecycleOwner, leaveObserver)
        (FragmentNavigator.instance.getExtra(this) as? XpassErrorAlertModel)?.let { viewModel.setModel(it) }
    }

    /**
     * The back key acts as Close, not Retry.
     */
    override fun onBackPressed() {
        viewModel.fireClose()
    }
}
