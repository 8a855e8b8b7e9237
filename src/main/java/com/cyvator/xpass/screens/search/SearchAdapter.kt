/*
 * Shows mixed search results (studios, classes, services and empty states) in one RecyclerView.
 * getItemViewType picks a type constant from each item's runtime class, and onCreateViewHolder
 * inflates the row for that constant. onBindViewHolder then casts the same item by holder type and
 * passes it the listener for its kind. The whole list is replaced at once through updateItems.
 */
package com.cyvator.xpass.screens.search

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel
import com.cyvator.xpass.models.common.XpassStudioModel
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType
import com.cyvator.xpass.screens.empty.EmptyStateViewHolder
import com.cyvator.xpass.screens.schedule2.ScheduleClassViewHolder
import com.cyvator.xpass.screens.schedule2.ScheduleListener
import com.cyvator.xpass.screens.studios.StudioListener
import com.cyvator.xpass.screens.studio.StudioViewHolder
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class SearchAdapter(
    private val studioListener: StudioListener,
    private val classListener: ScheduleListener,
    private val serviceListener: ServiceClickListener,
    scopeProvider: () -> CoroutineScope
) : BaseAdapter(scopeProvider) {
    /**
     * Each entry must be one of the three model types or an EmptyListType; any other object gets
     * type NONE and then fails the EmptyListType cast when bound.
     */
    private val items = mutableListOf<Any>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return try {
            when (viewType) {
                XpassViewType.STUDIO -> StudioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_studio, parent, false))
                XpassViewType.CLASS -> ScheduleClassViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_schedule_entry, parent, false))
                XpassViewType.SERVICE -> ServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_services_entry_table, parent, false))
                else -> EmptyStateViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty_list, parent, false))
            }
        } catch (ex: Exception) {
            // If inflating or building a holder fails, the error is logged and a plain row is
            // returned; onBindViewHolder has no branch for it, so that row stays unbound.
            CrashLogger.logException(ex)
            ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is StudioViewHolder -> holder.bind(item as XpassStudioModel, studioListener)
            is ScheduleClassViewHolder -> holder.bind(item as XpassClassModel, classListener)
            is ServiceViewHolder -> holder.bind(item as XpassServiceAvailabilityModel, serviceListener)
            is EmptyStateViewHolder -> holder.bindState(item as EmptyListType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, [studio, class, EmptyListType] yields types 1, 2 and -1, and -1 falls to
        // the else branch that creates an EmptyStateViewHolder.
        return when (val item = items[position]) {
            is XpassStudioModel -> XpassViewType.STUDIO
            is XpassClassModel -> XpassViewType.CLASS
            is XpassServiceAvailabilityModel -> XpassViewType.SERVICE
            else -> XpassViewType.NONE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(newItems: List<Any>) {
        items.clear()
        // addAll copies the elements, so later changes to the caller's list do not reach the
        // adapter until updateItems runs again.
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * The values must stay distinct because onCreateViewHolder chooses layouts by them.
     */
    companion object XpassViewType {
        const val STUDIO = 1
        const val CLASS = 2
        const val SERVICE = 3
        const val NONE = -1
    }
}
