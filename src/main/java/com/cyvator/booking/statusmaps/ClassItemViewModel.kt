/*
 * Presents one session class as a list row: status, title, instructor, schedule and studio label
 * are read from the wrapped class on each access, while the highlight, cancel, expand and favorite
 * flags are local and notify no observers.
 */
package com.cyvator.booking.statusmaps

import android.content.Context
import androidx.databinding.BaseObservable
import com.cyvator.booking.classmaps.toDisplayText
import com.cyvator.core.booking.entities.BookingStatus
import com.cyvator.core.booking.entities.SessionClassDto
import com.cyvator.core.formatTimeRange
import com.cyvator.cyclebar.R
import org.joda.time.DateTimeZone

class ClassItemViewModel(
    private val context: Context,
    private val classData: SessionClassDto
) : BaseObservable() {
    val status: BookingStatus
        get() = classData.status
    var isHighlighted: Boolean = false
    var isCancelled: Boolean = false
    var isExpanded: Boolean = false

    fun isBooked() = status == BookingStatus.BOOKED

    fun getButtonStyle() = when (status) {
        BookingStatus.BOOKED,
        BookingStatus.WAITLISTED,
        BookingStatus.COMPLETED -> R.style.Widget_Xpo_Button_Book_Active
        else -> R.style.Widget_Xpo_Button_Book
    }

    /**
     * No waitlist position is passed, so a WAITLISTED class always shows the plain waitlisted
     * label.
     */
    fun getButtonText() = status.toDisplayText(context)

    fun isBookable() = status != BookingStatus.UNAVAILABLE
            && status != BookingStatus.FULL
            && status != BookingStatus.STUDIO_CANCELLED

    var isFavorite: Boolean = false

    val instructorName
        get() = classData.instructor?.name

    val sessionTitle: String
        get() {
            // Falls back to the placeholder only when the title is null; an empty title is kept.
            return classData.title ?: context.getString(R.string.session_title_placeholder)
        }

    val scheduleText: String
        get() {
            // Times are formatted in the studio's own zone; Joda's forID uses the default zone for
            // a null id and throws for an unknown one.
            val timezone = DateTimeZone.forID(classData.studio.timezone)
            return formatTimeRange(timezone, classData.startsAt, classData.endsAt)
        }

    val studioLabel: String
        get() = context.getString(R.string.at_placeholder_class, classData.studio.name)

    val instructorSubtitle
        get() = classData.instructor?.headshotUrl
}
