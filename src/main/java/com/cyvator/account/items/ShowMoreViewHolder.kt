/*
 * Holds a show more row and exposes its ItemShowMoreBinding, obtained from the view through
 * ViewHolderBindingDelegate.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemShowMoreBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ShowMoreViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemShowMoreBinding by ViewHolderBindingDelegate(view)
}
