/*
 * Plain holder for the playlist loading row, adding nothing to StatsViewHolder.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder

class PlaylistLoadingViewHolder(view: View) : StatsViewHolder(view)
