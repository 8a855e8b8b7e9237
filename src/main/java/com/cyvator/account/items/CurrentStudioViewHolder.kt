/*
 * Holds the view for a current studio row and exposes its binding, which ViewHolderBindingDelegate
 * obtains from the row view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.LabeledToggleBaseBinding as ItemCurrentStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class CurrentStudioViewHolder(
    view: View
): StatsViewHolder(view) {

    val itemBinding: ItemCurrentStudioBinding by ViewHolderBindingDelegate(view)
}
