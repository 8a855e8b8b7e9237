/*
 * Shows a one-button alert dialog whose title and button text come from its arguments. newInstance
 * stores those strings, sets cancellability and shows the dialog at once. onViewCreated binds the
 * strings and registers the dialog as the layout's presenter. When the presenter calls onDismiss,
 * the optional confirm callback runs and then the dialog closes.
 */
package com.cyvator.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ActionButtonBinding as DialogCommonAlertBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.AppDialog

class CommonAlertDialog: DialogFragment(), DialogListener {
    private val binding by FragmentBindingDelegate<DialogCommonAlertBinding>(R.layout.dialog_common_alert)
    /**
     * Held only in this field, not in the arguments Bundle, so set it through setOnConfirm on the
     * instance newInstance returns.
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
            // orEmpty turns a missing argument into empty text instead of null.
            setTitleText(arguments?.getString(TITLE_KEY).orEmpty())
            setButtonText(arguments?.getString(BUTTON_TEXT_KEY).orEmpty())
            setPresenter(this@CommonAlertDialog)
        }
    }

    override fun onDismiss() {
        // The callback runs before dismiss, while the fragment is still attached.
        onConfirm?.invoke()
        dismiss()
    }

    fun setOnConfirm(action: (() -> Unit)?) {
        onConfirm = action
    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val BUTTON_TEXT_KEY = "button_text"

        fun newInstance(
            title: String,
            buttonText: String,
            cancellable: Boolean,
            fragmentManager: FragmentManager
        ) =
            CommonAlertDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE_KEY, title)
                    putString(BUTTON_TEXT_KEY, buttonText)
                }
                isCancelable = cancellable
                show(fragmentManager, "dialog_common_alert")
            }
    }
}
