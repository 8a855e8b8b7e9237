/*
 * Base for screens that pass their layout through the constructor, set up their views in
 * setupViews once the view exists, and handle back presses in onBackPressed.
 */
package com.cyvator.xpass.base

import android.os.Bundle
import android.view.View

import androidx.activity.addCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Xpass Base Fragment for all the fragments we want to use in the project.
 */
abstract class BaseFragment: Fragment {

    private val fragmentName = this::class.java.simpleName

    constructor() : super()
    constructor(@LayoutRes resId: Int) : super(resId)

    open fun onBackPressed() {
        // override me
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This callback is tied to the fragment's lifecycle, so it is active only while the
        // fragment is started. It is always enabled, so it takes the back press from the
        // activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            onBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    abstract fun setupViews()
}
