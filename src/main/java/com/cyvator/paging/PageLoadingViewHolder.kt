/*
 * Bare holder for the loading row, with no binding.
 */
package com.cyvator.paging

import android.view.View
import com.listadapter.core.StatsViewHolder

class PageLoadingViewHolder(view: View) : StatsViewHolder(view)
