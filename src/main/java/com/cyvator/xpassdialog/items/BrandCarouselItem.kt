/*
 * Carousel item that binds one BrandCarouselModel to its row through data binding.
 */
package com.cyvator.xpassdialog.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BrandImageBindingBase
import com.cyvator.core.xpassdialog.BrandCarouselModel
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * One brand of the pass download carousel: its header image and name.
 */
class BrandCarouselItem(private val brand: BrandCarouselModel) : StatsItem<BrandCarouselItem.ViewHolder>() {

    class ViewHolder(view: View) : StatsViewHolder(view) {
        /**
         * Created through the delegate from the row's view.
         */
        val itemBinding: BrandImageBindingBase by ViewHolderBindingDelegate(view)
    }

    override val layoutId = R.layout.item_brand_carsousel

    override fun createViewHolder(view: View) = ViewHolder(view)

    override fun bindViewHolder(viewHolder: ViewHolder) {
        // executePendingBindings applies the brand now rather than on the next frame, so a
        // recycled row does not briefly show the previous brand.
        viewHolder.itemBinding.setDialogItem(brand)
        viewHolder.itemBinding.executePendingBindings()
    }

    /**
     * Rows match by brandName. A brand with the same name but other changed fields counts as the
     * same row with new content, because isContentSame compares with equals.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is BrandCarouselItem && newItem.brand.brandName == brand.brandName

    override fun isContentSame(newItem: StatsItem<*>) = newItem is BrandCarouselItem && newItem.brand == brand
}
