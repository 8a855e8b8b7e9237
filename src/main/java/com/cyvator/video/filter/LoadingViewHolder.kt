/*
 * A plain holder for the loading row that adds nothing to StatsViewHolder.
 */
package com.cyvator.video.filter

import android.view.View
import com.listadapter.core.StatsViewHolder

class LoadingViewHolder(view: View) : StatsViewHolder(view)
