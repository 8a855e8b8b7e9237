/*
 * Feeds the home screen list, which mixes a points balance header and studio sections in one
 * untyped item list. setItems replaces the whole list and redraws it. getItemViewType then picks a
 * view type from each item's class, onCreateViewHolder inflates the matching row, and
 * onBindViewHolder hands the item and the shared listener to that row. The one listener is given
 * to both row kinds, so it receives buy taps from the header and studio taps from nested sections.
 * Items of any other class, and any row whose creation throws, show as an empty row.
 */
package com.cyvator.xpass.screens.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassStudioHeaderModel
import com.cyvator.xpass.models.pointsbalance.XpassHomeDetailPointsBalanceAdapterModel
import com.cyvator.xpass.screens.home.HomeListener
import com.cyvator.xpass.screens.studios.StudiosSectionHolder
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class HomeAdapter(
    private val listener: HomeListener,
    private val scopeProvider: () -> CoroutineScope,
) : BaseAdapter(scopeProvider) {

    /**
     * Backing list for every callback here; only setItems changes it, and each position indexes
     * into it directly.
     */
    private val items = mutableListOf<Any>()

    companion object {
        const val TYPE_MODEL_POINTS = 1
        const val TYPE_MODEL_STUDIOS = 2
    }

    /**
     * viewType comes from getItemViewType, so the -1 it returns for unknown items falls through to
     * the empty row layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            when (viewType) {
                TYPE_MODEL_POINTS -> {
                    val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_home_points_header, parent, false)

                    PointsHeaderHolder(view)
                }
                TYPE_MODEL_STUDIOS -> {
                    val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_home_studios, parent, false)

                    StudiosSectionHolder(view)
                }
                else -> {
                    val view = LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.xpass_row_empty, parent, false)

                    ItemWidthViewHolder(view)
                }
            }
        } catch (e: Exception) {
            // The failure is logged and swallowed, so the list still gets a holder instead of
            // crashing.
            CrashLogger.logException(e)

            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.xpass_row_empty, parent, false)

            ItemWidthViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]

        // The safe casts mean a holder given an item of another class is left unbound rather than
        // throwing.
        if (holder is PointsHeaderHolder) {
            (item as? XpassHomeDetailPointsBalanceAdapterModel)?.let {
                holder.bind(it, listener)
            }
        } else if (holder is StudiosSectionHolder) {
            (item as? XpassStudioHeaderModel)?.let {
                // The scope provider is passed on so the nested studio list can build its own
                // adapter with it.
                holder.bind(it, listener, scopeProvider)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is XpassHomeDetailPointsBalanceAdapterModel -> {
                TYPE_MODEL_POINTS
            }
            is XpassStudioHeaderModel -> {
                TYPE_MODEL_STUDIOS
            }
            else -> {
                -1
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Keeps its own copy of the elements, so later changes to the caller's list do not show until
     * setItems is called again; every row is rebound.
     */
    fun setItems(newItems: List<Any>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }
}
