/*
 * Renders the home classes card as one list item, filling its LinearLayout container with class
 * and session rows chosen by the section's tab type. bind hands the BookingsViewModel, the
 * HomeListener and the HomeSection to the card's data binding. renderSection then builds rows only
 * when the model's state is LoadState.DATA. Each row is inflated, inserted ahead of the
 * container's last two children, and bound through its own ClassScheduleItem or
 * SessionInstructorItem, with flags taken from includedIds and booking status. A BOOK tap on a
 * CHECK_IN booking sets contentVisible on the shared model before the listener is called.
 */
package com.cyvator.home.items

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.booking.items.ClassScheduleFlags
import com.cyvator.booking.items.ClassScheduleItem
import com.cyvator.booking.items.ClassScheduleViewHolder
import com.cyvator.booking.items.SessionInstructorFlags
import com.cyvator.booking.items.SessionInstructorItem
import com.cyvator.booking.items.SessionInstructorViewHolder
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.ScheduleItem
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.booking.wrappers.toClassAdapterItemWrapper
import com.cyvator.core.home.HomeContract.HomeContent.HomeSection
import com.cyvator.core.home.HomeContract.HomeTab
import com.cyvator.core.mvp.LoadState
import com.cyvator.extensions.areListsEqual
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.home.cards.BookingsViewModel
import com.cyvator.cyclebar.R

/**
 * Adapter class for home classes list item rendering.
 * @property data Data to be rendered in upcoming classes card
 * @property listener Listener for component callbacks
 */
