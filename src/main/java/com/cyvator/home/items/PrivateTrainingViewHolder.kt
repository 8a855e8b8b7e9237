package com.cyvator.home.items

import android.view.View
import com.base.adapter.StatsHolder

/**
 * Plain holder with no binding; the item sets nothing on it.
 */
class PrivateTrainingViewHolder(view: View) : StatsHolder(view)
