/*
 * Shows a list of studios. Each XpassStudioModel becomes a studio row, and any other item becomes
 * an empty, narrowed row. The listener passed to the constructor is handed to every
 * StudioViewHolder at bind time, so row clicks reach one shared handler. setItems replaces the
 * list contents and redraws all rows, and getItemViewType decides the layout for each position.
 */
package com.cyvator.xpass.screens.studio

import com.cyvator.xpass.screens.studios.StudioListener
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

/**
 * The listener is kept for the adapter's lifetime and reused for every bound row.
 */
class StudioAdapter(private val listener: StudioListener,
                    scopeProvider: () -> CoroutineScope): BaseAdapter(scopeProvider) {
    private val items = mutableListOf<Any>()

    companion object {
        private const val XpassRowStudio = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            // getItemViewType returns 1 for studio items and -1 otherwise, and any value other
            // than 1 inflates the empty layout.
            val viewHolder = when (viewType) {
                XpassRowStudio -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_studio, parent, false)
                    StudioViewHolder(view)
                }
                else -> {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)
                    ItemWidthViewHolder(view)
                }
            }
            viewHolder
        } catch (e: Exception) {
            // On failure the exception is logged and a plain empty row is returned in place of a
            // studio row.
            CrashLogger.logException(e)

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)
            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val model = items[position]
        // The model cast holds only because a StudioViewHolder is created solely for positions
        // holding an XpassStudioModel.
        when (holder) {
            is StudioViewHolder -> holder.bind(model as XpassStudioModel, listener)
            is ItemWidthViewHolder -> holder.setNarrow(true)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassStudioModel -> XpassRowStudio
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<Any>) {
        // Clearing before adding replaces the list instead of appending to it. For example,
        // setting three studios after five leaves exactly three rows.
        items.run {
            clear()
            addAll(newItems)
        }
        // This invalidates every position, so scroll-independent row state is rebuilt from the new
        // items.
        notifyDataSetChanged()
    }
}
