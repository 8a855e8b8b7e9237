package com.cyvator.video.filter

import android.view.View
import com.base.adapter.StatsItem
import com.cyvator.cyclebar.R

/**
 * Placeholder row with no data. bind leaves the inflated layout unchanged.
 */
class LoadingItem : StatsItem<LoadingViewHolder>() {

    override val layoutRes: Int = R.layout.item_video_loading

    override fun createViewHolder(view: View): LoadingViewHolder {
        return LoadingViewHolder(view)
    }

    override fun bind(viewHolder: LoadingViewHolder) {
        // Nothing to bind.
    }

}
