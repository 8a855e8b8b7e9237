/*
 * Plain holder for the private-training row, with no binding or state.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsViewHolder

class PrivateTrainingViewHolder(view: View) : StatsViewHolder(view)
