/*
 * Shows a list of mixed items, where each XpassInstructorModel becomes a clickable instructor row
 * and any other item becomes a narrow empty row. getItemViewType maps each item to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds according to the
 * holder's class. setItems replaces the whole list at once.
 */
package com.cyvator.xpass.screens.instructor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassInstructorModel
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class InstructorAdapter(
    private val listener: InstructorClickListener,
    scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {

    /**
     * Accepts any item type. Only XpassInstructorModel entries are drawn as instructors.
     */
    private val items = mutableListOf<Any>()

    companion object {
        private const val TYPE_INSTRUCTOR = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseViewHolder {
        try {
            // Every type other than TYPE_INSTRUCTOR, including the -1 that getItemViewType
            // returns, gets the empty layout.
            return when (i) {
                TYPE_INSTRUCTOR -> InstructorViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_instructor, parent, false))
                else -> ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
            }
        } catch (e : Exception) {
            // When inflation throws, the error is logged and an empty row is returned so the list
            // still receives a holder.
            CrashLogger.logException(e)
            return ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        val item = items[i]

        if (holder is InstructorViewHolder) {
            // The cast holds because only XpassInstructorModel items map to TYPE_INSTRUCTOR.
            holder.bind(item as XpassInstructorModel, listener)
        } else if (holder is ItemWidthViewHolder) {
            holder.setNarrow(true)
        }
    }

    override fun getItemViewType(i: Int): Int {
        val item = items[i]
        return when (item) {
            is XpassInstructorModel -> TYPE_INSTRUCTOR
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        // Every row is rebound because no per-item difference is computed.
        notifyDataSetChanged()
    }
}