class HomeClassesAdapter(
    private val data: HomeSection,
    private val listener: HomeListener
) : StatsItem<StatsViewHolder>() {
    /**
     * One model per adapter item, kept across binds: each bind overwrites its context and section,
     * and the click handlers below write contentVisible on it.
     */
    private val state = BookingsViewModel()
    override fun createViewHolder(view: View): StatsViewHolder {
        return newViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: StatsViewHolder) {
        // Expects the holder made by createViewHolder; any other StatsViewHolder fails the cast.
        bind(viewHolder as HomeClassesViewHolder)
    }

    override val layoutId: Int get() {
        return R.layout.item_home_classes
    }

    fun newViewHolder(view: View): HomeClassesViewHolder {
        return HomeClassesViewHolder(view)
    }

    fun bind(viewHolder: HomeClassesViewHolder) {
        val itemBinding = viewHolder.itemBinding
        val context = itemBinding.root.context
        state.context = context
        itemBinding.setModel(state)
        itemBinding.setPresenter(listener)
        // The section is assigned before state.state is read and before renderSection, which reads
        // it back through state.section.
        state.section = data
        if (state.state == LoadState.DATA) {
            renderSection(itemBinding.root.context, state, viewHolder)
        }
        // Applies the model and presenter to the views at once rather than on the next frame.
        itemBinding.executePendingBindings()
    }

    private fun renderSection(
        context: Context,
        state: BookingsViewModel,
        viewHolder: HomeClassesViewHolder
    ) {
        state.section?.let { section ->
            val inflater = LayoutInflater.from(context)
            val itemBinding = viewHolder.itemBinding
            val content = itemBinding.container
            // Only the listed tab types add rows. Any other type falls to an empty branch that
            // neither trims nor adds, so rows from an earlier bind stay in the container.
            when (section.type) {
                HomeTab.BOOKED_UPCOMING, HomeTab.CHECKED_IN, HomeTab.CHECK_IN -> {
                    // bookings must be non-null for these tabs, or the !! throws.
                    addClassItems(
                        inflater,
                        section.bookings!!,
                        content
                    )
                }
                HomeTab.SCHEDULED -> {
                    removeExtraViews(content)
                    // scheduled must be non-null for SCHEDULED. Old rows are trimmed first, so a rebind
                    // does not duplicate them.
                    val items = section.scheduled!!
                    // The list is mixed: ScheduleItem entries become class rows via
                    // toClassAdapterItemWrapper, and every other entry is cast to SessionClassDto,
                    // which throws for any other type.
                    items.forEachIndexed { index, item ->
                        if (item is ScheduleItem) {
                            // For class rows, isLast is true only at the final index; with 3
                            // items, only index 2 hides its border.
                            addClassItem(
                                inflater,
                                item.toClassAdapterItemWrapper(),
                                content,
                                items.size - 1 == index
                            )
                        } else {
                            item as SessionClassDto
                            addSessionItem(
                                inflater,
                                item,
                                content,
                                items.size - 1 != index
                            )
                        }
                    }
                }
                HomeTab.FAVOURITE -> {
                    removeExtraViews(content)
                    // Works like SCHEDULED but reads favourites, which must be non-null.
                    val items = section.favourites!!
                    items.forEachIndexed { index, item ->
                        if (item is ScheduleItem) {
                            addClassItem(
                                inflater,
                                item.toClassAdapterItemWrapper(),
                                content,
                                items.size - 1 == index
                            )
                        } else {
                            item as SessionClassDto
                            addSessionItem(
                                inflater,
                                item,
                                content,
                                items.size - 1 != index
                            )
                        }
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Rebuilds the booking rows. It first trims earlier rows with removeExtraViews, then adds one
     * class row per wrapper in list order. An empty list only trims.
     */
    private fun addClassItems(
        inflater: LayoutInflater,
        list: List<ClassItemWrapper>,
        layout: LinearLayout,
    ) {
        removeExtraViews(layout)
        for (c in list.withIndex()) {
            val item = c.value
            val view = inflater.inflate(
                R.layout.item_class_schedule,
                layout,
                false
            )
            val holder = ClassScheduleViewHolder(view)
            // Inserting at childCount - 2 keeps the container's last two children at the end, so
            // rows stack in order ahead of them. With 4 children present, the first row goes in at
            // index 2 and the next at index 3.
            layout.addView(holder.itemView, layout.childCount - 2)
            // Group classes are matched against data.includedIds by category id, and other wrappers by
            // instructor id.
            val included = if (item is ClassItemWrapper.GroupClass) {
                data.includedIds.contains(item.classCategoryId)
            } else {
                data.includedIds.contains(item.instructorDto?.id)
            }
            val isLast = list.size - 1 == c.index
            // A booking with COMPLETED status cannot be booked.
            val flags = ClassScheduleFlags(
                isFavoriteClass = included,
                hideBorder = isLast,
                disallowBooking = item.status == BookingStatus.COMPLETED
            )
            // The first callback routes book actions through onBookingItemClicked so the CHECK_IN
            // case can update the model; the second opens the booking with
            // listener.showBookingWrapper.
            val item1 = ClassScheduleItem(
                item,
                { wrapper, type ->
                    onBookingItemClicked(wrapper, type)
                },
                {
                    listener.showBookingWrapper(it)
                },
                flags
            )
            item1.bindViewHolder(holder)
        }
    }

    /**
     * Adds a single class row without trimming, so the SCHEDULED and FAVOURITE branches run
     * removeExtraViews once before their loop and pass isLast themselves.
     */
    private fun addClassItem(
        inflater: LayoutInflater,
        item: ClassItemWrapper,
        layout: LinearLayout,
        isLast: Boolean
    ) {
        val view = inflater.inflate(
            R.layout.item_class_schedule,
            layout,
            false
        )
        val holder = ClassScheduleViewHolder(view)
        layout.addView(holder.itemView, layout.childCount - 2)
        val included = if (item is ClassItemWrapper.GroupClass) {
            data.includedIds.contains(item.classCategoryId)
        } else {
            data.includedIds.contains(item.instructorDto?.id)
        }
        val flags = ClassScheduleFlags(
            hideBorder = isLast,
            isFavoriteClass = included,
            disallowBooking = item.status == BookingStatus.COMPLETED
        )
        val item1 = ClassScheduleItem(
            item,
            { wrapper, type ->
                onBookingItemClicked(wrapper, type)
            },
            {
                listener.showBookingWrapper(it)
            },
            flags
        )
        item1.bindViewHolder(holder)
    }

    /**
     * Adds one session row. Its first callback opens the session with listener.showBooking, and
     * its second routes book actions through sessionBookClick.
     */
    private fun addSessionItem(
        inflater: LayoutInflater,
        session: SessionClassDto,
        layout: LinearLayout,
        isLast: Boolean
    ) {
        val view = inflater.inflate(
            R.layout.item_session_instructor,
            layout,
            false
        )
        val holder = SessionInstructorViewHolder(view)
        layout.addView(holder.itemView, layout.childCount - 2)
        val item1 = SessionInstructorItem(
            classDto = session,
            {
                listener.showBooking(it)
            },
            { s, bookingType ->
                sessionBookClick(s, bookingType)
            },
            flags = SessionInstructorFlags(
                false,
                isLast,
                false,
                data.includedIds.contains(session.instructorId),
                session.status == BookingStatus.COMPLETED
            )
        )
        item1.bindViewHolder(holder)
    }

    /**
     * Only a BOOK action on a CHECK_IN booking sets contentVisible; every action, that one
     * included, is then forwarded to listener.onClassAction.
     */
    private fun onBookingItemClicked(wrapper: ClassItemWrapper, type: BookActionType) {
        if (type == BookActionType.BOOK) {
            if (wrapper.status == BookingStatus.CHECK_IN) {
                state.contentVisible = true
            }
        }
        listener.onClassAction(wrapper, type)
    }

    /**
     * Same check as onBookingItemClicked for session rows, forwarding to
     * listener.showBookingWithCallback.
     */
    private fun sessionBookClick(session: SessionClassDto, type: BookActionType) {
        if (type == BookActionType.BOOK) {
            if (session.status == BookingStatus.CHECK_IN) {
                state.contentVisible = true
            }
        }
        listener.showBookingWithCallback(session, type)
    }

    /**
     * Cuts the container down to MAX_COUNT children by removing, one at a time, the child just
     * before the last two. With 7 children, extra is 3, so indices 4, 3 and 2 go in turn. That
     * leaves the first two and last two children and drops the rows an earlier bind put between
     * them. With 4 or fewer children, nothing is removed.
     */
    private fun removeExtraViews(layout: LinearLayout) {
        if (layout.childCount > MAX_COUNT) {
            val extra = layout.childCount - MAX_COUNT
            for (i in 0 until extra) {
                layout.removeViewAt(layout.childCount - 2 - 1)
            }
        }
    }

    /**
     * Any other HomeClassesAdapter counts as the same item whatever its section, so changes show
     * only through isContentSame.
     */
    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is HomeClassesAdapter
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return if (isSameItem(newItem)) {
            newItem as HomeClassesAdapter
            // Content matches when state and visible are equal and the four lists compare equal
            // through areListsEqual. The type is not compared.
            newItem.data.state == data.state
                    && newItem.data.visible == data.visible
                    && newItem.data.favourites.areListsEqual(data.favourites)
                    && newItem.data.bookings.areListsEqual(data.bookings)
                    && newItem.data.scheduled.areListsEqual(data.scheduled)
                    && newItem.data.includedIds.areListsEqual(data.includedIds)
        } else false
    }
    companion object {
        /**
         * Child count the container is trimmed back to; with the removal index used above, its
         * first two and last two children are kept.
         */
        private const val MAX_COUNT = 4
    }
}
