/*
 * A plain view holder for the loading row, with no binding to expose.
 */
package com.cyvator.studios.adapters

import android.view.View
import com.listadapter.core.StatsViewHolder

class MapLoadingHolder(view: View) : StatsViewHolder(view) {
}
