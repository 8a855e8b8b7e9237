/*
 * Adapter over its own copy of the plans. setItems replaces the whole list and calls BaseAdapter's
 * updateDataset, and each bound row gets its model and the shared listener.
 */
package com.cyvator.xpass.screens.plans.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.models.common.XpassPlansListModel
import kotlinx.coroutines.CoroutineScope

/**
 * The rows of a plans list (packages, offers, memberships); a row's buy and cancel buttons report
 * to [listener].
 */
class PlansListAdapter(
    private val listener: PlanActionListener,
    scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {

    /**
     * Owned here: later changes to the list passed to setItems do not reach it.
     */
    private val items = mutableListOf<XpassPlansListModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        PlanViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_plan, parent, false))

    /**
     * The cast holds because onCreateViewHolder only makes PlanViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        (holder as PlanViewHolder).bind(items[position], listener)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(plans: List<XpassPlansListModel>) {
        items.clear()
        items.addAll(plans)
        updateDataset()
    }
}
