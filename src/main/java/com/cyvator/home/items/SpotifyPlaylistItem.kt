/*
 * Builds a playlist row. The item is the binding's click listener and passes playlistUrl to the
 * handler lambda on each click. When the title is null, a placeholder string resource is shown in
 * its place.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.cyclebar.R

internal class SpotifyPlaylistItem(private val title: String?, private val playlistUrl: String, private val handler: (String) -> Unit) : StatsItem<StatsViewHolder>(), View.OnClickListener {

    override val layoutId: Int = R.layout.item_spotify_playlist

    override fun createViewHolder(view: View): StatsViewHolder = SpotifyPlaylistViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as SpotifyPlaylistViewHolder

        holder.itemBinding.setClickListener(this)
        holder.itemBinding.apply {
            // The placeholder only affects what is displayed. The stored title stays null, so
            // isContentSame still compares the raw values.
            val safeTitle = this@SpotifyPlaylistItem.title ?: holder.itemView.context.getString(R.string.class_title_placeholder)
            setTitle(safeTitle)
        }
    }

    override fun onClick(v: View) {
        handler.invoke(playlistUrl)
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is SpotifyPlaylistItem

    /**
     * The handler lambda is left out, so two items equal in title and URL are equal in content
     * whatever handler each holds.
     */
    override fun isContentSame(newItem: StatsItem<*>) = isSameItem(newItem) && (newItem as SpotifyPlaylistItem).let { it.title == this.title && it.playlistUrl == this.playlistUrl }

}
