package com.cyvator.xpass.base

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Creates a [ViewBindingProperty] that binds this fragment's views with [viewBindingFactory].
 *
 * Usage:
 * class SomeFragment: Fragment() {
 *   private val binding by xpassViewBinding(SomeFragmentBinding::bind)
 *   ...
 * }
 */
fun <T: ViewBinding> Fragment.xpassViewBinding(viewBindingFactory: (View) -> T) = ViewBindingProperty(this, viewBindingFactory)
