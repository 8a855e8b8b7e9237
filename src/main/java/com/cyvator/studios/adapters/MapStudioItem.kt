/*
 * A card for one studio that shows its name, formatted address, image, a coming-soon badge and a
 * favorite button. Taps on the button and taps on the card go to two separate actions. Rows match
 * by studio id, and their content is equal when the studios are equal.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.studios.Studio
import com.cyvator.cyclebar.R

class MapStudioItem(val studio: Studio, private val favoriteToggleAction: (Studio) -> Unit, private val studioClickAction: (Studio) -> Unit, private val showFavoriteButton: Boolean) : StatsItem<MapStudioHolder>() {

    private val layoutRes: Int = R.layout.item_map_studio

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = MapStudioHolder(view)

    override fun bindViewHolder(viewHolder: MapStudioHolder) {
        viewHolder.itemBinding.apply {
            setTitle(studio.name)
            val ctx = root.context
            // The address, city and state fill the placeholders of studio_address_placeholder in
            // that order.
            setSubtitle(ctx.getString(R.string.studio_address_placeholder, studio.fullAddress, studio.city, studio.state))
            setViewModel(studio.favorite)
            setBadgeVisible(studio.isComingSoon)
            // Whether the favorite button is visible comes from the constructor flag, not from the
            // studio.
            setFavoriteButtonVisible(this@MapStudioItem.showFavoriteButton)
            setImageUrl(studio.imageUrl)
            // Both listeners are replaced on each bind, so a reused holder acts on the studio
            // bound last.
            favoriteButton.setOnClickListener { favoriteToggleAction(studio) }
            setFavorite(studio.favorite.isFavorite)
            root.setOnClickListener {
                studioClickAction(studio)
            }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is MapStudioItem && newItem.studio.id == studio.id
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is MapStudioItem && newItem.studio == studio
    }

}
