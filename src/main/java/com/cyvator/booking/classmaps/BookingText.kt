/*
 * Turns booking, room and studio data into labels, notification entities and a calendar intent.
 * Statuses map to button labels, a cached user booking maps to a reminder notification, and a room
 * layout yields a spots-remaining string with its number colored. The calendar helper fills an
 * edit intent from the event details, using the two private formatters below for location and
 * description, then starts it from the calling fragment.
 */
package com.cyvator.booking.classmaps

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.provider.CalendarContract
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isWaitlistFirstLabelEnabled
import com.cyvator.api.entities.Room
import com.cyvator.api.entities.RoomCell
import com.cyvator.api.entities.booking2.Booking
import com.cyvator.booking.wrappers.BookingSummaryData
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.wrappers.CalendarEventDetails
import com.cyvator.core.cache.UserBooking
import com.cyvator.core.classes.entities.toClassDetailDto
import com.cyvator.core.notifications.NotificationEntity
import com.cyvator.core.notifications.ReminderSetting
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorCompat

/**
 * Statuses not named here, such as UNAVAILABLE, fall to the final label. The waitlist position is
 * read only for WAITLISTED, and a null position gives the plain waitlisted label.
 */
fun BookingStatus.toDisplayText(context: Context, waitlistPosition: Int? = null) = when (this) {
    BookingStatus.AVAILABLE,
    BookingStatus.STUDIO_CANCELLED,
    BookingStatus.USER_CANCELLED -> context.getString(R.string.button_title_book)
    BookingStatus.WAITLIST_AVAILABLE -> context.getString(R.string.button_title_join_waitlist)
    BookingStatus.CHECK_IN -> context.getString(R.string.button_title_check_in)
    BookingStatus.BOOKED -> context.getString(R.string.button_title_booked)
    BookingStatus.WAITLISTED_CAN_BOOK -> context.getString(R.string.button_title_book)
    BookingStatus.WAITLISTED -> waitlistPosition?.let {
        // Position 1 uses the dedicated first label only while the brand option is on; e.g.
        // position 3, or 1 with the option off, shows the positioned label with that number.
        if (isWaitlistFirstLabelEnabled(Brand.fromSlug("cycleBar")) && it == 1) {
            context.getString(R.string.button_title_waitlisted_first)
        } else {
            context.getString(R.string.button_title_waitlisted_with_position, it)
        }
    } ?: run {
        context.getString(R.string.button_title_waitlisted)
    }
    BookingStatus.COMPLETED -> context.getString(R.string.button_title_checked_in)
    BookingStatus.FULL -> context.getString(R.string.button_title_full)
    else -> context.getString(R.string.button_title_booking_full)
}

fun Booking.toSummary(location: String? = null) =
    BookingSummaryData(this.scheduleEntry.toClassDetailDto(), location)

fun UserBooking.toNotification(context: Context): NotificationEntity.BookingNotification {
    val className = this.className ?: context.getString(R.string.class_title_placeholder)
    // This brand name, not the booking's location, is passed sixth; the booking's location name
    // goes third.
    val location = context.getString(R.string.brand_name)
    val reminder = ReminderSetting.fromValue(this.notificationType)
    return NotificationEntity.BookingNotification(
        this.summary,
        this.bookingId,
        this.location.name,
        className,
        this.startsAt.millis,
        location,
        reminder
    )
}

fun Room.getRemainingSpotsText(resources: Resources, context: Context): SpannableString {
    // Counts unreserved seat cells across every row; other cell kinds never count.
    val spotsCount = cells.flatten().count { it is RoomCell.Seat && !it.reserved }
    // Highlight length equals the count's digit count, e.g. 12 spots colors the first 2
    // characters, so it marks the number only if the plural text begins with it.
    val spotsCountNumberLength = spotsCount.toString().length;
    val spotsCountText = resources.getQuantityString(R.plurals.spots_remaining, spotsCount, spotsCount)
    return SpannableString(spotsCountText).apply {
        setSpan(
            ForegroundColorSpan(context.getColorCompat(R.color.spots_remaining_highlight_color)),
            0, spotsCountNumberLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun Fragment.launchAddToCalendarEvent(details: CalendarEventDetails) {
    val intent = Intent(Intent.ACTION_EDIT)
    // ACTION_EDIT with the calendar event item type opens a calendar app's event editor prefilled
    // with these extras; ALL_DAY false keeps the begin and end times in effect.
    intent.type = "vnd.android.cursor.item/event"

    val classTitle = details.title ?: getString(R.string.class_title_placeholder)
    intent.putExtra(CalendarContract.Events.TITLE, classTitle)
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, details.beginTime)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, details.endTime)
    intent.putExtra(CalendarContract.Events.ALL_DAY, false)

    intent.putExtra(CalendarContract.Events.DESCRIPTION, formatEventDescription(details, resources))
    val address = formatStudioAddress(details.studio)
    intent.putExtra(CalendarContract.Events.EVENT_LOCATION, address)
    startActivity(intent)
}

/**
 * Address parts on separate lines, with the second address line only when present and no newline
 * after the zip.
 */
private fun formatStudioAddress(dto: StudioDto): String {
    return buildString {
        appendLine(dto.address)
        dto.address2?.let {
            appendLine(it)
        }
        appendLine(dto.city)
        appendLine(dto.state)
        append(dto.zip)
    }
}

private fun formatEventDescription(
    details: CalendarEventDetails,
    resources: Resources
): String {
    // First line joins brand and studio names; phone and instructor lines are added only when
    // present, e.g. with neither the result is that single line plus a newline.
    return buildString {
        appendLine("${resources.getString(R.string.brand_name)} ${details.studio.name}")
        details.studio.phone?.let {
            appendLine(it)
        }
        details.instructor?.let {
            append(resources.getString(R.string.calendar_event_class_instructor, it.name))
        }
    }
}
