package com.cyvator.studio.adapters

import android.view.View
import com.b.a.a_2
import com.b.a.b_2
import com.cyvator.api.entities.booking2.ClassCategorySummary
import com.cyvator.cyclebar.R
import com.cyvator.binding2.BaseTextRowBinding as ItemStudioClassesBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Item showing the distinct class category names of one studio as a single text block.
 */
class StudioClassesItem(private val classCategories: List<ClassCategorySummary>) : a_2<StudioClassesItem.StudioClassesHolder>() {

    private val layoutId = R.layout.item_studio_classes

    override fun a(): Int = layoutId

    override fun a(view: View) = StudioClassesHolder(view)

    /**
     * Repeated names are dropped and the rest are joined with a blank line, so ["Ride", "Ride",
     * "Rhythm"] gives "Ride\n\nRhythm"; an empty list shows "-".
     */
    override fun a(viewHolder: StudioClassesHolder) {
        val classNames = classCategories.map { it.name }.distinct().joinToString("\n\n")
        val str = if (classNames.isEmpty()) "-" else classNames
        viewHolder.itemBinding.text = str
    }

    override fun a(newItem: a_2<*>): Boolean {
        return newItem is StudioClassesItem && newItem.classCategories == classCategories
    }

    /**
     * Both comparisons use whole-list equality of the categories.
     */
    override fun b(newItem: a_2<*>): Boolean {
        return a(newItem)
    }

    /**
     * Inner class, so each holder keeps a reference to its item.
     */
    inner class StudioClassesHolder(view: View) : b_2(view) {
        val itemBinding: ItemStudioClassesBinding by ViewHolderBindingDelegate<ItemStudioClassesBinding>(view)
    }


}
