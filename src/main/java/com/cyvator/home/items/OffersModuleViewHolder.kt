/*
 * Holds the offers module row. Its binding comes lazily from the row view through the delegate.
 * Its init block gives the inner list a horizontal linear layout, the holder's own
 * CarouselAdapter, and spacing of the keyline_1 dimension.
 */
package com.cyvator.home.items

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R
import com.cyvator.binding2.ItemHomeOffersModuleBinding
import com.cyvator.extensions.setDecorationIfNotPresent
import com.cyvator.viewbinding.ViewHolderBindingDelegate
import com.cyvator.widget.SpaceItemDecoration

class OffersModuleViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemHomeOffersModuleBinding by ViewHolderBindingDelegate<ItemHomeOffersModuleBinding>(view)

    /**
     * This is public so whoever binds the row can hand it items. It lives as long as this holder
     * does.
     */
    val adapter = CarouselAdapter()

    init {
        with(itemBinding.list) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@OffersModuleViewHolder.adapter
            setDecorationIfNotPresent(SpaceItemDecoration(context.resources.getDimension(R.dimen.keyline_1).toInt()))
        }
    }
}
