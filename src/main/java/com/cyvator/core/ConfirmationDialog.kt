/*
 * Shows a dialog with an icon, title, message and one button, all passed through its arguments
 * Bundle. newInstance fills the Bundle and shows the dialog immediately. onViewCreated binds these
 * values and registers the dialog as the layout's item presenter. When the presenter calls
 * onDismiss, the optional confirm callback runs and then the dialog closes.
 */
package com.cyvator.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyvator.cyclebar.R
import com.cyvator.binding2.IconCardBinding as DialogConfirmationBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.AppDialog

class ConfirmationDialog : DialogFragment(), OkListener {
    private val binding by FragmentBindingDelegate<DialogConfirmationBinding>(R.layout.dialog_confirmation)
    /**
     * Not stored in arguments; assign it via setOnConfirm on the instance newInstance returns.
     */
    private var onConfirm: (()-> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog = AppDialog(requireContext())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            setTitleText(arguments?.getString(TITLE_KEY).orEmpty())
            setSubtitleText(arguments?.getString(MESSAGE_KEY).orEmpty())
            setButtonText(arguments?.getString(BUTTON_TEXT_KEY).orEmpty())
            setItemPresenter(this@ConfirmationDialog)
            // getInt yields 0 for a missing key, so ic_check is used only when arguments itself is
            // null. newInstance always stores an icon, defaulting to ic_check.
            iconView.setImageResource(arguments?.getInt(ICON_KEY) ?: R.drawable.ic_check)
        }
    }

    override fun onDismiss() {
        // The callback runs first, then the dialog dismisses itself.
        onConfirm?.invoke()
        dismiss()
    }

    fun setOnConfirm(action: (() -> Unit)?) {
        onConfirm = action
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"
        private const val BUTTON_TEXT_KEY = "button_text"
        private const val ICON_KEY = "icon"

        fun newInstance(
            title: String,
            message: String,
            buttonText: String,
            fragmentManager: FragmentManager,
            icon: Int = R.drawable.ic_check
        ) =
            ConfirmationDialog().apply {
                arguments = Bundle().apply {
                    putInt(ICON_KEY, icon)
                    putString(TITLE_KEY, title)
                    putString(MESSAGE_KEY, message)
                    putString(BUTTON_TEXT_KEY, buttonText)
                }
                show(fragmentManager, "dialog_confirmation")
            }
    }
}
