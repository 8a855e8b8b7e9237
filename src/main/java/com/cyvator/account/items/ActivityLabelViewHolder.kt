/*
 * Holds a label row and exposes its ButtonRowBinding, obtained from the view through
 * ViewHolderBindingDelegate.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ButtonRowBinding as ItemActivityLabelBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ActivityLabelViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemActivityLabelBinding by ViewHolderBindingDelegate(view)
}
