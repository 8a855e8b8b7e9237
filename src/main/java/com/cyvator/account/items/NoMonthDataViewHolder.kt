/*
 * Plain view holder for the empty-month row, with no binding.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder

class NoMonthDataViewHolder(view: View) : StatsViewHolder(view)
