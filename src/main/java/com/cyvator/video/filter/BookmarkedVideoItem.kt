/*
 * Provides the list row for a bookmarked video. It binds title, instructor, thumbnail and duration
 * into its view holder, sends row taps to selectedAction and overlay taps to removeAction. Its two
 * comparison methods tell the adapter whether to reuse or rebind a row.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.formatPeriod
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.cyclebar.R
import org.joda.time.Period

class BookmarkedVideoItem(
    val video: VideoDto,
    private val selectable: Boolean,
    private val selectedAction: (video: VideoDto) -> Unit,
    private val removeAction: (video: VideoDto) -> Unit
) : StatsItem<BookmarkedVideoViewHolder>() {

    override val layoutId = R.layout.item_bookmarked_video

    override fun createViewHolder(view: View) = BookmarkedVideoViewHolder(view)

    override fun bindViewHolder(viewHolder: BookmarkedVideoViewHolder) {
        viewHolder.itemBinding.apply {
            setTitle(video.title)
            setSubtitle(video.instructor)
            setThumbnailUrl(video.thumbnail)
            // Duration is read as seconds and normalized, so 3725 becomes 1 hour, 2 minutes, 5
            // seconds before formatPeriod renders it.
            setDuration(Period.seconds(video.duration).normalizedStandard().formatPeriod())
            setOverlayVisible(selectable)
            root.setOnClickListener { selectedAction(video) }
            overlayView.setOnClickListener { removeAction(video) }
        }
    }

    /**
     * Identity is the video id only, so an updated copy of the same video keeps its row and is
     * rebound.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is BookmarkedVideoItem && newItem.video.id == video.id
    }

    /**
     * Selectable counts as content, so flipping it rebinds a row whose video is unchanged.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is BookmarkedVideoItem
                && newItem.video == video
                && newItem.selectable == selectable
    }
}
