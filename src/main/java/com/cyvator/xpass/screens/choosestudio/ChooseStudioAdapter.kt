/*
 * Shows a mixed list of studio models and empty-state markers, choosing each row's layout from the
 * item's runtime type. getItemViewType maps an item to a view type, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder casts the item according to the holder it received, so
 * these three must agree on the same type mapping. setItems replaces the whole list and redraws
 * every row.
 */
package com.cyvator.xpass.screens.choosestudio

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassChooseStudioModel
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType
import com.cyvator.xpass.screens.empty.EmptyStateViewHolder
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

/*
 * Adapter for displaying a list of Studios (XpassChooseStudioModels) in a RecyclerView.
 * Every Child has a layout based on ViewType
 * Default Layout is "empty" defined at R.layout.xpass_row_empty, also used when inflating fails
 */
class ChooseStudioAdapter(
    private val listener: StudioSelectListener,
    coroutineScopeProvider: () -> CoroutineScope
) : BaseAdapter(coroutineScopeProvider) {

    /**
     * Holds items of several types; getItemViewType, onBindViewHolder and getItemCount read it,
     * and only setItems changes it.
     */
    private val items = mutableListOf<Any>()

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            when (viewType) {
                VIEW_TYPE_STUDIO ->
                    StudioViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.xpass_row_choose_studio, parent, false)
                    )
                VIEW_TYPE_EMPTY_STATE ->
                    EmptyStateViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.xpass_row_empty_list, parent, false)
                    )
                else -> ItemWidthViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false))
            }
        } catch (e: Exception) {
            // The error is logged before falling back, so the RecyclerView still gets a non-null
            // holder.
            CrashLogger.logException(e)
            ItemWidthViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty,parent,false))
        }
    }

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        val item = items[position]

        // The holder type, not the view type, picks the cast: StudioViewHolder force-casts its
        // item, while EmptyStateViewHolder uses a safe cast and skips binding on a mismatch.
        when(viewHolder) {
            is StudioViewHolder -> viewHolder.bind(item as XpassChooseStudioModel, listener)
            is EmptyStateViewHolder -> (item as? EmptyListType)?.let {
                viewHolder.bindState(it)
            }
            is ItemWidthViewHolder -> viewHolder.setNarrow(true)
            else -> { }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a String item returns -1, which reaches the else branch in
        // onCreateViewHolder.
        return when (items[position]) {
            is XpassChooseStudioModel -> VIEW_TYPE_STUDIO
            is EmptyListType -> VIEW_TYPE_EMPTY_STATE
            else -> -1
        }
    }

    // Calculates the size of the list
    override fun getItemCount(): Int = items.size
    companion object {
        /**
         * These only need to differ from each other and from the -1 used for unknown items.
         */
        private const val VIEW_TYPE_STUDIO: Int = 1
        private const val VIEW_TYPE_EMPTY_STATE: Int = 2
    }

    /**
     * Copies the input into the adapter's own list, so later edits to the caller's list have no
     * effect. With no diff, every row is rebound. An empty input leaves zero rows, and no
     * empty-state row is added here.
     */
    fun setItems(it: List<Any>) = run {
        items.clear()
        items.addAll(it)
        notifyDataSetChanged()
    }
}
