/*
 * Plain holder for the empty-bookmarks row, adding nothing to StatsViewHolder.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder

class EmptyBookmarksViewHolder(view: View) : StatsViewHolder(view)
