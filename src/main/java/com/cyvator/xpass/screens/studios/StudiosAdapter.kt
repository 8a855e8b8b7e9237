/*
 * Feeds the studio rows of one nested list. setItems replaces the list and redraws it.
 * XpassStudioModel items become StudioViewHolder rows, and anything else, or a row whose creation
 * throws, becomes an empty row set to narrow. Each studio row is told whether to draw a divider,
 * which every row but the last gets.
 */
package com.cyvator.xpass.screens.studios

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class StudiosAdapter(
    private val listener: StudioListener,
    scopeProvider: () -> CoroutineScope,
) : BaseAdapter(scopeProvider) {

    /**
     * Only setItems changes this; its size decides the divider rule in onBindViewHolder.
     */
    private val items = mutableListOf<Any>()

    companion object {
        const val TYPE_MODEL = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            when (viewType) {
                TYPE_MODEL -> {
                    val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_home_studio, parent, false)

                    StudioViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)

                    ItemWidthViewHolder(view)
                }
            }
        } catch (e: Exception) {
            // Logged and swallowed so a failed inflation yields an empty row instead of a crash.
            CrashLogger.logException(e)

            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)

            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]

        if (holder is StudioViewHolder) {
            // With 3 items, positions 0 and 1 get a divider and position 2, equal to size - 1,
            // does not.
            val addDivider = position != items.size - 1

            // The hard cast holds because getItemViewType gives TYPE_MODEL only for
            // XpassStudioModel items.
            holder.bind(item as XpassStudioModel, listener, addDivider)
        } else if (holder is ItemWidthViewHolder) {
            // Empty rows, including fallback ones from a failed inflation, are switched to their
            // narrow form.
            holder.setNarrow(true)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is XpassStudioModel) {
            TYPE_MODEL
        } else {
            -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every row is rebound, so divider flags stay correct when the last item changes.
     */
    fun setItems(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
}
