/*
 * Renders one account action row, with the title and icon taken from the action. The item itself
 * is the row's click listener, so a tap passes the action's id to the click handler given at
 * construction.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.account.wrappers.AccountActionType
import com.cyvator.core.account.wrappers.AccountDetailAction
import com.cyvator.cyclebar.R

class AccountActionItem(
    private val action: AccountDetailAction, private val clickHandler: (AccountActionType) -> Unit
) : StatsItem<AccountActionViewHolder>(), View.OnClickListener {

    override val layoutId = R.layout.item_account_action

    override fun createViewHolder(view: View) = AccountActionViewHolder(view)

    override fun bindViewHolder(viewHolder: AccountActionViewHolder) {
        viewHolder.itemBinding.apply {
            setTitle(action.title)
            setIconResId(action.icon)
            setClickListener(this@AccountActionItem)
        }
    }

    /**
     * Any two AccountActionItems count as the same item, so rows are told apart only by
     * isContentSame, which compares the whole action.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is AccountActionItem

    override fun isContentSame(newItem: StatsItem<*>) =
        newItem is AccountActionItem && newItem.action == this.action

    override fun onClick(v: View?) {
        clickHandler.invoke(action.id)
    }
}
