/*
 * Supplies a list item that only shows a loading placeholder. The caller picks the layout through
 * layoutRes, and binding sets nothing, so the view appears as inflated.
 */
package com.cyvator.core.loading

import android.view.View
import androidx.annotation.LayoutRes
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BaseBinding as ItemContentLoadingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class LoadingItem(
    @LayoutRes
    private val layoutRes: Int
) : StatsItem<LoadingItem.ContentLoadingViewHolder>() {

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View): ContentLoadingViewHolder =
        ContentLoadingViewHolder(view)

    override fun bindViewHolder(viewHolder: ContentLoadingViewHolder) {
        // Loading placeholder: nothing to bind
    }

    /**
     * The holder sets up a binding delegate on the item view, but no code here reads that binding.
     */
    inner class ContentLoadingViewHolder(view: View) : StatsViewHolder(view) {
        private val itemBinding by ViewHolderBindingDelegate<ItemContentLoadingBinding>(view)
    }
}
