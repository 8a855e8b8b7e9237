/*
 * Lazily inflates a fragment's data-binding layout and caches the binding for the delegate's
 * lifetime.
 */
package com.cyvator.viewbinding

import android.view.ContextThemeWrapper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cyvator.cyclebar.R
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentBindingDelegate<T: ViewDataBinding>(private val layoutId: Int) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>) : T {
        // Bottom sheets inflate with the app theme so their bindings get the expected styling
        val inflaterService = if (thisRef is BottomSheetDialogFragment) {
            // The themed inflater is built on every read, even after the binding is cached.
            val themedContext = ContextThemeWrapper(thisRef.requireContext(), R.style.AppTheme_NoActionBar)
            thisRef.layoutInflater.cloneInContext(themedContext)
        } else {
            thisRef.layoutInflater
        }

        // The parent is the root of the fragment's view, or null before that view exists;
        // attachToParent is false, so the caller must add the root view.
        if (binding == null) binding = DataBindingUtil.inflate(inflaterService, layoutId, thisRef.view?.rootView as ViewGroup?, false)
        return binding!!
    }
}
