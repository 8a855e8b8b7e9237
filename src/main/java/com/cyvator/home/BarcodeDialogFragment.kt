/*
 * Shows a dialog with a title, a barcode number and a barcode image loaded from a URL. Callers go
 * through Factory.show, which stores the three strings in the fragment's arguments under fixed
 * keys; populateViews later reads the same keys back, so the key names in both places must match.
 * The window comes from onCreateDialog, the content view from the binding delegate in
 * onCreateView, and onViewCreated links the presenter and then fills the views.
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
import com.bumptech.glide.Glide
import com.cyvator.cyclebar.R
import com.cyvator.binding2.DialogHomePageBarcodeViewerBinding
import com.cyvator.viewbinding.FragmentBindingDelegate
import com.cyvator.widget.AppDialog

class BarcodeDialogFragment : DialogFragment() {

    /**
     * Factory method for making adding a [BarcodeDialogFragment] to its parent easier
     * and consistent.
     */
    companion object Factory {
        fun show(title: String, barcodeUrl: String, barcode: String, fragmentManager: FragmentManager): BarcodeDialogFragment {
            val bundle = bundleOf(
                    "key_title" to title,
                    "key_barcode_number" to barcode,
                    "key_barcode_url" to barcodeUrl
            )

            val dialogFragment = BarcodeDialogFragment()
            dialogFragment.arguments = bundle
            // The tag lets the FragmentManager find this dialog later, and the instance is
            // returned so the caller can keep a reference to it.
            dialogFragment.show(fragmentManager, "dialog_barcode_viewer")
            return dialogFragment
        }
    }

    private val bindingDelegate = FragmentBindingDelegate<DialogHomePageBarcodeViewerBinding>(R.layout.dialog_home_page_barcode_viewer)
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

        // The layout gets this fragment as its presenter, so its bindings can reach public members
        // such as dismissDialog.
        binding.presenter = this

        dialog?.setCanceledOnTouchOutside(true)

        populateViews()
    }

    private fun populateViews() {
        binding.apply {
            // A missing title becomes an empty string, while the other fields are passed on as
            // null when their keys are absent.
            titleText = arguments?.getString("key_title") ?: ""
            subtitleText = arguments?.getString("key_barcode_number")
            buttonText = arguments?.getString("key_barcode_url")
            // Glide is bound to this fragment, so the image load follows the fragment's lifecycle.
            Glide.with(this@BarcodeDialogFragment).load(arguments?.getString("key_barcode_url")).into(binding.iconView)
        }
    }

    fun dismissDialog() = dismiss()
}
