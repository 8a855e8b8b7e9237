/*
 * Loading-indicator row for playlists. It inflates item_playlist_loading, binds nothing, and
 * leaves the list-comparison methods to StatsItem.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PlaylistLoadingItem : StatsItem<PlaylistLoadingViewHolder>() {
    override val layoutId = R.layout.item_playlist_loading

    override fun createViewHolder(view: View) = PlaylistLoadingViewHolder(view)

    override fun bindViewHolder(viewHolder: PlaylistLoadingViewHolder) {
    }
}
