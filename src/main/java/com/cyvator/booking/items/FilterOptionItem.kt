/*
 * Binds one selectable filter option as a list row, with an optional favourite button. A tap on
 * the row passes the filter to the listener. A tap on the favourite button passes the current
 * favourite state and the filter to the favourite action.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.FilterDto
import com.cyvator.core.booking.entities.FilterKind
import com.cyvator.cyclebar.R

class FilterOptionItem(
  private val data: FilterDto,
  private val listener: (FilterDto) -> Unit,
  private val favoriteClickAction: (FavoriteState, FilterDto) -> Unit,
  private val user: FavoriteState?,
  private val allowFavorite: Boolean
) : StatsItem<FilterOptionViewHolder>() {

  // StatsItem
  override val layoutId: Int =
    R.layout.item_filter_option

  override fun createViewHolder(view: View): FilterOptionViewHolder {
    return FilterOptionViewHolder(view)
  }

  override fun bindViewHolder(viewHolder: FilterOptionViewHolder) {
	  viewHolder.itemBinding.apply {
		  isSelected = data.isSelected
		  title = data.name
		  // When user is null, favoriteState is not assigned and a favourite button click does
		  // nothing.
		  user?.run { favoriteState = this }

		  optionView.setOnClickListener { listener(data) }
		  favoriteButton.setOnClickListener { user?.run { favoriteClickAction(this, data)
		  } }

		  // The favourite button shows only when favourites are allowed and the filter is not of
		  // the TIME kind.
		  isFavoriteVisible = allowFavorite && (data.filterType != FilterKind.TIME)
	  }
  }

  override fun isSameItem(newItem: StatsItem<*>): Boolean {
    // Rows are matched by filter id, so a change in selection or favourite state on the same id
    // counts as a content change.
    return (newItem is FilterOptionItem) && (newItem.data.id == data.id)
  }

  override fun isContentSame(newItem: StatsItem<*>): Boolean {
    return isSameItem(newItem)
      && ((newItem as FilterOptionItem).data == data)
      && (newItem.data.isSelected == data.isSelected)
		  && (newItem.user == user)
  }
}
