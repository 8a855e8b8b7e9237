/*
 * A list row for one instructor. Binding shows the name, passes headshotUrl as the subtitle, and
 * sets favorite state and visibility from isFavorite. The binding's click listener is this item,
 * so onClick runs clickAction, while a tap on thumbnailView runs favoriteClickAction.
 */
package com.cyvator.classes.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.InstructorRowBaseBinding as ItemClassInstructorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class InstructorItem(
  private val instructor: InstructorDto,
  private val instructorFavoriteState: FavoriteState,
  private val clickAction: () -> Unit,
  private val favoriteClickAction: () -> Unit,
  private val isFavorite: Boolean
) : StatsItem<InstructorItem.InstructorViewHolder>(), View.OnClickListener {
  override val layoutId: Int = R.layout.item_class_instructor

  override fun createViewHolder(view: View): InstructorViewHolder = InstructorViewHolder(
      view)

  override fun bindViewHolder(viewHolder: InstructorViewHolder) {
    with(viewHolder.itemBinding) {
      setTitle(instructor.name)
      setSubtitle(instructor.headshotUrl)
      setClickListener(this@InstructorItem)
      setItem(instructorFavoriteState)
      // Here isFavorite drives visibility, whereas ClassDescriptionItem passes it to setFavorite.
      setVisible(isFavorite)
      // The thumbnail tap runs favoriteClickAction, the reverse of ClassDescriptionItem, where the
      // item's own onClick is the favorite path.
      thumbnailView.setOnClickListener { favoriteClickAction() }
    }
  }

  override fun onClick(view: View?) {
    clickAction()
  }

  /**
   * Any two InstructorItem rows count as the same item, so a row with a different instructor is
   * handled as a content change of the same row.
   */
  override fun isSameItem(newItem: StatsItem<*>): Boolean =
      when (newItem) {
        is InstructorItem -> true
        else -> false
      }

  /**
   * Compares instructor, favorite state and isFavorite. The callbacks are left out of the
   * comparison.
   */
  override fun isContentSame(newItem: StatsItem<*>): Boolean =
      (newItem as InstructorItem)
          .let { it.instructor == instructor && it.instructorFavoriteState == instructorFavoriteState && it.isFavorite == isFavorite }

  inner class InstructorViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding by ViewHolderBindingDelegate<ItemClassInstructorBinding>(view)
  }
}
