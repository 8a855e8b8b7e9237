/*
 * A holder for a video row that exposes its ItemVideoBinding, which ViewHolderBindingDelegate
 * resolves from the holder's view; it adds nothing else.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.VideoBookmarkBindingBase as ItemVideoBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class VideoViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding: ItemVideoBinding by ViewHolderBindingDelegate(view)
}
