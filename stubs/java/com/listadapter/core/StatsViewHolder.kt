// Stands for the view holder base of the in-house RecyclerView item library (see StatsItem.kt).
package com.listadapter.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class StatsViewHolder(view: View) : RecyclerView.ViewHolder(view)
