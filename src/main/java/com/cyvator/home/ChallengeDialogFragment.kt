/*
 * Shows a dialog with a title, a message and a button label, using only text. Factory.show puts
 * the three strings into the fragment's arguments under fixed keys and shows the fragment with a
 * tag. populateViews reads them back using the same keys. onCreateDialog supplies the window,
 * onCreateView returns the root of the binding from the delegate, and onViewCreated sets the
 * presenter, makes outside touches cancel the dialog and fills the text.
 */
package com.cyvator.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyvator.cyclebar.R
import com.cyvator.binding2.TitledBinding as DialogHomeChallengeBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.AppDialog

class ChallengeDialogFragment : DialogFragment() {

    /**
     * Factory method for making adding a [ChallengeDialogFragment] to its parent easier
     * and consistent.
     */
    companion object Factory {
        fun show(title: String, message: String, buttonText: String, fragmentManager: FragmentManager): ChallengeDialogFragment {
            val bundle = bundleOf(
                    "key_title" to title,
                    "key_message" to message,
                    "key_button_text" to buttonText
            )

            val dialogFragment = ChallengeDialogFragment()
            dialogFragment.arguments = bundle
            // Returning the fragment lets the caller hold on to it, and the tag identifies it in
            // the FragmentManager.
            dialogFragment.show(fragmentManager, "dialog_home_challenge")
            return dialogFragment
        }
    }

    private val bindingDelegate = FragmentBindingDelegate<DialogHomeChallengeBinding>(R.layout.dialog_home_challenge)
    private val binding by bindingDelegate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState)
    }

    fun createDialog(savedInstanceState: Bundle?): AppDialog {
        return AppDialog(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This binding type is used through its setter methods, not through property assignment.
        binding.setPresenter(this)

        dialog?.setCanceledOnTouchOutside(true)

        populateViews()
    }

    private fun populateViews() {
        binding.apply {
            // Only the title has a fallback. If the message or button text is absent, it is passed
            // on as null.
            setTitleText(arguments?.getString("key_title") ?: "")
            setSubtitleText(arguments?.getString("key_message"))
            setButtonText(arguments?.getString("key_button_text"))
        }
    }

    fun dismissDialog() = dismiss()
}
