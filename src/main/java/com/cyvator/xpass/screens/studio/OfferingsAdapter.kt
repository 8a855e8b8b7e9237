/*
 * Lists a studio's offered class names. getItemViewType sends each String to the class-title
 * layout, onCreateViewHolder inflates it, and onBindViewHolder puts the text into a
 * ClassTitleViewHolder. Any other kind of item falls back to an empty, narrowed row. setItems
 * swaps in the new names and refreshes the whole list.
 */
package com.cyvator.xpass.screens.studio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class OfferingsAdapter(scopeProvider: () -> CoroutineScope): BaseAdapter(scopeProvider) {
    /**
     * Typed Any to match the other list adapters, though setItems only ever adds strings.
     */
    private val items = mutableListOf<Any>()

    companion object {
        private const val XpassRowOfferingClasses = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            // A viewType of 1 gives a title row, and -1 or anything else gives the empty layout.
            val viewHolder = when (viewType) {
                XpassRowOfferingClasses -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_offering_classes, parent, false)
                    ClassTitleViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }
            viewHolder
        } catch (e: Exception) {
            // An exception while creating the holder is logged and replaced by an empty row, so
            // the RecyclerView never receives a missing holder.
            CrashLogger.logException(e)

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = items[position]
        // The String cast relies on getItemViewType having chosen the title row only for String
        // items.
        when (holder) {
            is ClassTitleViewHolder -> holder.bind(model as String)
            is ItemWidthViewHolder -> holder.setNarrow(true)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is String -> XpassRowOfferingClasses
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<String>) {
        // The old names are cleared before the new ones are added, so an empty input leaves no
        // rows.
        items.run {
            clear()
            addAll(newItems)
        }
        // Every row is rebound, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
