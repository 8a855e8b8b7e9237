/*
 * Holds a bookmarked-video row's view and exposes its binding through ViewHolderBindingDelegate
 * for BookmarkedVideoItem to fill on each bind.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ThumbnailBindingBase as ItemBookmarkedVideoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class BookmarkedVideoViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemBookmarkedVideoBinding by ViewHolderBindingDelegate<ItemBookmarkedVideoBinding>(view)
}
