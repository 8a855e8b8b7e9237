/*
 * Feeds a RecyclerView with autocomplete suggestions filtered by the current query text. setItems
 * replaces the whole list and setQuery stores new text. Both then call updateDataset so the list
 * redraws. Item count, view type and binding each rebuild the filtered list from items and query,
 * so the three stay in step after either call. Suggestion models get a row that highlights the
 * query, and anything else gets an empty row.
 */
package com.cyvator.xpass.screens.filter.autocomplete

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.extensions.normalize
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassSearchAutocompleteModel
import com.cyvator.xpass.views.ItemWidthViewHolder

import kotlinx.coroutines.CoroutineScope

class SearchAutocompleteAdapter(private val listener: SearchAutocompleteListener,
                                scopeProvider: () -> CoroutineScope)
    : BaseAdapter(scopeProvider) {

    companion object

    private val items = mutableListOf<Any>()
    private var query = ""

    // An empty query shows every item unfiltered
    private fun filteredItems(): List<Any> {
        // Both the query and each label go through normalize, so matching compares normalized
        // forms. Trimming first means a query of only spaces counts as empty.
        val normalizedQuery = query.trim().normalize()
        return if (normalizedQuery.isEmpty()) {
            items
        } else {
            // The cast relies on every stored item being an XpassSearchAutocompleteModel, which
            // setItems ensures by accepting only that type.
            items.filter { (it as XpassSearchAutocompleteModel).label.normalize().contains(normalizedQuery) }.toMutableList()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            when (viewType) {
                // Type 1 comes from getItemViewType for suggestion models, and any other type gets
                // an empty row.
                1 -> SearchAutocompleteHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_search_autocomplete, parent, false))
                else -> ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
            }
        } catch (e: Exception) {
            // An inflation failure is logged and an empty row is returned, so the list still gets
            // a holder and does not crash.
            CrashLogger.logException(e)
            ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = filteredItems()[position]
        if (holder is SearchAutocompleteHolder) {
            // The raw query, not the trimmed and normalized one, goes to the holder for
            // highlighting.
            holder.bind(item as XpassSearchAutocompleteModel, listener, query)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = filteredItems()[position]
        return when {
            item is XpassSearchAutocompleteModel -> 1
            else -> -1
        }
    }

    override fun getItemCount(): Int {
        return filteredItems().size
    }

    fun setItems(items: List<XpassSearchAutocompleteModel>) {
        this.items.clear()
        this.items.addAll(items)
        updateDataset()
    }

    fun setQuery(text: String) {
        query = text
        updateDataset()
    }
}
