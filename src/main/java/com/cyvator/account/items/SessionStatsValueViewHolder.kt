/*
 * Holds a stat value cell and exposes its ItemSessionStatsValueBinding, obtained from the view
 * through ViewHolderBindingDelegate.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSessionStatsValueBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SessionStatsValueViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemSessionStatsValueBinding by ViewHolderBindingDelegate(view)
}
