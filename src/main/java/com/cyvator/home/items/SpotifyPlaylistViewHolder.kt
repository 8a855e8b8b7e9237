/*
 * Holds the view for a playlist row and exposes its generated binding through itemBinding,
 * supplied by a ViewHolderBindingDelegate.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemSpotifyPlaylistBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class SpotifyPlaylistViewHolder(view: View) : StatsViewHolder(view) {

    private val binding = ViewHolderBindingDelegate<ItemSpotifyPlaylistBinding>(view)

    val itemBinding: ItemSpotifyPlaylistBinding by binding

}
