/*
 * A holder for a filter row that exposes its checkbox binding, which ViewHolderBindingDelegate
 * resolves from the holder's view.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CheckboxBindingBase as ItemVideoFilterBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class VideoFilterViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemVideoFilterBinding by ViewHolderBindingDelegate(view)
}
