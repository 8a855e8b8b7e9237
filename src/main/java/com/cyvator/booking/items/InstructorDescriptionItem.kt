/*
 * Shows an instructor's description together with the studio's name and address, and sends two
 * kinds of taps back through the constructor callbacks. A tap on the row passes the studio id to
 * studioClickAction, and a tap on the icon calls studioFavoriteAction. Rows match by instructor
 * id, while content equality also compares the favorite flag, showFavorite and
 * hideEmptyDescription.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.cyclebar.R

class InstructorDescriptionItem(
    private val data: InstructorDto,
    private val studioFavoriteState: FavoriteState,
    private val showFavorite: Boolean,
    private val studioClickAction: (studioId: String) -> Unit,
    private val studioFavoriteAction: () -> Unit,
    private val hideEmptyDescription: Boolean
) : StatsItem<InstructorDescriptionViewHolder>(), View.OnClickListener {

    override val layoutId: Int
        get() = R.layout.item_instructor_description

    override fun createViewHolder(view: View): InstructorDescriptionViewHolder =
        InstructorDescriptionViewHolder(view)

    override fun bindViewHolder(viewHolder: InstructorDescriptionViewHolder) {
        viewHolder.itemBinding.apply {
            setTitle(data.description)
            setSubtitle(data.studio.name)
            setCaption(data.studio.address)
            // The item itself is the binding's click handler, so onClick below fires
            // studioClickAction with the studio id taken from data.
            setOnClick(this@InstructorDescriptionItem)
            setFavorite(studioFavoriteState)
            icon.setOnClickListener { studioFavoriteAction() }
            setActionVisible(showFavorite)
            // Hidden only when enabled and the description is empty
            setTitleVisible(hideEmptyDescription.takeIf { it }?.let { data.description.isNullOrEmpty().not() }
                ?: true)
        }
    }

    override fun onClick(view: View?) {
        studioClickAction(data.studio.id)
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean =
        newItem is InstructorDescriptionItem && newItem.data.id == data.id

    /**
     * Only isFavorite is compared from the favorite state, so two states with the same isFavorite
     * count as equal content here.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean =
        newItem is InstructorDescriptionItem && newItem.data == data
                && newItem.studioFavoriteState.isFavorite == studioFavoriteState.isFavorite
                && newItem.showFavorite == showFavorite
                && newItem.hideEmptyDescription == hideEmptyDescription
}
