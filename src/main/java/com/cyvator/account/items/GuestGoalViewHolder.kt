/*
 * Plain holder for the guest goal row that adds nothing to StatsViewHolder.
 */
package com.cyvator.account.items

import android.view.View
import com.listadapter.core.StatsViewHolder

class GuestGoalViewHolder(view: View): StatsViewHolder(view)
