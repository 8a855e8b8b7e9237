/*
 * Shows the forgot-password layout in a bottom sheet. Any click routed through its binding runs
 * the stored confirm callback and then dismisses the sheet.
 */
package com.cyvator.auth

import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvator.binding2.ForgotPasswordBinding
import com.cyvator.cyclebar.R

internal class ForgotPasswordBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
  private var onConfirm: (() -> Unit)? = null

  fun setOnConfirm(callback: (() -> Unit)?) {
    onConfirm = callback
  }

  override fun setupDialog(dialog: Dialog, i: Int) {
    val binding = DataBindingUtil.bind<ForgotPasswordBinding>(
        View.inflate(requireContext(), R.layout.forgot_password_bottomsheet, null),
    )
    // The safe calls leave the dialog without content if bind returns null.
    binding?.clickListener = this
    binding?.root?.let { dialog.setContentView(it) }
  }

  override fun onClick(view: View?) {
    // The callback runs before dismiss. If no callback is set, the click only closes the sheet.
    onConfirm?.invoke()
    dismiss()
  }

  companion object
}
