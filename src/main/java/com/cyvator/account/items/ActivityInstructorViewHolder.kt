/*
 * Holds an instructor row and exposes its LabelBinding, obtained from the row view through
 * ViewHolderBindingDelegate.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.LabelBinding as ItemActivityInstructorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ActivityInstructorViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemActivityInstructorBinding by ViewHolderBindingDelegate(view)
}
