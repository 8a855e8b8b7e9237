/*
 * Defines a sealed notification model whose subtype BookingNotification carries booking details
 * plus a ReminderSetting type. Gson reads and writes fields under the names given in
 * SerializedName. For Parcelable, writeToParcel writes the fields in a fixed order and the private
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The enum
 * travels as its name. equals, hashCode and toString are written by hand over all seven fields.
 */
package com.cyvator.core.notifications

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

sealed class NotificationEntity {
    abstract val id: String
    abstract val type: ReminderSetting

    class BookingNotification(
        @SerializedName("id") override val id: String,
        @SerializedName("booking_id") val bookingId: String,
        @SerializedName("studio_name") val studioName: String,
        @SerializedName("class_name") val className: String,
        @SerializedName("starts_at") val startsAt: Long,
        @SerializedName("title") val title: String,
        @SerializedName("type") override val type: ReminderSetting
    ): NotificationEntity(), Parcelable {

        /**
         * Reads fields in exactly the order writeToParcel writes them, so reordering either side
         * misaligns every later field. The !! throws on a null string, and valueOf throws on a
         * name that matches no ReminderSetting constant.
         */
        private constructor(parcel: Parcel): this(
            id = parcel.readString()!!,
            bookingId = parcel.readString()!!,
            studioName = parcel.readString()!!,
            className = parcel.readString()!!,
            startsAt = parcel.readLong(),
            title = parcel.readString()!!,
            type = ReminderSetting.valueOf(parcel.readString()!!)
        )

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<BookingNotification> {
            override fun createFromParcel(parcel: Parcel): BookingNotification = BookingNotification(parcel)

            override fun newArray(size: Int): Array<BookingNotification?> = arrayOfNulls(size)
        }

        override fun equals(other: Any?): Boolean {
            when {
                this === other -> return true
                other !is BookingNotification -> return false
                else -> {
                    return this.id == other.id &&
                        this.bookingId == other.bookingId &&
                        this.studioName == other.studioName &&
                        this.className == other.className &&
                        this.startsAt == other.startsAt &&
                        this.title == other.title &&
                        this.type == other.type
                }
            }
        }

        /**
         * Folds the fields with multiplier 31, in the same field order equals compares, so equal
         * objects get equal hash codes. For example, field hashes a then b give a*31+b, and each
         * later field repeats that step.
         */
        override fun hashCode(): Int {
            return (((((this.id.hashCode() * 31 +
                this.bookingId.hashCode()) * 31 +
                this.studioName.hashCode()) * 31 +
                this.className.hashCode()) * 31 +
                this.startsAt.hashCode()) * 31 +
                this.title.hashCode()) * 31 +
                this.type.hashCode()
        }

        override fun toString(): String {
            return "BookingNotification(" +
                "id=${this.id}, " +
                "bookingId=${this.bookingId}, " +
                "studioName=${this.studioName}, " +
                "className=${this.className}, " +
                "startsAt=${this.startsAt}, " +
                "title=${this.title}, " +
                "type=${this.type})"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(this.id)
            parcel.writeString(this.bookingId)
            parcel.writeString(this.studioName)
            parcel.writeString(this.className)
            parcel.writeLong(this.startsAt)
            parcel.writeString(this.title)
            parcel.writeString(this.type.name)
        }
    }

    companion object
}
