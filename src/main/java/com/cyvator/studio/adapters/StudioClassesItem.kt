/*
 * A list row that shows the names of a studio's class categories as one block of text.
 * bindViewHolder maps each summary to its name and sets the result on the binding. Two rows count
 * as the same, and as equal in content, when their category lists are equal.
 */
package com.cyvator.studio.adapters

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.booking2.ClassCategorySummary
import com.cyvator.cyclebar.R
import com.cyvator.binding2.BaseTextRowBinding as ItemStudioClassesBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class StudioClassesItem(private val classCategories: List<ClassCategorySummary>) : StatsItem<StudioClassesItem.StudioClassesHolder>() {

    private val layoutRes = R.layout.item_studio_classes

    override val layoutId: Int = layoutRes

    override fun createViewHolder(view: View) = StudioClassesHolder(view)

    override fun bindViewHolder(viewHolder: StudioClassesHolder) {
        // Repeated names are dropped and the first-seen order is kept, so names [Ride, Ride, Row]
        // become "Ride\n\nRow".
        val classNames = classCategories.map { it.name }.distinct().joinToString("\n\n")
        // An empty category list joins to an empty string, so a dash is shown instead.
        val str = if (classNames.isEmpty()) "-" else classNames
        viewHolder.itemBinding.setText(str)
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is StudioClassesItem && newItem.classCategories == classCategories
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }

    inner class StudioClassesHolder(view: View) : StatsViewHolder(view) {
        val itemBinding: ItemStudioClassesBinding by ViewHolderBindingDelegate<ItemStudioClassesBinding>(view)
    }


}
