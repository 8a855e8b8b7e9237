/*
 * Shows a studio's opening hours as a list with two row kinds. getItemViewType maps each item to a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * holder from the same position. XpassStudioHours items get an hour row, and any other item gets
 * an empty, narrowed row. setItems replaces the whole list and redraws every row.
 */
package com.cyvator.xpass.screens.studio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassStudioHours
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class HoursAdapter(scopeProvider: () -> CoroutineScope): BaseAdapter(scopeProvider) {
    /**
     * Holds Any so that non-hours entries can sit in the list and render as empty rows.
     */
    private val items = mutableListOf<Any>()

    companion object {
        private const val XpassRowHour = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            // The view type comes from getItemViewType: 1 gives an hour row, and -1 or any other
            // value gives the empty layout.
            val viewHolder = when (viewType) {
                XpassRowHour -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_hour, parent, false)
                    HoursViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }
            viewHolder
        } catch (e: Exception) {
            // If inflation or holder setup throws, the error is logged and an empty row is still
            // returned, so the list keeps drawing.
            CrashLogger.logException(e)

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = items[position]
        // The cast is safe only while the holder type and the item type stay in step through
        // getItemViewType; an item of another type reaches the ItemWidthViewHolder branch instead.
        when (holder) {
            is HoursViewHolder -> holder.bind(model as XpassStudioHours)
            is ItemWidthViewHolder -> holder.setNarrow(true)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassStudioHours -> XpassRowHour
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<Any>) {
        // The caller's elements are copied into this adapter's own list, so changing the caller's
        // list later does not affect the rows shown.
        items.run {
            clear()
            addAll(newItems)
        }
        // A full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
