/*
 * Feeds a RecyclerView with brand rows under one leading spacer row. setItems copies the given
 * list, puts the number 0 at its head and redraws everything. getItemViewType gives brand models
 * the brand row and anything else, such as that 0, a narrow empty row. Bound brand rows get the
 * listener so that clicks reach it.
 */
package com.cyvator.xpass.screens.factories.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class BrandAdapter(private val listener: BrandClickListener,
                   scopeProvider: () -> CoroutineScope) : BaseAdapter(scopeProvider) {

    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        try {
            when (viewType) {
                VIEW_TYPE_BRAND -> BrandViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_discover, parent, false)
                )

                else -> ItemWidthViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                )
            }
        } catch (e: Exception) {
            // Any failure while building a row is logged and replaced by an empty row, so the list
            // still renders.
            CrashLogger.logException(e)

            ItemWidthViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.xpass_row_empty, parent, false)
            )
        }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]

        if (holder is BrandViewHolder) {
            // The cast holds because only XpassDiscoverBrandModel items get VIEW_TYPE_BRAND.
            holder.bind((item as XpassDiscoverBrandModel), listener)
        } else if (holder is ItemWidthViewHolder) {
            holder.setNarrow(true)
        }
    }

    override fun getItemViewType(position: Int) = if (items[position] is XpassDiscoverBrandModel) VIEW_TYPE_BRAND else VIEW_TYPE_EMPTY

    override fun getItemCount() = items.size

    fun setItems(newItems: List<Any>) {
        this.items.clear()

        newItems.let { this.items.addAll(it) }

        // For three brands the list becomes [0, b1, b2, b3]: four items, with the spacer at
        // position 0 and the brands at 1 to 3. An empty input still yields the single spacer.
        this.items.add(0, 0)

        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_BRAND = 1
        private const val VIEW_TYPE_EMPTY = -1
    }
}
