// Stands for the in-house RecyclerView item library that the first commit imports under about ten package names
// (com.b.a, com.listadapter.*, com.base.adapter, com.recycler.*, com.adapter.*, com.itemlist.adapter, ...; no
// registry serves it). One row of a CarouselAdapter: its layout, how to make and bind its holder, and how the
// adapter's diff tells two rows apart.
package com.listadapter.core

import android.view.View

abstract class StatsItem<VH : StatsViewHolder> {

    /** Layout inflated for this row; rows with the same layout share a view type. */
    abstract val layoutId: Int

    abstract fun createViewHolder(view: View): VH

    abstract fun bindViewHolder(viewHolder: VH)

    /** Same row (possibly with other content): by default the same object. */
    open fun isSameItem(newItem: StatsItem<*>): Boolean = newItem === this

    /** Same content, so no rebind is needed: by default equality. */
    open fun isContentSame(newItem: StatsItem<*>): Boolean = newItem == this
}
