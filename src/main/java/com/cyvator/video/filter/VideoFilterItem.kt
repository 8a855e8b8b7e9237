/*
 * A checkable filter row that wraps one VideoFilterValueDto. Binding shows the value's title and
 * selection, and a tap on either the row or its checkbox hands that value back through onToggled.
 * The diff checks count two rows as the same row when their parentId and title match. Such a row
 * is redrawn only when the whole value differs.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.video.entities.VideoFilterValueDto
import com.cyvator.cyclebar.R

class VideoFilterItem(
    private val value: VideoFilterValueDto,
    private val onToggled: (VideoFilterValueDto) -> Unit,
) : StatsItem<VideoFilterViewHolder>() {

    override val layoutId: Int = R.layout.item_video_filter

    override fun createViewHolder(view: View): VideoFilterViewHolder {
        return VideoFilterViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: VideoFilterViewHolder) {
        with(viewHolder.itemBinding) {
            setName(value.title)
            setChecked(value.isSelected)

            // Both targets share one listener, so each reports the same value.
            val listener = View.OnClickListener {
                onToggled.invoke(value)
            }
            root.setOnClickListener(listener)
            checkBox.setOnClickListener(listener)
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is VideoFilterItem &&
            newItem.value.parentId == value.parentId &&
            newItem.value.title == value.title
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is VideoFilterItem && newItem.value == value
    }
}
