/*
 * Lazily sets an activity's content view through data binding and hands back the resulting
 * binding.
 */
package com.cyvator.viewbinding

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityBindingDelegate<T: ViewDataBinding>(
    private val layoutId : Int
) : ReadOnlyProperty<Activity, T> {

    private var binding: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>) : T {
        // The first read calls setContentView on the activity, and later reads return the cached
        // binding.
        if (binding == null) binding = DataBindingUtil.setContentView(thisRef, layoutId)
        return binding!!
    }
}
