package com.cyvator.xpass.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a [ViewBindingProperty] that binds this fragment's views with [viewBindingFactory].
 *
 * Usage:
 * class SomeFragment: Fragment() {
 *   private val binding by viewBinding(SomeFragmentBinding::bind)
 *   ...
 * }
 */
fun <T: ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = ViewBindingProperty(this, viewBindingFactory)
