/*
 * Holds a session header row and exposes its ItemSessionHeaderBinding, obtained from the view
 * through ViewHolderBindingDelegate.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSessionHeaderBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SessionHeaderViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemSessionHeaderBinding by ViewHolderBindingDelegate(view)
}
