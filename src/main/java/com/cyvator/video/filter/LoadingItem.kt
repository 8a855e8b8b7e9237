/*
 * A list row with no data that shows the loading layout; binding leaves the inflated view
 * unchanged, since there is nothing to fill.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class LoadingItem : StatsItem<LoadingViewHolder>() {

    override val layoutId: Int = R.layout.item_video_loading

    override fun createViewHolder(view: View): LoadingViewHolder {
        return LoadingViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: LoadingViewHolder) {
        // Nothing to bind.
    }

}
