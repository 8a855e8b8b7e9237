package com.cyvator.classes.adapters

import android.view.View
import com.b.a.a_2
import com.b.a.b_2
import com.cyvator.core.FavoriteState
import com.cyvator.core.booking.entities.InstructorDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.InstructorRowBaseBinding as ItemClassInstructorBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Clicks are the reverse of ClassDescriptionItem. The bound clickListener runs clickAction, while
 * a thumbnail tap runs favoriteClickAction.
 */
class InstructorItem(
  private val instructor: InstructorDto,
  private val instructorFavoriteState: FavoriteState,
  private val clickAction: () -> Unit,
  private val favoriteClickAction: () -> Unit,
  private val isFavorite: Boolean
) : a_2<InstructorItem.InstructorViewHolder>(), View.OnClickListener {
  override fun a(): Int = R.layout.item_class_instructor

  override fun a(view: View): InstructorViewHolder = InstructorViewHolder(
      view)

  override fun a(viewHolder: InstructorViewHolder) {
    with(viewHolder.itemBinding) {
      title = instructor.name
      subtitle = instructor.headshotUrl
      clickListener = this@InstructorItem
      item = instructorFavoriteState
      favorite = isFavorite
      thumbnailView.setOnClickListener { favoriteClickAction() }
    }
  }

  override fun onClick(view: View?) {
    clickAction()
  }

  /**
   * Any InstructorItem matches, whatever its instructor.
   */
  override fun a(newItem: a_2<*>): Boolean =
      when (newItem) {
        is InstructorItem -> true
        else -> false
      }

  /**
   * Compares instructor and favorite state only. isFavorite and the callbacks are left out of the
   * comparison.
   */
  override fun b(newItem: a_2<*>): Boolean =
      (newItem as InstructorItem)
          .let { it.instructor == instructor && it.instructorFavoriteState == instructorFavoriteState }

  inner class InstructorViewHolder(view: View) : b_2(view) {
    val itemBinding by ViewHolderBindingDelegate<ItemClassInstructorBinding>(view)
  }
}
