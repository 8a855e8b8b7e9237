/*
 * Binds one filter section: its title comes from a string resource on the section's state, and a
 * nested list shows its options, each marked selected when it is in selectedValues.
 */
package com.cyvator.xpass.screens.filter

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonRecyclerView
import com.cyvator.xpass.models.common.ChartFilter
import kotlinx.coroutines.CoroutineScope

class FilterSectionViewHolder(view: View) : BaseViewHolder(view) {

    private val title: CommonLabel = view.findViewById(R.id.lblTitle)
    private val optionsList: CommonRecyclerView = view.findViewById(R.id.rvFilterOptions)

    fun bind(
        model: ChartFilter,
        listener: FilterOptionListener,
        scopeProvider: () -> CoroutineScope
    ) {
        title.text = title.context.getString(model.state.titleRes)

        // A fresh adapter is built on every bind, so a recycled row never keeps options from
        // another section.
        val adapter = FilterOptionAdapter(listener, scopeProvider)
        optionsList.adapter = adapter

        adapter.setItems(model.state.options.map { FilterOptionModel(it, model.selectedValues.contains(it)) })
    }
}
