package com.cyvator.core.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.cyvator.api.entities.Gender
import com.cyvator.logic.cache.Converters
import org.joda.time.LocalDate

/**
 * One row per email, the primary key. When toProfileEntity is given isImperial, weight and height
 * are stored in kilograms and centimeters. toProfile converts back with different factors, so
 * values can drift, e.g. 200 lb -> 91 kg -> 201 lb. lastUpdate defaults to construction time.
 */
@Entity(tableName = "profile")
@TypeConverters(Converters::class)
data class UserProfileEntity(
    @PrimaryKey val email: String,
    @ColumnInfo(name = "first_name") val firstName: String,
    @ColumnInfo(name = "last_name") val lastName: String,
    val address: String?,
    val address2: String?,
    val city: String?,
    val state: String?,
    @ColumnInfo(name = "szip") val zip: String?,
    val phoneMain: String?,
    val phoneHome: String?,
    val phoneWork: String?,
    val countryCode: String?,
    val timezone: String?,
    val weight: Int?,
    val height: Int?,
    val birthDate: LocalDate?,
    val gender: Gender?,
    val emergencyName: String?,
    val emergencyPhone: String?,
    val needShoes: Boolean?,
    val shoeSize: String?,
    val screenName: String?,
    val hideMetrics: Boolean,
    @ColumnInfo(name = "is_booked_off_waitlist_notification_enabled") val isBookedOffWaitlistNotificationEnabled: Boolean,
    @ColumnInfo(name = "lastUpdate") val lastUpdate: Long = System.currentTimeMillis(),

    @ColumnInfo(name = "health_check_waiver_accept_date") val healthCheckWaiverAcceptDate: String?,
    @ColumnInfo(name = "health_check_waiver_error") val healthCheckWaiverError: Boolean?,

    val barcode: String?,
    val barcodeUrl: String?
)
