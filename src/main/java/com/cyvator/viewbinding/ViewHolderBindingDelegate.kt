/*
 * Lazily binds an already-inflated item view to its generated binding class.
 */
package com.cyvator.viewbinding

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewHolderBindingDelegate<T: ViewDataBinding>(
    private val view: View
) : ReadOnlyProperty<RecyclerView.ViewHolder, T> {

    private var binding: T? = null
    override fun getValue(thisRef: RecyclerView.ViewHolder, property: KProperty<*>): T {
        // bind does not inflate anything and attaches to the given view; if it yields null, the !!
        // throws.
        if (binding == null) binding = DataBindingUtil.bind(view)
        return binding!!
    }
}
