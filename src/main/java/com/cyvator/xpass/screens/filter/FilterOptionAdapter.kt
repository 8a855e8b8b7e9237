package com.cyvator.xpass.screens.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

/** Adapter used to display a list of possible filter options to enable */
class FilterOptionAdapter(
    private val filterListener: FilterOptionListener,
    private val scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {

    /**
     * setItems only adds FilterOptionModel, so every entry maps to type 1.
     */
    private val items: MutableList<Any> = mutableListOf()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder {
        // If inflation fails, the error is logged and an empty row is returned instead of
        // throwing.
        return try {
            when (viewType) {
                1 -> {
                    val itemView = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_filter_option, parent, false)
                    FilterOptionViewHolder(itemView)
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
        val item = items[position]
        when (holder) {
            is FilterOptionViewHolder -> {
                // This is a hard cast. This holder is only created for type 1, which
                // getItemViewType returns only for FilterOptionModel.
                holder.bind(item as FilterOptionModel, filterListener)
            }
        }
    }

    /**
     * This returns 1 for FilterOptionModel and -1 otherwise, which selects the empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is FilterOptionModel -> 1
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * This replaces all options and redraws every row.
     */
    fun setItems(items: List<FilterOptionModel>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object
}
