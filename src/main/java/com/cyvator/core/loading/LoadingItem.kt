package com.cyvator.core.loading

import android.view.View
import androidx.annotation.LayoutRes
import com.b.a.a_2
import com.b.a.b_2
import com.cyvator.binding2.BaseBinding as ItemContentLoadingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Placeholder row that shows whichever layout the caller passes in and binds no data, so one class
 * serves every loading layout.
 */
class LoadingItem(
    @LayoutRes
    private val layoutRes: Int
) : a_2<LoadingItem.ContentLoadingViewHolder>() {

    override fun a(): Int = layoutRes

    override fun a(view: View): ContentLoadingViewHolder =
        ContentLoadingViewHolder(view)

    override fun a(viewHolder: ContentLoadingViewHolder) {
        // Loading placeholder: nothing to bind
    }

    inner class ContentLoadingViewHolder(view: View) : b_2(view) {
        private val itemBinding by ViewHolderBindingDelegate<ItemContentLoadingBinding>(view)
    }
}
