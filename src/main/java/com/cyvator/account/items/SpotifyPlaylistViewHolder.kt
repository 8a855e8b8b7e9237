/*
 * Holds a compact playlist row and exposes its ImageCardBinding, aliased as
 * ItemSpotifyPlaylistCompactBinding, through a property delegated to a ViewHolderBindingDelegate
 * created from the row's view.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ImageCardBinding as ItemSpotifyPlaylistCompactBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/** View holder corresponding to a Spotify playlist item. */
class SpotifyPlaylistViewHolder(view: View) : StatsViewHolder(view) {

    private val bindingDelegate = ViewHolderBindingDelegate<ItemSpotifyPlaylistCompactBinding>(view)
    val itemBinding: ItemSpotifyPlaylistCompactBinding by bindingDelegate
}
