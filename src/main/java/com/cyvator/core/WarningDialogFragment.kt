/*
 * Dialog that shows a warning title, a message supplied by the caller, a confirm label and the
 * ic_no_wifi image through a data-bound layout. The fragment is the binding's listener. Confirming
 * runs confirmAction when one is set and then closes the dialog.
 */
package com.cyvator.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cyvator.cyclebar.R
import com.cyvator.binding2.DialogWarningBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.AppDialog

class WarningDialogFragment : DialogFragment(), WarningDialogListener {

  /**
   * Invoked before dismissal when non-null; confirming with it null just closes the dialog.
   */
  private var confirmAction: (() -> Unit)? = null
  private val bindingProperty = FragmentBindingDelegate<DialogWarningBinding>(R.layout.dialog_warning)
  private val binding: DialogWarningBinding by bindingProperty

  /**
   * Only the window comes from AppDialog; its content is the root view returned by onCreateView.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): AppDialog {
    return AppDialog(requireContext())
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?): View? {
    // The root view comes from the binding delegate, which is created with the dialog_warning
    // layout.
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.apply {
      title = getString(R.string.la_fitness_warning_title)
      // A missing message argument shows an empty description rather than failing.
      description = arguments?.getString(MESSAGE_ARG) ?: ""
      confirmText = getString(R.string.la_fitness_warning_confirm)
      // Passing this fragment as the binding's listener routes the layout's confirm call to
      // onConfirm.
      listener = this@WarningDialogFragment
      wifi.setImageResource(R.drawable.ic_no_wifi)
    }
  }

  override fun onConfirm() {
    confirmAction?.invoke()
    dismiss()
  }

  companion object {

    private const val MESSAGE_ARG = "message"

    /**
     * Returns the instance already shown under the fixed tag "dialog_la_fitness_warning", so the
     * caller can keep a reference to it.
     */
    fun show(message: String, fragmentManager: FragmentManager): WarningDialogFragment {
      val args = Bundle().apply { putString(MESSAGE_ARG, message) }
      return WarningDialogFragment().apply {
        arguments = args
        show(fragmentManager, "dialog_la_fitness_warning")
      }
    }
  }
}
