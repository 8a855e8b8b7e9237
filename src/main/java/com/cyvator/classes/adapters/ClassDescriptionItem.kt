/*
 * A list row describing a class's studio. Binding fills the title, duration and description from
 * the ClassDetailDto and sets the favorite state. The binding's click listener is the item itself,
 * whose onClick runs favoriteClickAction, while a tap on the root view runs itemClickAction. Rows
 * count as the same when their studio ids match.
 */
package com.cyvator.classes.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.core.FavoriteState
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.cyclebar.R
import com.cyvator.binding2.FavoriteItemBaseBinding as ItemClassDescriptionBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class ClassDescriptionItem(
  private val classDetails: ClassDetailDto,
  private val studioFavoriteState: FavoriteState,
  private val favoriteClickAction: () -> Unit,
  private val itemClickAction: () -> Unit,
  private val isFavorite: Boolean
) : StatsItem<ClassDescriptionItem.ClassDescriptionViewHolder>(), View.OnClickListener {
  override val layoutId: Int = R.layout.item_class_description

  override fun createViewHolder(view: View): ClassDescriptionViewHolder =
      ClassDescriptionViewHolder(view)

  override fun bindViewHolder(viewHolder: ClassDescriptionViewHolder) {
    with(viewHolder.itemBinding) {
      setTitle(classDetails.studio.name)
      setSubtitle(classDetails.durationText)
      setLabel(classDetails.description)
      setItem(studioFavoriteState)
      // Passes this item as the listener, so any view the layout wires to it ends in onClick and
      // then in favoriteClickAction.
      setClickListener(this@ClassDescriptionItem)
      setFavorite(isFavorite)
      // This root listener is separate from the binding listener above: a tap on the root runs
      // itemClickAction, not onClick.
      root.setOnClickListener { itemClickAction() }
    }
  }

  override fun onClick(view: View?) {
    favoriteClickAction()
  }

  /**
   * Two rows for classes at the same studio count as the same item even when their other details
   * differ.
   */
  override fun isSameItem(newItem: StatsItem<*>): Boolean = when (newItem) {
    is ClassDescriptionItem -> newItem.classDetails.studio.id == classDetails.studio.id
    else -> false
  }

  /**
   * The check runs first so the cast below only runs on a ClassDescriptionItem. The callbacks are
   * not compared, but a change in isFavorite returns false.
   */
  override fun isContentSame(newItem: StatsItem<*>): Boolean = when {
    isSameItem(newItem) -> {
      newItem as ClassDescriptionItem
      newItem.classDetails == classDetails && newItem.studioFavoriteState == studioFavoriteState &&
          newItem.isFavorite == isFavorite
    }

    else -> false
  }

  inner class ClassDescriptionViewHolder(view: View) : StatsViewHolder(view) {
    val itemBinding by ViewHolderBindingDelegate<ItemClassDescriptionBinding>(view)
  }
}
