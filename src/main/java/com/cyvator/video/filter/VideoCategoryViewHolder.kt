/*
 * Holds a category card's view and exposes its binding through ViewHolderBindingDelegate for
 * VideoCategoryItem to fill.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.CardThumbnailBindingBase as ItemVideoCategoryBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class VideoCategoryViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemVideoCategoryBinding by ViewHolderBindingDelegate<ItemVideoCategoryBinding>(view)
}
