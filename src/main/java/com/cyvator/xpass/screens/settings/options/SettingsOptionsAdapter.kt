/*
 * Lists every tab from AccountTabModel.allTabs() as a settings row, inflating a
 * SettingsOptionViewHolder per row and passing taps to the one shared listener. The scope provider
 * goes to BaseAdapter.
 */
package com.cyvator.xpass.screens.settings.options

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.models.common.AccountTabModel
import kotlinx.coroutines.CoroutineScope

class SettingsOptionsAdapter(
    private val listener: OptionSelectListener,
    scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {

    /**
     * The options are a fixed list read once from AccountTabModel.allTabs(), and the item count and
     * positions follow it.
     */
    private val options: List<AccountTabModel> = AccountTabModel.allTabs()

    init {
        // This runs after options is assigned, because Kotlin runs property initializers and init
        // blocks in declaration order.
        updateDataset()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself while the row
        // still gets the parent's layout params.
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_settings_option, parent, false)
         return SettingsOptionViewHolder(layout)
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a SettingsOptionViewHolder.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The position indexes options directly, so with five tabs the valid positions are 0 to 4,
        // matching getItemCount.
        val tab = options[position]
        (holder as SettingsOptionViewHolder).bind(tab, listener)
    }

    override fun getItemCount(): Int {
        return options.count()
    }
}
