/*
 * Models one bookable class or one-to-one service session, built from a JSON payload, a service
 * schedule entry or a booking, and passed between Android components as a Parcelable. Each factory
 * fills the same mutable properties. The raw date strings are parsed again on every call through
 * getStartDate and getEndDate, and those results feed the time, day, date and summary labels. No
 * builder sets the free flag to true: updateFree computes it from a user model, and getPriceLabel
 * reads it. writeToParcel and ParcelCreator.readFromParcel must handle the fields in exactly the
 * same order and with the same types.
 */
package com.cyvator.xpass.models.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.extensions.formatDate
import com.cyvator.xpass.extensions.normalize
import com.cyvator.xpass.extensions.parseDate
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.brand.ClassViewState
import org.json.JSONObject
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Every parameter has a default, so the no-argument constructor used by the factories works, and
 * classes holds nested models of this same type.
 */
class XpassClassModel(
    var identifier: String = "",
    var title: String = "",
    var clubReadyId: String = "",
    var clubReadyName: String = "",
    var piqId: String = "",
    var points: Int = 0,
    var startDateRaw: String = "",
    var endDateRaw: String = "",
    var duration: Int = 0,
    var description: String = "",
    var cancellationPolicy: String = "",
    var bannerImageName: String = "",
    var xpassFree: Boolean = false,
    var free: Boolean = false,
    var instructor: XpassInstructorModel = XpassInstructorModel(),
    var studio: XpassStudioModel = XpassStudioModel(),
    var classTypeString: String = "",
    val classes: ArrayList<XpassClassModel> = arrayListOf(),

    var serviceType: XpassServiceTypeModel = XpassServiceTypeModel(),

    var brand: XpassBrandModel = XpassBrandModel(),

    val type: String = "",
    var status: String = "",
    val bookDateRaw: String = "",
    val seatId: String = "",
    val waitlistPosition: String = "",

    val serviceDuration: String = "",

    var open: Boolean = false,

    var bookingOpenAt: String = "",
    var bookingClosesAt: String = "",
    var checkInFrom: String = "",
    var checkInUntil: String = "",
    var freeCancelUntil: String = ""
) : Parcelable {

    /**
     * Holds the Parcelable creator and the factories that build instances from other sources.
     */
    companion object {
        @JvmField
        val CREATOR = ParcelCreator()

        /**
         * Missing keys fall back to optString's empty string, optInt's 0 and optBoolean's false,
         * so absent scalar fields quietly keep blank values.
         */
        fun fromJson(jsonObject: JSONObject) = XpassClassModel().apply {
            this.identifier = jsonObject.optString("id")
            this.title = jsonObject.optString("title")
            this.clubReadyId = jsonObject.optString("clubready_id")
            this.clubReadyName = jsonObject.optString("clubready_name")
            this.piqId = jsonObject.optString("piq_id")
            this.startDateRaw = jsonObject.optString("starts_at")
            this.endDateRaw = jsonObject.optString("ends_at")
            this.duration = jsonObject.optInt("duration")
            this.description = jsonObject.optString("description")
            this.cancellationPolicy = jsonObject.optString("cancellation_policy")
            this.bannerImageName = jsonObject.optString("class_image")
            // getJSONObject throws JSONException when a key is absent, so brand, instructor and
            // location are required, unlike every other field here.
            this.brand = XpassBrandModel.fromJson(jsonObject.getJSONObject("brand"))
            this.instructor = XpassInstructorModel.fromJson(jsonObject.getJSONObject("instructor"))
            this.studio = XpassStudioModel.fromJson(jsonObject.getJSONObject("location"))
            this.points = jsonObject.optInt("xpass_credits")
            this.xpassFree = jsonObject.optBoolean("is_xpass_free")
            this.status = jsonObject.optString("status")
            this.bookingOpenAt = jsonObject.optString("booking_opens_at")
            this.bookingClosesAt = jsonObject.optString("booking_closes_at")
            this.checkInFrom = jsonObject.optString("check_in_from")
            this.checkInUntil = jsonObject.optString("check_in_until")
            this.freeCancelUntil = jsonObject.optString("free_cancel_until")

            // service_duration is optional; when it is missing or is not an object, serviceType
            // keeps its default instance.
            val serviceTypeJson = jsonObject.optJSONObject("service_duration")
            serviceTypeJson?.let {
                this.serviceType = XpassServiceTypeModel.fromJson(it)
            }
        }

        /**
         * Builds a stretch service session from a schedule entry, with the title built from the
         * service type's display duration, the STRETCHLAB header image and classTypeString
         * "service" for getEntryType.
         */
        fun fromScheduleEntry(model: XpassServiceScheduleEntryModel) = XpassClassModel().apply {
            this.startDateRaw = model.startDateRaw
            this.endDateRaw = model.endDateRaw
            this.bookingOpenAt = model.bookingOpenAt
            this.bookingClosesAt = model.bookingClosesAt
            this.checkInFrom = model.checkInFrom
            this.checkInUntil = model.checkInUntil
            this.freeCancelUntil = model.freeCancelUntil
            this.points = model.xpassCredits
            this.duration = model.serviceType.durationMinutes
            this.title = "${model.serviceType.getDisplayDuration()} 1:1 stretch"
            this.bannerImageName = BrandType.STRETCHLAB.headerImageUrl
            this.serviceType = model.serviceType
            this.classTypeString = "service"
            // Instructor and studio are built from only an id and a name, so their other
            // properties stay at their defaults.
            this.instructor = XpassInstructorModel(model.instructorId, model.instructorName)
            this.studio = XpassStudioModel(model.locationId, model.locationName)
            this.brand = model.brand
            this.status = model.status
            this.identifier = model.identifier
        }

        /**
         * Returns length samples, each marked open; a length of 0 or less gives an empty list.
         */
        fun createSamples(length: Int): List<XpassClassModel> = mutableListOf<XpassClassModel>().apply {
            for (i in 0 until length) {
                this.add(
                    createSample().also {
                        it.open = true
                    }
                )
            }
        }

        /**
         * The fixed start and end are 45 minutes apart, which agrees with duration = 45.
         */
        fun createSample(): XpassClassModel = XpassClassModel().apply {
            this.title = "Power"
            this.identifier = "cr_40561063"
            this.startDateRaw = "2020-11-16T20:15:00.000Z"
            this.endDateRaw = "2020-11-16T21:00:00.000Z"
            this.duration = 45
            this.bannerImageName = "https://media.example/classes/class_power.jpg"
            this.instructor = XpassInstructorModel.createSample()
            this.studio = XpassStudioModel.createSample()
            this.points = 6
            this.description = "This is a class that will give you all the necessary tools to fully Commit to the Fit."
        }
    }

    /**
     * Copies the booking's entry, but xpassFree, free and open are forced to false, and
     * waitlistPosition is stored as its string form. classTypeString, classes, serviceType and the
     * booking-window fields keep their defaults.
     */
    constructor(model: XpassBookingModel) : this(
        identifier = model.entry.identifier,
        title = model.entry.title,
        clubReadyId = model.entry.clubReadyId,
        clubReadyName = model.entry.clubReadyName,
        piqId = model.entry.piqId,
        points = model.entry.points,
        startDateRaw = model.entry.startDateRaw,
        endDateRaw = model.entry.endDateRaw,
        duration = model.entry.duration,
        description = model.entry.description,
        cancellationPolicy = model.entry.cancellationPolicy,
        bannerImageName = model.entry.bannerImageName,
        xpassFree = false,
        free = false,
        instructor = model.entry.instructor,
        studio = model.entry.studio,
        brand = model.entry.brand,
        type = model.type,
        status = model.status,
        bookDateRaw = model.bookDateRaw,
        seatId = model.seatId,
        waitlistPosition = model.waitlistPosition.toString(),
        serviceDuration = model.entry.serviceDuration,
        open = false
    )

    /**
     * Each side falls back to an empty string when its date does not parse, so a missing end time
     * leaves only the start followed by " - ".
     */
    fun timeRange() = "${this.getStartDate()?.formatDate("h:mm a", zone = TimeZone.getDefault())?.normalize() ?: ""} - ${this.getEndDate()?.formatDate("h:mm a", zone = TimeZone.getDefault())?.normalize() ?: ""}"

    /**
     * A missing or unparsable start date counts as past, because the elvis operator returns true.
     */
    fun isPast() = this.getStartDate()?.before(Date()) ?: true

    /**
     * Parsed anew on each call with no caching; the result is null whenever parseDate yields null.
     */
    fun getStartDate() = startDateRaw?.parseDate()

    fun getEndDate() = endDateRaw?.parseDate()

    fun getEntryType() = EntryType.parse(classTypeString)

    fun getDayLabel(): String
    {
        // The day-of-year and year numbers are compared. For example, a class on today's date gives
        // "Today", one on the next calendar day gives "Tomorrow", while any other day gives MM/dd/yyyy.
        if (this.getStartDate() != null) {
            // One calendar is reused three times: first it holds now, then it is moved one day
            // ahead, then it is overwritten with the class start.
            val cal = Calendar.getInstance()
            val todayCal = cal.get(Calendar.DAY_OF_YEAR)
            val todayYear = cal.get(Calendar.YEAR)
            // Adding a day rolls the year at the year's end: on the last day of a year, tomorrow
            // is day 1 of the next year. That is why the year is compared along with the day of
            // year.
            cal.add(Calendar.DAY_OF_YEAR, 1)
            val tomorrowCal = cal.get(Calendar.DAY_OF_YEAR)
            val tomorrowYear = cal.get(Calendar.YEAR)
            // Calendar.getInstance uses the default time zone, the same zone the MM/dd/yyyy
            // fallback formats with, so the label and the day numbers agree.
            cal.time = this.getStartDate()
            val classCal = cal.get(Calendar.DAY_OF_YEAR)
            val classYear = cal.get(Calendar.YEAR)
            return if (todayCal == classCal && todayYear == classYear)
                "Today"
            else if (tomorrowCal == classCal && tomorrowYear == classYear)
                "Tomorrow"
            else
                this.getStartDate()?.formatDate("MM/dd/yyyy", zone = TimeZone.getDefault()) ?: ""
        }
        // A class with no parsable start date gets an empty label.
        return ""
    }

    fun getDateLabel(): String
    {
        if (this.getStartDate() != null) {
            val cal = Calendar.getInstance()
            cal.time = this.getStartDate()
            // The pattern gives an abbreviated weekday, month and two-digit day, in the device's
            // default zone.
            return this.getStartDate()?.formatDate("EEE MMM dd", zone = TimeZone.getDefault()) ?: ""
        }
        return ""
    }

    fun getSummary(): String
    {
        // With a null start date, the day and time parts are empty, giving " -  - 45 mins" for a
        // 45-minute class.
        return "${getDayLabel()} - ${getTimeLabel()} - ${getDurationLabel()}"
    }

    /**
     * Returns the nested brand's iconRes, or 0 when either brand link is null.
     */
    fun getBrandCount() = brand?.brand?.iconRes ?: 0

    /**
     * The bullet character separates the instructor's first name from the studio name.
     */
    fun getSubtitle() = "${instructor.firstName} \u2022 ${studio.name}"

    /**
     * For example, duration 45 gives "45 mins"; it is not derived from the start and end dates.
     */
    fun getDurationLabel() = "${duration} mins"

    /**
     * Start time only, or an empty string when the start date is missing.
     */
    fun getTimeLabel() = getStartDate()?.formatDate("h:mm a", zone = TimeZone.getDefault())?.normalize() ?: ""

    fun getPriceLabel(): String
    {
        // Reads the flag set by updateFree; for example, points 6 with free false gives "6
        // points".
        return if (free)  "FREE"  else  "${points} points"
    }

    /**
     * The status string is mapped by ClassViewState.fromStatus.
     */
    fun getStatusType() = ClassViewState.fromStatus(status)

    // Free when the class is already among the user's classes, or when it is xpass-free,
    // the user's count is positive and none of the user's classes is at this studio
    fun updateFree(model: XpassUserModel?) {
        // A null user gives false. The any() checks rely on equals, so "already among the user's
        // classes" means one with the same identifier. For example, freeClasses 2 with xpassFree
        // true and no user class at this studio gives free; freeClasses 0 still gives free when
        // the user already holds a class with this identifier.
        free = if (model == null) false else (model.paging.freeClasses > 0 && xpassFree && !model.classes.any { it.studio == studio}) || model.classes.any { it == this }
    }

    /**
     * Equality is by identifier alone, so two models with the same id but different times or
     * status are equal, and all models with an empty identifier are equal to each other.
     */
    override fun equals(other: Any?) = other === this || (other is XpassClassModel && other.identifier == identifier)

    /**
     * Hashes only the identifier, which keeps hashing consistent with equals for use in sets and
     * maps.
     */
    override fun hashCode() = identifier?.hashCode() ?: 0

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(identifier)
        writeString(title)
        writeString(clubReadyId)
        writeString(clubReadyName)
        writeString(piqId)
        writeInt(points)
        writeString(startDateRaw)
        writeString(endDateRaw)
        writeInt(duration)
        writeString(description)
        writeString(cancellationPolicy)
        writeString(bannerImageName)
        writeInt(if (xpassFree) 1 else 0)
        writeInt(if (free) 1 else 0)
        // Nested models write their own bytes inline, so readFromParcel must read them back at
        // these same positions with matching creators.
        instructor.writeToParcel(this, 0)
        studio.writeToParcel(this, 0)
        writeString(classTypeString)
        // The count goes before the elements so the reader knows how many nested models to read;
        // each element recurses through this same method.
        writeInt(classes.size)
        classes?.forEach { xpassClassModel -> xpassClassModel.writeToParcel(this, 0) }
        // serviceType and brand follow the nested list, and the reader reads them in that same
        // order.
        serviceType.writeToParcel(parcel, 0)
        brand.writeToParcel(parcel, 0)

        writeString(type)
        writeString(status)
        writeString(bookDateRaw)
        writeString(seatId)
        writeString(waitlistPosition)
        writeString(serviceDuration)
        writeInt(if (open) 1 else 0)
        writeString(bookingOpenAt)
        writeString(bookingClosesAt)
        writeString(checkInFrom)
        writeString(checkInUntil)
        writeString(freeCancelUntil)
    }

    override fun describeContents() = 0

    class ParcelCreator : Parcelable.Creator<XpassClassModel> {
        override fun createFromParcel(parcel: Parcel): XpassClassModel = readFromParcel(parcel)
        override fun newArray(size: Int): Array<XpassClassModel?> = createArray(size)

        fun readFromParcel(parcel: Parcel): XpassClassModel {
            // The !! throws if a null string comes back, which would only happen if the writer and
            // reader had drifted out of step.
            val identifier = parcel.readString()!!
            val title = parcel.readString()!!
            val clubReadyId = parcel.readString()!!
            val clubReadyName = parcel.readString()!!
            val piqId = parcel.readString()!!
            val points = parcel.readInt()
            val startDateRaw = parcel.readString()!!
            val endDateRaw = parcel.readString()!!
            val duration = parcel.readInt()
            val description = parcel.readString()!!
            val cancellationPolicy = parcel.readString()!!
            val bannerImageName = parcel.readString()!!
            val xpassFree = parcel.readInt() != 0
            val free = parcel.readInt() != 0
            // Instructor and studio are read through their own creators, which must consume
            // exactly what their writeToParcel produced.
            val instructor = XpassInstructorModel.CREATOR.createFromParcel(parcel)
            val studio = parcelableCreator<XpassStudioModel>().createFromParcel(parcel)
            val classTypeString = parcel.readString()!!
            val classesSize = parcel.readInt()
            // Pre-sizing to the written count avoids regrowth while the nested models are read.
            val classes = ArrayList<XpassClassModel>(classesSize)
            for (i in 0 until classesSize) {
                classes.add(XpassClassModel.CREATOR.createFromParcel(parcel))
            }
            val serviceType = XpassServiceTypeModel.CREATOR.createFromParcel(parcel)
            val brand = parcelableCreator<XpassBrandModel>().createFromParcel(parcel)
            val type = parcel.readString()!!
            val status = parcel.readString()!!
            val bookDateRaw = parcel.readString()!!
            val seatId = parcel.readString()!!
            val waitlistPosition = parcel.readString()!!
            val serviceDuration = parcel.readString()!!
            val open = parcel.readInt() != 0
            val bookingOpenAt = parcel.readString()!!
            val bookingClosesAt = parcel.readString()!!
            val checkInFrom = parcel.readString()!!
            val checkInUntil = parcel.readString()!!
            val freeCancelUntil = parcel.readString()!!
            // The arguments are positional, so they must follow the primary constructor's
            // parameter order exactly.
            return XpassClassModel(identifier, title, clubReadyId, clubReadyName, piqId, points, startDateRaw,
                endDateRaw, duration, description, cancellationPolicy, bannerImageName, xpassFree, free, instructor,
                studio, classTypeString, classes, serviceType, brand, type, status, bookDateRaw, seatId,
                waitlistPosition, serviceDuration, open, bookingOpenAt, bookingClosesAt, checkInFrom, checkInUntil,
                freeCancelUntil)
        }

        /**
         * Gives an array of nulls, which the Parcelable framework fills when reading typed arrays.
         */
        fun createArray(size: Int): Array<XpassClassModel?> = arrayOfNulls(size)
    }
}
