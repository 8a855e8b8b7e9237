/*
 * Provides the card row for a video playlist category. It binds the title, an optional video count
 * and the thumbnail, and sends taps to clickAction. It gives the image, gradient and title views
 * transition names built from the category id so shared-element transitions can pair them.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.core.video.entities.VideosPlaylistDto
import com.cyvator.cyclebar.R

class VideoCategoryItem(
    val category: VideosPlaylistDto,
    private val showCount: Boolean = false,
    private val clickAction: (category: VideosPlaylistDto) -> Unit
) : StatsItem<VideoCategoryViewHolder>() {

    override val layoutId = R.layout.item_video_category

    override fun createViewHolder(view: View) = VideoCategoryViewHolder(view)

    override fun bindViewHolder(viewHolder: VideoCategoryViewHolder) {
        viewHolder.itemBinding.apply {
            val resources = root.resources
            title = category.title
            // With showCount, the plural form is chosen and filled by videosCount: 1 gives the
            // singular string and 12 the plural. Without it, the subtitle is null.
            subtitle = when (showCount) {
                true -> resources.getQuantityString(R.plurals.playlist_videos_count, category.videosCount, category.videosCount)
                false -> null
            }
            imageUrl = category.thumbnail
            root.setOnClickListener { clickAction(category) }
            // The id suffix keeps names unique among rows, e.g. hero_image_42.
            thumbnail.transitionName = "hero_image_${category.id}"
            overlay.transitionName = "gradient_${category.id}"
            titleView.transitionName = "title_${category.id}"
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is VideoCategoryItem && newItem.category.id == category.id
    }

    /**
     * showCount counts as content, so one category shown with and without its count is rebound.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return newItem is VideoCategoryItem
            && newItem.category == category
            && newItem.showCount == showCount
    }
}
