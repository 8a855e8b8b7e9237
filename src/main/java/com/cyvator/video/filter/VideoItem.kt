/*
 * Provides the list row for one video. It binds text, thumbnail, bookmark state and duration, and
 * sends row taps to selectedAction. Rows are matched by video id for identity and by whole-video
 * equality for content.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.formatPeriod
import com.cyvator.core.video.entities.VideoDto
import com.cyvator.cyclebar.R
import org.joda.time.Period

class VideoItem(
    private val video: VideoDto,
    private val selectedAction: (video: VideoDto) -> Unit,
    private val extraAction: ((video: VideoDto) -> Unit)?
) : StatsItem<VideoViewHolder>() {

    override val layoutId = R.layout.item_video

    override fun createViewHolder(view: View) = VideoViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoViewHolder) {
        viewHolder.itemBinding.apply {
            subtitle = video.title
            title = video.instructor
            imageUrl = video.thumbnail
            bookmarkState = video.bookmarkState
            // Seconds are normalized first, so 90 becomes 1 minute 30 seconds before formatPeriod
            // renders it.
            duration = Period.seconds(video.duration).normalizedStandard().formatPeriod()
            bookmarked = video.isLive
            root.setOnClickListener { selectedAction(video) }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is VideoItem && newItem.video.id == video.id
    }

    /**
     * Content is the whole VideoDto under its equals, so the row is rebound whenever that reports
     * a difference.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is VideoItem && newItem.video == video
    }
}
