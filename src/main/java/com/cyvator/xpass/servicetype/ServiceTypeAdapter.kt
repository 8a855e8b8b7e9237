/*
 * A RecyclerView adapter for a mixed list in which service-type models become clickable rows and
 * every other entry becomes a narrow placeholder. getItemViewType sorts each position by its
 * runtime type, onCreateViewHolder inflates the matching holder, and onBindViewHolder binds models
 * with the shared listener or narrows placeholders. setItems replaces the whole list and refreshes
 * every row.
 */
package com.cyvator.xpass.servicetype

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.views.ItemWidthViewHolder
import com.cyvator.xpass.models.common.XpassServiceTypeModel
import kotlinx.coroutines.CoroutineScope

class ServiceTypeAdapter(private val listener: ServiceTypeListener, scp: () -> CoroutineScope) : BaseAdapter(scp) {
    private val items = mutableListOf<Any>()

    companion object {
        const val TYPE_EMPTY = -1
        const val TYPE_ITEM = 1
    }

    /**
     * Unknown view types fall back to the same placeholder holder as TYPE_EMPTY.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_EMPTY -> ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
            // Both branches inflate the service-type row layout into a ServiceTypeViewHolder.
            TYPE_ITEM -> {
                if (items.size > 3) {
                    ServiceTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_service_type, parent, false))
                } else {
                    ServiceTypeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_service_type, parent, false))
                }
            }
            else -> ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        // The cast holds because only XpassServiceTypeModel positions report TYPE_ITEM, which is
        // the only type that creates this holder.
        if (holder is ServiceTypeViewHolder) {
            holder.bind(item as XpassServiceTypeModel, listener)
        }
        else if (holder is ItemWidthViewHolder) {
            holder.setNarrow(true)
        }
    }

    override fun getItemViewType(position: Int) =
        if (items[position] is XpassServiceTypeModel) TYPE_ITEM
        else TYPE_EMPTY

    override fun getItemCount() = items.size

    /**
     * Copies the entries into the adapter's own list and uses a full notifyDataSetChanged, with no
     * per-item diff.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
