/*
 * Feeds a RecyclerView with a mixed list of schedule rows: class entries, date header strings and
 * empty-state markers. getItemViewType maps each item's runtime type to a view type, and
 * onCreateViewHolder inflates the matching row. onBindViewHolder then casts the item back
 * according to the holder it receives, so these two methods must stay in step. setSchedule builds
 * the list from an XpassScheduleModel and replaces the whole content through setItems.
 */
package com.cyvator.xpass.screens.schedule2

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseAdapter
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.common.XpassClassModel
import com.cyvator.xpass.models.common.XpassScheduleModel
import com.cyvator.xpass.screens.choosestudio.empty.EmptyListType
import com.cyvator.xpass.screens.empty.EmptyStateViewHolder
import com.cyvator.xpass.views.ItemWidthViewHolder
import kotlinx.coroutines.CoroutineScope

class ScheduleAdapter(
    private val listener: ScheduleListener,
    scopeProvider: () -> CoroutineScope,
) : BaseAdapter(scopeProvider) {
    private val items = mutableListOf<Any>()

    /**
     * Any exception while inflating is logged and answered with a plain ItemWidthViewHolder.
     * onBindViewHolder has no branch for that holder, so the row stays blank instead of crashing
     * the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = try {
        when (viewType) {
            TYPE_CLASS -> ScheduleClassViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_schedule_entry, parent, false)
            )

            TYPE_HEADER -> ScheduleHeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_schedule_entry_header, parent, false)
            )

            else -> EmptyStateViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty_list, parent, false)
            )
        }
    } catch (e: Exception) {
        CrashLogger.logException(e)
        ItemWidthViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.xpass_row_empty, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        if (holder is ScheduleClassViewHolder) {
            holder.bind(item as XpassClassModel, listener)
        } else if (holder is ScheduleHeaderViewHolder) {
            holder.setDate(item as String)
        } else if (holder is EmptyStateViewHolder) {
            holder.bindState(item as EmptyListType)
        }
    }

    /**
     * Items that are neither XpassClassModel nor String, such as EmptyListType.SCHEDULE, get -1
     * and fall through to the empty-state row.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is XpassClassModel -> TYPE_CLASS
            is String -> TYPE_HEADER
            else -> -1
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The list is replaced wholesale and a full data change is notified, so no per-item diffing or
     * animation takes place.
     */
    fun setItems(newItems: List<Any>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun setSchedule(model: XpassScheduleModel) {
        // Group schedules list all classes; other service types list only their own classes.
        val newItems = when (val title = model.serviceType.identifier) {
            "Group" -> {
                if (model.classes.isEmpty()) listOf(EmptyListType.SCHEDULE) else model.classes
            }

            else -> {
                // For example, if the service type's identifier is Yoga, only displayClasses whose
                // own service identifier is also Yoga are kept. If none match, the list holds the
                // single empty-state marker.
                val filtered = model.displayClasses
                    .filter { it.serviceType.identifier == title }
                if (filtered.isEmpty()) listOf(EmptyListType.SCHEDULE) else filtered
            }
        }
        setItems(newItems)
    }

    companion object {
        private const val TYPE_HEADER = 2
        private const val TYPE_CLASS = 1
    }

}
