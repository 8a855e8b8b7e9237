/*
 * Shows a bottom sheet with two session buttons and reports the tapped one to a
 * SessionTypeSelectionListener before closing. show creates the sheet, stores the listener and
 * displays it. setupDialog inflates and binds the layout and routes clicks to onClick, which maps
 * the view id to a callback.
 */
package com.cyvator.booking

import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvator.binding2.ButtonPairBinding2
import com.cyvator.cyclebar.R

class SessionTypeBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Only show sets this listener. A sheet created any other way leaves it uninitialized, which
     * is why onClick checks isInitialized before calling it.
     */
    private lateinit var sessionTypeSelectionListener: SessionTypeSelectionListener

    companion object {
        fun show(
            sessionTypeSelectionListener: SessionTypeSelectionListener,
            fragmentManager: FragmentManager
        ) {
            SessionTypeBottomSheet().also {
                it.sessionTypeSelectionListener = sessionTypeSelectionListener
            }.show(fragmentManager, "")
        }
    }

    override fun onClick(v: View?) {
        if (::sessionTypeSelectionListener.isInitialized) {
            when (v?.id) {
                R.id.button_25_minute -> sessionTypeSelectionListener.onSession25Selected()
                R.id.button_50_minute -> sessionTypeSelectionListener.onSession50Selected()
            }
        }
        // Every click dismisses the sheet. A view other than the two buttons, or a sheet
        // recreated without a listener, reports nothing first.
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        val view = View.inflate(requireContext(), R.layout.bottomsheet_session_selection, null)

        // bind returns null when the view is not a data-binding layout. In that case no click
        // listener is set and the dialog gets no content view.
        val binding = DataBindingUtil.bind<ButtonPairBinding2>(view)

        binding?.setClickListener(this)

        binding?.root?.let {
            dialog.setContentView(it)
        }
    }
}
