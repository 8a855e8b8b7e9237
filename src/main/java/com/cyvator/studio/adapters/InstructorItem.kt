/*
 * Shows one instructor as a list row, with the name as title and the headshot URL as subtitle, and
 * passes the instructor id to clickAction when the row is tapped. The item acts as its own click
 * listener. createViewHolder and bindViewHolder forward to the typed helpers, so the holder that
 * gets bound must be an InstructorViewHolder.
 */
package com.cyvator.studio.adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.booking2.InstructorsItem
import com.cyvator.cyclebar.R

class InstructorItem(private val instructor: InstructorsItem, private val clickAction: (String) -> Unit): StatsItem<StatsViewHolder>(), View.OnClickListener {

    @LayoutRes
    private val layoutRes = R.layout.item_instructor

    override val layoutId = layoutRes

    override fun createViewHolder(view: View) = newViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        // The cast holds only for holders made by createViewHolder; any other StatsViewHolder
        // throws ClassCastException.
        bindInstructor(holder as InstructorViewHolder)
    }

    fun newViewHolder(view: View) = InstructorViewHolder(view)

    fun bindInstructor(viewHolder: InstructorViewHolder) {
        viewHolder.itemBinding.apply {
            setTitle(instructor.name)
            setSubtitle(instructor.secureHeadshotUrl)
            // The label height is reset to MATCH_PARENT on every bind, so it fills the row height.
            label.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            setOnClick(this@InstructorItem)
        }
    }

    /**
     * Any two InstructorItems count as the same item. areContentsTheSame then compares
     * instructor id, name and headshot, so a changed name or headshot is rebound.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is InstructorItem
    }

    override fun isContentSame(newItem: StatsItem<*>) =
        newItem is InstructorItem && newItem.instructor.id == instructor.id &&
            newItem.instructor.name == instructor.name &&
            newItem.instructor.secureHeadshotUrl == instructor.secureHeadshotUrl

    override fun onClick(v: View) {
        // If the instructor has a null id, the tap is ignored.
        instructor.id?.let {
            clickAction(it)
        }
    }
}
