/*
 * Turns one ClassItemWrapper into a schedule row. bindViewHolder builds a BookingViewModel from
 * the wrapper and ClassScheduleFlags, hands it to the data binding, and wires the taps. Button and
 * icon taps go to listener as BOOK or MORE, and row taps go to the optional itemClickListener.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isCycleBar
import com.cyvator.booking.statusmaps.BookingViewModel
import com.cyvator.core.booking.BookActionType
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.wrappers.ClassItemWrapper
import com.cyvator.core.formatMonthDay
import com.cyvator.cyclebar.R

class ClassScheduleItem(
    private val item: ClassItemWrapper,
    private val listener: (ClassItemWrapper, BookActionType) -> Unit,
    private val itemClickListener: ((ClassItemWrapper) -> Unit)?,
    private val flags: ClassScheduleFlags
) : StatsItem<ClassScheduleViewHolder>() {

    override val layoutId: Int = R.layout.item_class_schedule

    override fun createViewHolder(view: View) = ClassScheduleViewHolder(view)

    override fun bindViewHolder(viewHolder: ClassScheduleViewHolder) {
        val binding = viewHolder.itemBinding
        val context = binding.root.context
        // Group classes supply their waitlist position and free spots, while private classes
        // always give null and 0; promo text is empty for both kinds.
        val (promoText, waitlistPosition, spotsRemaining) =
            when (item) {
                is ClassItemWrapper.GroupClass ->
                    Triple(
                        "", // no class carries a promo text
                        item.scheduleItem.waitlistPosition,
                        item.scheduleItem.classDetails.freeSpots
                    )
                is ClassItemWrapper.PrivateClass -> Triple("", null, 0)
            }
        // A new view model is made on every bind, so no value from an earlier bind of this holder
        // carries over.
        val slot = BookingViewModel(binding.bookButton.context)
        slot.status = item.status
        slot.waitlistPosition = waitlistPosition
        slot.title = item.title
            ?: viewHolder.itemView.context.getString(R.string.class_title_placeholder)
        slot.promoText = promoText
        // Group classes show their subtitle, or an instructor placeholder when it is null, and
        // private classes show the booking duration formatted into a placeholder string.
        slot.dateText = when (item) {
            is ClassItemWrapper.GroupClass -> item.subtitle
                ?: context.getString(R.string.title_empty_instructor_placeholder)
            is ClassItemWrapper.PrivateClass -> context.getString(
                R.string.subtitle_duration_placeholder,
                item.booking.duration
            )
        }
        slot.locationText = item.timings
        slot.isLoading = flags.shouldHideInstructor
        slot.isCheckedIn = flags.disallowBooking
        // With both flags set, the formatMonthDay date and the studio name fill
        // class_studio_name_at_date; with one flag only that part shows, and with neither the text
        // is empty.
        slot.capacityText = if (flags.showClassDate && flags.showStudioName) {
            context.getString(
                R.string.class_studio_name_at_date,
                item.date.formatMonthDay(),
                item.studio.name
            )
        } else if (flags.showClassDate) {
            item.date.formatMonthDay()
        } else if (flags.showStudioName) {
            item.studio.name
        } else {
            ""
        }
        // True whenever either flag produced text, unless that text is itself empty.
        slot.isPending = slot.capacityText.isNotEmpty()
        // Only the cycleBar brand shows the waitlist count on group classes
        if (isCycleBar(Brand.fromSlug("cycleBar")) &&
            item.status == BookingStatus.WAITLIST_AVAILABLE &&
            item is ClassItemWrapper.GroupClass
        ) {
            // Otherwise waitlistCount keeps the view model's starting value, and a null waitlist
            // size counts as 0.
            slot.waitlistCount = item.scheduleItem.waitlistSize ?: 0
        }
        slot.spotsRemaining = spotsRemaining
        slot.isSelected = flags.hideBorder
        binding.setSlot(slot)
        // Passing null removes listeners left by an earlier bind of the same views, so these taps
        // then do nothing.
        if (flags.ignoreButtonClick) {
            binding.bookButton.setOnClickListener(null)
            binding.iconView.setOnClickListener(null)
        } else {
            binding.bookButton.setOnClickListener { listener(item, BookActionType.BOOK) }
            binding.iconView.setOnClickListener { listener(item, BookActionType.MORE) }
        }
        binding.rootLayout.setOnClickListener {
            itemClickListener?.invoke(item)
        }
        binding.setSelected(flags.isFavoriteClass)
        binding.executePendingBindings()
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        // Only the wrapper and three flags take part, so a change in any other flag still counts
        // as the same row.
        return newItem is ClassScheduleItem
            && newItem.item == item
            && newItem.flags.isFavoriteClass == flags.isFavoriteClass
            && newItem.flags.showStudioName == flags.showStudioName
            && newItem.flags.hideBorder == flags.hideBorder
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        // Content counts as unchanged exactly when the item counts as the same.
        return isSameItem(newItem)
    }
}
