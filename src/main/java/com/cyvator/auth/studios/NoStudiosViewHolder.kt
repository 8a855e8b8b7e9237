/*
 * Plain view holder for the no-studios row that adds nothing to StatsViewHolder.
 */
package com.cyvator.auth.studios

import android.view.View
import com.listadapter.core.StatsViewHolder

class NoStudiosViewHolder(view: View) : StatsViewHolder(view)
