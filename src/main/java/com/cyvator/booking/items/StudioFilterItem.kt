/*
 * Shows one studio in a filter list with its address, name, a check box and a favorite icon. Row
 * and check box taps both report the studio id to checkClickAction, and the favorite icon reports
 * the state the row was bound with. Rows match by studio id and are redrawn when the studio,
 * favorite state, checked or disabled value changes.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.StudioFilterDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorCompat

class StudioFilterItem(
    private val studio: StudioFilterDto,
    private val checked: Boolean,
    private val checkClickAction: (String) -> Unit,
    private val favoriteClickAction: (itemFavoriteState: FavoriteState) -> Unit,
    private val itemFavoriteState: FavoriteState,
    private val checkboxDisabled: Boolean = false
) : StatsItem<StudioFilterViewHolder>() {
    override val layoutId: Int = R.layout.item_studio_filter

    override fun createViewHolder(view: View) = StudioFilterViewHolder(view)

    override fun bindViewHolder(viewHolder: StudioFilterViewHolder) {
        with(viewHolder.itemBinding) {
            setSubtitle(studio.studioName)
            setTitle(studio.address)
            setChecked(checked)
            // Visibility is passed as the inverse of checkboxDisabled.
            setVisible(!checkboxDisabled)
            setFavoriteState(itemFavoriteState)
            checkBox.setOnClickListener { checkClickAction(studio.studioId) }
            root.setOnClickListener { checkClickAction(studio.studioId) }
            // The state captured at bind time is passed, not one read at tap time.
            favoriteIcon.setOnClickListener { favoriteClickAction(itemFavoriteState) }
            // Favorite rows tint the icon by checked state, so favorite and checked gives
            // unfavorite_button_tint_selected; rows that are not favorites use light_grey_one.
            setIconColor(
                if (itemFavoriteState.isFavorite) {
                    root.context.getColorCompat(
                        if (checked) {
                            R.color.unfavorite_button_tint_selected
                        } else {
                            R.color.unfavorite_button_tint_unselected
                        }
                    )
                } else {
                    root.context.getColorCompat(
                        R.color.light_grey_one
                    )
                }
            )
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is StudioFilterItem && newItem.studio.studioId == studio.studioId
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        // The cast runs only after isSameItem(newItem) has confirmed the type, because && short-circuits.
        return isSameItem(newItem) && (newItem as StudioFilterItem).studio == studio &&
            itemFavoriteState == newItem.itemFavoriteState &&
            checked == newItem.checked &&
            checkboxDisabled == newItem.checkboxDisabled
    }
}
