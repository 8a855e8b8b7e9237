package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.b.a.a_2
import com.cyvator.cyclebar.R

/**
 * The item is its own click listener. Each click passes playlistUrl to handler.
 */
internal class SpotifyPlaylistItem(private val title: String?, private val playlistUrl: String, private val handler: (String) -> Unit) : a_2(), View.OnClickListener {

    override fun a(): Int = R.layout.item_spotify_playlist

    override fun a(view: View): b_2 = SpotifyPlaylistViewHolder(view)

    override fun a(holder: b_2) {
        holder as SpotifyPlaylistViewHolder

        holder.itemBinding.setClickListener(this)
        holder.itemBinding.apply {
            // A null title shows the placeholder string.
            val safeTitle = this@SpotifyPlaylistItem.title ?: holder.itemView.context.getString(R.string.class_title_placeholder)
            setTitle(safeTitle)
        }
    }

    override fun onClick(v: View) {
        handler.invoke(playlistUrl)
    }

    override fun a(newItem: a_2) = newItem is SpotifyPlaylistItem

    /**
     * The raw nullable title is compared, so a null title does not match a title that equals the
     * placeholder text.
     */
    override fun b(newItem: a_2) = a(newItem) && (newItem as SpotifyPlaylistItem).let { it.title == this.title && it.playlistUrl == this.playlistUrl }

}
