/*
 * Backs a scrolling list in which each entry is either an XpassAccountModel or the
 * EmptyListType.ACCOUNTS placeholder. getItemViewType picks the row kind from the entry's runtime
 * type, onCreateViewHolder inflates the matching row, and onBindViewHolder casts the entry back to
 * bind it. setItems fills the list. One selection flag is shared by every account row and passed
 * in at bind time.
 */
package com.cyvator.xpass.screens.accounts.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.models.common.XpassAccountModel
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType
import com.cyvator.xpass.screens.empty.EmptyStateViewHolder
import com.cyvator.xpass.views.ItemWidthViewHolder

import kotlinx.coroutines.CoroutineScope

class AccountsAdapter(
    private val listener: AccountSelectListener,
    scopeProvider: () -> CoroutineScope,
) : BaseAdapter(scopeProvider) {

    /**
     * Holds account models or a single placeholder, and has at least one entry after setItems.
     */
    private val items = mutableListOf<Any?>()
    private var showSelection = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        try {
            return when (viewType) {
                VIEW_TYPE_ACCOUNT ->
                    AccountViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.xpass_row_accounts_user, parent, false)
                    )
                else ->
                    EmptyStateViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.xpass_row_empty_list, parent, false)
                    )
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            // Fall back to a plain empty row when inflation fails
            return ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    /**
     * A fallback ItemWidthViewHolder matches neither branch, so it is left unbound.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is AccountViewHolder -> holder.bind(item as XpassAccountModel, listener, showSelection)
            is EmptyStateViewHolder -> holder.bindState(item as EmptyListType)
        }
    }

    override fun getItemViewType(position: Int) =
        when (items[position]) {
            is XpassAccountModel -> VIEW_TYPE_ACCOUNT
            else -> VIEW_TYPE_EMPTY_LIST
        }

    override fun getItemCount() = items.size

    /**
     * The placeholder entry counts as unselected, so an empty account list gives 0.
     */
    fun countSelected(): Int = items.count { (it as? XpassAccountModel)?.isSelected == true }

    fun updateItem(account: XpassAccountModel) {
        // Lookup uses equals, so the passed account must compare equal to the stored entry. If
        // none does, nothing changes.
        val indexOf = items.indexOf(account)
        if (indexOf == -1) return

        items[indexOf] = account
        notifyItemChanged(indexOf)
    }

    fun setItems(itemList: List<Any>) {
        items.clear()
        // Example: an empty list yields one placeholder entry, an item count of 1, view type -1
        // and an empty-state row.
        if (itemList.isEmpty()) {
            items.add(EmptyListType.ACCOUNTS)
        } else {
            items.addAll(itemList)
        }
        notifyDataSetChanged()
    }

    fun setShowSelection(selection: Boolean) {
        showSelection = selection
        // Every row is rebound because the flag reaches account rows only through bind.
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_EMPTY_LIST = -1
        private const val VIEW_TYPE_ACCOUNT = 1
    }
}
