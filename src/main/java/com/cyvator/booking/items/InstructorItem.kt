/*
 * Shows one instructor as a list row with name, headshot, studio line and favourite flag. A tap on
 * the row passes the instructor to the click action.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.cyclebar.R

class InstructorItem(
		private val item: InstructorDto, private val clickAction: ((InstructorDto) -> Unit),
    private val highlighted: Boolean, private val compact: Boolean) : StatsItem<InstructorListViewHolder>(), View.OnClickListener {

	// StatsItem
	override val layoutId: Int = R.layout.item_instructor_list

	override fun createViewHolder(view: View): InstructorListViewHolder {
		return InstructorListViewHolder(view)
	}

	override fun bindViewHolder(viewHolder: InstructorListViewHolder) {

		viewHolder.itemBinding.apply {

			val context = root.context

			setSubtitle(item.name)
			setImageUrl(item.headshotUrl)

			// The compact flag is passed straight to the visible binding variable.
			setVisible(compact)
			setTitle(context.getString(R.string.at_placeholder, item.studio.name))

			setClickListener(this@InstructorItem)
			setFavorite(highlighted)
			setSelected(false) // StudioDto holds no selection: the favourite button stays shown
		}
	}

	override fun isSameItem(newItem: StatsItem<*>): Boolean {
		// Rows are matched by instructor id, so a changed name, highlight or compact flag is a
		// content change on the same row.
		return (newItem is InstructorItem) && (newItem.item.id == item.id)
	}

	override fun isContentSame(newItem: StatsItem<*>): Boolean {
		return isSameItem(newItem) && ((newItem as InstructorItem).item == item)
				&& (newItem.highlighted == highlighted) && (newItem.compact == compact)
	}

	override fun onClick(view: View?) {
		// The tapped view is ignored, and the bound instructor is what gets passed.
		clickAction(item)
	}
}
