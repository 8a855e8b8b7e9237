/*
 * Binds the home packages card. Each bind builds a fresh PackagesViewModel2 from the packages
 * state and the compact flag. When that view model reports the DATA state, the holder's carousel
 * gets one MockPackageItem per package. The carousel adapter belongs to the view holder, so a
 * recycled holder keeps its list setup.
 */
package com.cyvator.home.items

import android.content.Context
import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.home.cards.PackagesViewModel2
import com.cyvator.purchase.getPriceString

class PackagesItemModel(
        private val data: HomeContract.HomeContent.PackagesState,
        private val listener: HomeListener,
        private val compact: Boolean
) : StatsItem<StatsViewHolder>() {

    override fun createViewHolder(view: View): StatsViewHolder = createHolder(view)
    fun createHolder(view: View) = PackagesViewHolder(view)

    override val layoutId = R.layout.item_home_packages

    override fun bindViewHolder(holder: StatsViewHolder) = populate(holder as PackagesViewHolder)

    fun populate(viewHolder: PackagesViewHolder) {

        val binding = viewHolder.itemBinding

        val viewModel = PackagesViewModel2()

        binding.item = viewModel
        binding.presenter = listener

        viewModel.packages = data
        // The compact constructor flag becomes the view model's refreshing value.
        viewModel.refreshing = compact

        val context = binding.root.context

        if (viewModel.state == LoadState.DATA) {
            viewHolder.adapter.setItems(buildItems(context), true)
        }
    }

    private fun buildItems(context: Context): List<StatsItem<*>> {

        val items = mutableListOf<StatsItem<*>>()

        // Null packages give an empty list; each entry pairs the package name, empty when null,
        // with its price string resolved against the context's resources.
        data.packages?.forEach {
            val priceString = it.getPriceString().resolveString(context.resources)

            items.add(MockPackageItem(Pair(it.name.orEmpty(), priceString), it, listener))
        }

        return items
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is PackagesItemModel

    override fun isContentSame(newItem: StatsItem<*>) =
            isSameItem(newItem) && (newItem as PackagesItemModel).data == data
}
