package com.cyvator.xpass.common

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope

/**
 * Adapter of the Xpass lists: hands each holder the screen's coroutine scope from
 * [scopeProvider] before it is bound.
 */
abstract class BaseAdapter(private val scopeProvider: () -> CoroutineScope) :
    RecyclerView.Adapter<BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        holder.scope = scopeProvider()
        super.onBindViewHolder(holder, position, payloads)
    }

    /** Rebinds every row after the adapter's items changed. */
    fun updateDataset() {
        notifyDataSetChanged()
    }
}
