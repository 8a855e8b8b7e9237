// Stands for the adapter of the in-house RecyclerView item library (see StatsItem.kt): a RecyclerView adapter over
// StatsItems, one view type per layout, with DiffUtil-driven updates through isSameItem/isContentSame.
package com.listadapter.core

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

open class CarouselAdapter : RecyclerView.Adapter<StatsViewHolder>(), Iterable<StatsItem<*>> {

    private var items: List<StatsItem<*>> = emptyList()

    /** Shows [newItems]; with [animate] only the rows the diff finds changed are updated. */
    fun setItems(newItems: List<StatsItem<*>>, animate: Boolean = false) {
        val old = items
        items = newItems.toList()
        if (!animate) {
            notifyDataSetChanged()
            return
        }
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = items.size
            override fun areItemsTheSame(oldPos: Int, newPos: Int) = old[oldPos].isSameItem(items[newPos])
            override fun areContentsTheSame(oldPos: Int, newPos: Int) = old[oldPos].isContentSame(items[newPos])
        }).dispatchUpdatesTo(this)
    }

    fun setItem(item: StatsItem<*>) = setItems(listOf(item))

    fun getItem(position: Int): StatsItem<*> = items[position]

    operator fun set(position: Int, item: StatsItem<*>) {
        items = items.toMutableList().also { it[position] = item }
        notifyItemChanged(position)
    }

    /** Puts [newItem] where [oldItem] stands; does nothing when [oldItem] is not shown. */
    fun replace(oldItem: StatsItem<*>, newItem: StatsItem<*>) {
        val position = items.indexOf(oldItem)
        if (position >= 0) set(position, newItem)
    }

    fun clear() = setItems(emptyList())

    override fun iterator(): Iterator<StatsItem<*>> = items.iterator()

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return items.first { it.layoutId == viewType }.createViewHolder(view)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
        (items[position] as StatsItem<StatsViewHolder>).bindViewHolder(holder)
    }
}
