/*
 * Row holder for studio cards, exposing the card binding that StudioItem fills, obtained through
 * ViewHolderBindingDelegate.
 */
package com.cyvator.auth.studios

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BaseStudioCardBinding as ItemStudioBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class StudioViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemStudioBinding by ViewHolderBindingDelegate(view)
}
