/*
 * Describes a compact playlist row that shows a title and, when tapped, passes its playlist URL to
 * a handler supplied by the caller. The item itself is the row's click listener.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class SpotifyPlaylistItem(
        private val title: String?,
        private val playlistUrl: String,
        private val handler: (String) -> Unit
) : StatsItem<SpotifyPlaylistViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_spotify_playlist_compact

    override fun createViewHolder(view: View) = SpotifyPlaylistViewHolder(view)

    override fun bindViewHolder(viewHolder: SpotifyPlaylistViewHolder) {
        viewHolder.itemBinding.apply {
            setClickListener(this@SpotifyPlaylistItem)

            // A null title falls back to the placeholder string, read through the row's own
            // context.
            setTitle(title ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder))
        }
    }

    override fun onClick(v: View) {
        handler(playlistUrl)
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is SpotifyPlaylistItem

    /**
     * Only the title and the URL are compared, and two null titles count as equal. The handler is
     * not compared.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem)
            && (newItem as SpotifyPlaylistItem).run {
        title == this@SpotifyPlaylistItem.title
                && playlistUrl == this@SpotifyPlaylistItem.playlistUrl
    }
}
