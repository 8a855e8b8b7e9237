/*
 * Gives full-screen dialog screens a shared setup. The subclass passes a layout resource that
 * becomes the content, and overrides onContentReady to fill it in once the view exists. onCreate
 * sets the dialog style before onCreateDialog reads it through theme. onStart logs the concrete
 * class name and stretches the shown window to match parent both ways. Back presses on the dialog
 * go to onBackPressed, which dismisses by default.
 */
package com.cyvator.xpass.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment

import com.cyvator.cyclebar.R
import com.cyvator.xpass.managers.CrashLogger

/**
 * Xpass Base DialogFragment for the full-screen dialog fragments in the project.
 * Logs the fragment name when it starts.
 */
abstract class BaseDialogFragment(@LayoutRes private val layoutRes: Int) : AppCompatDialogFragment() {

    /**
     * Runtime class name, so the log in onStart names the concrete subclass rather than this base.
     */
    private val fragmentName = this::class.java.simpleName

    /**
     * Final, so a subclass sets its content only through the constructor's layout resource.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(layoutRes, container, true)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onContentReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which builds the dialog with theme, the style set by
        // this call.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.XpassBaseDialogFragmentStyle)
    }

    override fun onStart() {
        super.onStart()
        CrashLogger.log("fragmentName: $fragmentName")
        requireDialog().let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            it.window?.setLayout(width, height)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : AppCompatDialog(
            requireContext(),
            theme
        ) {

            /**
             * Replaces the dialog's own back handling, so the dialog closes only if the fragment's
             * onBackPressed calls dismiss.
             */
            override fun onBackPressed() {
                this@BaseDialogFragment.onBackPressed()
            }
        }
    }

    fun slideInTopAnimation(context: Context): Animation =
        AnimationUtils.loadAnimation(context, R.anim.xpass_slide_in_top)


    fun slideOutTopAnimation(context: Context): Animation =
        AnimationUtils.loadAnimation(context, R.anim.xpass_slide_out_top)


    fun slideInBottomAnimation(context: Context): Animation =
        AnimationUtils.loadAnimation(context, R.anim.xpass_slide_in_bottom)


    fun slideOutBottomAnimation(context: Context): Animation =
        AnimationUtils.loadAnimation(context, R.anim.xpass_slide_out_bottom)

    /** Back on the dialog; dismisses unless a screen does more first. */
    open fun onBackPressed() {
        dismiss()
    }

    open fun onContentReady() {
        // override me
    }
}
