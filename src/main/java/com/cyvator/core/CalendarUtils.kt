/*
 * Helpers over the Android calendar provider. getLatestEventId reads the highest event _ID, so a
 * caller can later tell whether a new event was inserted. deleteMatchingEvents finds instances
 * titled like the class inside its start and end window. It then deletes each event whose start
 * and end match the class exactly. Both functions close their cursor after reading it.
 */
package com.cyvator.core

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.CalendarContract
import androidx.fragment.app.FragmentActivity
import com.cyvator.core.classes.entities.ClassDetailDto

/**
 * Aggregates to a single row with one column aliased max_id, which getLatestEventId reads back by
 * that alias.
 */
private val maxIdProjection: Array<String> = arrayOf("MAX(${CalendarContract.Events._ID}) as max_id")

fun getLatestEventId(activity: FragmentActivity): Long? {
    val query = activity.contentResolver
        .query(
            CalendarContract.Events.CONTENT_URI,
            maxIdProjection,
            null,
            null,
            CalendarContract.Events._ID
        )

    // A null cursor from query falls through to return null; otherwise the single aggregate row is
    // read.
    query?.let {
        it.moveToFirst()
        val maxIndex = it.getColumnIndex("max_id")
        val maxId = it.getLong(maxIndex)
        it.close()
        return maxId
    }

    return null
}

fun deleteMatchingEvents(contentResolver: ContentResolver, data: ClassDetailDto) {
    val projection = arrayOf(
        CalendarContract.Instances.EVENT_ID,
        CalendarContract.Instances.TITLE,
        CalendarContract.Instances.DTSTART,
        CalendarContract.Instances.DTEND,
        CalendarContract.Instances.DESCRIPTION
    )

    // The provider filters by title with a bound argument; the loop below checks the title again
    // along with the exact start and end.
    val selection: String = "${CalendarContract.Instances.TITLE} = ?"
    val selectionArgs: Array<String?> = arrayOf(data.name)

    val startMillis = data.startsAt.date.millis
    val endMillis = data.endsAt.date.millis

    // The Instances URI takes begin and end millis as path segments, so only occurrences
    // overlapping the class window come back.
    val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
    ContentUris.appendId(builder, data.startsAt.date.millis)
    ContentUris.appendId(builder, data.endsAt.date.millis)

    // Execute the query to search for events within the specified time frame
    val cursor: Cursor? = contentResolver.query(
        builder.build(),
        projection,
        selection,
        selectionArgs,
        null
    )

    cursor?.let {
        if (it.moveToFirst()) {
            do {
                // eventStart holds DTSTART and eventEnd holds DTEND, both compared below
                // as millisecond strings.
                val eventStart = it.getString(it.getColumnIndex(CalendarContract.Instances.DTSTART))
                val eventEnd = it.getString(it.getColumnIndex(CalendarContract.Instances.DTEND))
                val className = it.getString(it.getColumnIndex(CalendarContract.Instances.TITLE))
                val eventId = it.getLong(it.getColumnIndex(CalendarContract.Instances.EVENT_ID))

                // Only instances that start and end exactly at the class times are deleted.
                // Deleting by EVENT_ID on the Events table removes the whole event, including any
                // other occurrences of a recurring one.
                if (className == data.name && eventStart == startMillis.toString() && eventEnd == endMillis.toString()) {
                    // The event exists in the calendar
                    val eventUri: Uri =
                        ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId)
                    contentResolver.delete(
                        eventUri,
                        null,
                        null
                    )
                }
            } while (it.moveToNext())
        }
        it.close()
    }
}
