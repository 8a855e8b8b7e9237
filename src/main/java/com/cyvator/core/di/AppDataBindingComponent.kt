/*
 * Supplies the app's binding adapter instances to Android data binding, whose generated code calls
 * these getters; each getter just returns the instance given to the constructor.
 */
package com.cyvator.core.di

import androidx.databinding.DataBindingComponent
import com.cyvator.binding.BindingAdapters
import com.cyvator.binding.GlideBindingAdapter

class AppDataBindingComponent(
        private val appBindingAdapters: BindingAdapters,
        private val imageBindingAdapters: GlideBindingAdapter
) : DataBindingComponent {

    override fun getImageBindingAdapters(): GlideBindingAdapter {
        return imageBindingAdapters
    }

    override fun getAppBindingAdapters(): BindingAdapters {
        return appBindingAdapters
    }

}
