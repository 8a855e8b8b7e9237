/*
 * Shows a list of filter sections, where each ChartFilter item becomes a FilterSectionViewHolder
 * row built from xpass_row_filter and any other item becomes an empty row. setItems replaces the
 * list and redraws everything. getItemViewType maps each item to a view type, onCreateViewHolder
 * picks a layout from that type, and onBindViewHolder passes the listener and scopeProvider into
 * each section row. If inflation fails, the error is logged and an empty row is used instead.
 */
package com.cyvator.xpass.screens.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.ChartFilter
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

/** Adapter used to display search filter section headers and their options */
class FilterAdapter(
    private val listener: FilterOptionListener,
    private val scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {

    /**
     * Holds any object. Only ChartFilter entries get a real row; for example, a list of a
     * ChartFilter and a String shows one section and one empty row.
     */
    private val items: MutableList<Any> = mutableListOf()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // Any exception thrown while inflating or building a holder is caught, so RecyclerView
        // still gets an ItemWidthViewHolder.
        return try {
            when (viewType) {
                1 -> {
                    val itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_filter, parent, false)
                    FilterSectionViewHolder(itemView)
                }
                else -> {
                    val itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(itemView)
                }
            }
        } catch (e: Exception) {
            CrashLogger.logException(e)

            val itemView = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(itemView)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The as? cast below skips binding when the item is not a ChartFilter.
        val item = items[position]
        when (holder) {
            is FilterSectionViewHolder -> {
                (item as? ChartFilter)?.let { section ->
                    holder.bind(section, listener, scopeProvider)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ChartFilter -> 1
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(items: List<Any>) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list do not show until setItems is called again.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object
}
