/*
 * Holds one bookable schedule entry and moves it between JSON, a Parcel and a booking model. The
 * entry's times are kept as raw strings, alongside a credit cost, location and instructor ids and
 * names, and nested brand, instructor, studio and service-type models. fromJson and readFromParcel
 * both start from the blank no-arg instance and overwrite it field by field. writeToParcel emits
 * the scalars in a fixed order and then hands off to each nested model's own writeToParcel, so the
 * CREATOR must read everything back in exactly that sequence. Within this class, brandSlug is
 * assigned only by the Parcel read and the full constructor; the JSON and booking paths keep its
 * default.
 */
package com.cyvator.xpass.models.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class XpassServiceScheduleEntryModel: Parcelable {
    var identifier: String
    var startDateRaw: String
    var endDateRaw: String
    var bookingOpenAt: String
    var bookingClosesAt: String
    var checkInFrom: String
    var checkInUntil: String
    var freeCancelUntil: String
    var xpassCredits: Int
    var locationId: String
    var locationName: String
    var instructorId: String
    var instructorName: String
    var clubReadyInstructorId: String
    var brand: XpassBrandModel
    var instructor: XpassInstructorModel
    var location: XpassStudioModel
    var serviceType: XpassServiceTypeModel

    /**
     * Left at this default by fromJson and the XpassBookingModel constructor, since neither
     * assigns it.
     */
    var brandSlug = "stretchlab"
    var status: String

    /**
     * Gives every string "", credits 0 and fresh empty nested models, so callers get a fully
     * initialised object they can overwrite piecemeal.
     */
    constructor() {
        identifier = ""
        startDateRaw = ""
        endDateRaw = ""
        bookingOpenAt = ""
        bookingClosesAt = ""
        checkInFrom = ""
        checkInUntil = ""
        freeCancelUntil = ""
        xpassCredits = 0
        locationId = ""
        locationName = ""
        instructorId = ""
        instructorName = ""
        clubReadyInstructorId = ""

        brand = XpassBrandModel()
        instructor = XpassInstructorModel()
        location = XpassStudioModel()
        serviceType = XpassServiceTypeModel()
        status = ""
    }

    companion object ScheduleEntryFactory {
        /**
         * Scalars use optString and optInt, so a missing key yields "" or 0 instead of failing.
         * The four nested objects use getJSONObject, which throws JSONException when the key is
         * absent or not an object, and then no entry is returned at all.
         */
        fun fromJson(jsonObject: JSONObject) : XpassServiceScheduleEntryModel {
            val scheduleEntry = XpassServiceScheduleEntryModel()
            scheduleEntry.startDateRaw = jsonObject.optString("starts_at")
            scheduleEntry.endDateRaw = jsonObject.optString("ends_at")
            scheduleEntry.bookingOpenAt = jsonObject.optString("booking_opens_at")
            scheduleEntry.bookingClosesAt = jsonObject.optString("booking_closes_at")
            scheduleEntry.checkInFrom = jsonObject.optString("check_in_from")
            scheduleEntry.checkInUntil = jsonObject.optString("check_in_until")
            scheduleEntry.freeCancelUntil = jsonObject.optString("free_cancel_until")
            scheduleEntry.xpassCredits = jsonObject.optInt("xpass_credits")
            scheduleEntry.locationId = jsonObject.optString("location_id")
            scheduleEntry.locationName = jsonObject.optString("location_name")
            scheduleEntry.instructorId = jsonObject.optString("instructor_id")
            scheduleEntry.instructorName = jsonObject.optString("instructor_name")
            scheduleEntry.status = jsonObject.optString("status")
            scheduleEntry.clubReadyInstructorId = jsonObject.optString("clubready_instructor_id")
            // The service type is parsed from the "service_duration" object, not from a key named
            // after the type.
            scheduleEntry.serviceType = XpassServiceTypeModel.fromJson(jsonObject.getJSONObject("service_duration"))
            scheduleEntry.brand = XpassBrandModel.fromJson(jsonObject.getJSONObject("brand"))
            scheduleEntry.instructor = XpassInstructorModel.fromJson(jsonObject.getJSONObject("instructor"))
            scheduleEntry.location = XpassStudioModel.fromJson(jsonObject.getJSONObject("location"))

            scheduleEntry.identifier = jsonObject.optString("id")
            return scheduleEntry
        }

        @JvmField
        val CREATOR: Parcelable.Creator<XpassServiceScheduleEntryModel> = object : Parcelable.Creator<XpassServiceScheduleEntryModel> {
            override fun createFromParcel(parcel: Parcel): XpassServiceScheduleEntryModel {
                return readFromParcel(parcel)
            }

            override fun newArray(size: Int): Array<XpassServiceScheduleEntryModel?> {
                return createArray(size)
            }
        }

        /**
         * Must mirror writeToParcel exactly: identifier, seven time strings, the credits int, five
         * id and name strings, the four nested models, brandSlug and then status. Reordering
         * either side shifts every later value. Each !! throws NullPointerException if a null
         * string was written.
         */
        private fun readFromParcel(parcel: Parcel): XpassServiceScheduleEntryModel {
            val scheduleModel = XpassServiceScheduleEntryModel()
            scheduleModel.identifier = parcel.readString()!!
            scheduleModel.startDateRaw = parcel.readString()!!
            scheduleModel.endDateRaw = parcel.readString()!!
            scheduleModel.bookingOpenAt = parcel.readString()!!
            scheduleModel.bookingClosesAt = parcel.readString()!!
            scheduleModel.checkInFrom = parcel.readString()!!
            scheduleModel.checkInUntil = parcel.readString()!!
            scheduleModel.freeCancelUntil= parcel.readString()!!
            scheduleModel.xpassCredits = parcel.readInt()
            scheduleModel.locationId = parcel.readString()!!
            scheduleModel.locationName = parcel.readString()!!
            scheduleModel.instructorId = parcel.readString()!!
            scheduleModel.instructorName = parcel.readString()!!
            scheduleModel.clubReadyInstructorId = parcel.readString()!!
            // Nested models were written with their own writeToParcel and no class marker, so each
            // is rebuilt by calling its creator directly. parcelableCreator looks up the CREATOR
            // for the reified type.
            scheduleModel.brand = parcelableCreator<XpassBrandModel>().createFromParcel(parcel)
            scheduleModel.instructor = XpassInstructorModel.CREATOR.createFromParcel(parcel)
            scheduleModel.location = parcelableCreator<XpassStudioModel>().createFromParcel(parcel)
            scheduleModel.serviceType = XpassServiceTypeModel.CREATOR.createFromParcel(parcel)
            scheduleModel.brandSlug = parcel.readString()!!
            scheduleModel.status = parcel.readString()!!
            return scheduleModel
        }

        /**
         * Follows the newArray contract of returning a null-filled array of the requested size, to
         * be filled by the caller.
         */
        private fun createArray(size: Int): Array<XpassServiceScheduleEntryModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(startDateRaw)
        parcel.writeString(endDateRaw)
        parcel.writeString(bookingOpenAt)
        parcel.writeString(bookingClosesAt)
        parcel.writeString(checkInFrom)
        parcel.writeString(checkInUntil)
        parcel.writeString(freeCancelUntil)
        parcel.writeInt(xpassCredits)
        parcel.writeString(locationId)
        parcel.writeString(locationName)
        parcel.writeString(instructorId)
        parcel.writeString(instructorName)
        parcel.writeString(clubReadyInstructorId)
        // Nested writers always receive 0 as flags, whatever flags this call was given.
        brand.writeToParcel(parcel, 0)
        instructor.writeToParcel(parcel, 0)
        location.writeToParcel(parcel, 0)
        serviceType.writeToParcel(parcel, 0)
        parcel.writeString(brandSlug)
        parcel.writeString(status)
    }

    /**
     * Assigns every field straight from its parameter, including brandSlug and status, with no
     * checks.
     */
    constructor(identifier: String,
                startDateRaw: String,
                endDateRaw: String,
                bookingOpenAt: String,
                bookingClosesAt: String,
                checkInFrom: String,
                checkInUntil: String,
                freeCancelUntil: String,
                xpassCredits: Int,
                locationId: String,
                locationName: String,
                instructorId: String,
                instructorName: String,
                clubReadyInstructorId: String,
                brand: XpassBrandModel,
                instructor: XpassInstructorModel,
                location: XpassStudioModel,
                serviceType: XpassServiceTypeModel,
                brandSlug: String,
                status: String) {

        this.identifier = identifier
        this.startDateRaw = startDateRaw
        this.endDateRaw = endDateRaw
        this.bookingOpenAt = bookingOpenAt
        this.bookingClosesAt = bookingClosesAt
        this.checkInFrom = checkInFrom
        this.checkInUntil = checkInUntil
        this.freeCancelUntil = freeCancelUntil
        this.xpassCredits = xpassCredits
        this.locationId = locationId
        this.locationName = locationName
        this.instructorId = instructorId
        this.instructorName = instructorName
        this.clubReadyInstructorId = clubReadyInstructorId

        this.brand = brand
        this.instructor = instructor
        this.location = location
        this.serviceType = serviceType

        this.brandSlug = brandSlug
        this.status = status
    }

    /**
     * Builds an entry from an existing booking's entry. Credits come from entry.points and the
     * location fields from entry.studio. clubReadyInstructorId is set to "" because the booking
     * supplies none, and brandSlug keeps its default. The nested models are shared references with
     * the booking rather than copies.
     */
    constructor(model: XpassBookingModel) {
        this.identifier = model.entry.identifier
        this.startDateRaw = model.entry.startDateRaw
        this.endDateRaw = model.entry.endDateRaw
        this.bookingOpenAt = model.entry.bookingOpenAt
        this.bookingClosesAt = model.entry.bookingClosesAt
        this.checkInFrom = model.entry.checkInFrom
        this.checkInUntil = model.entry.checkInUntil
        this.freeCancelUntil = model.entry.freeCancelUntil
        this.xpassCredits = model.entry.points
        this.locationId = model.entry.studio.identifier
        this.locationName = model.entry.studio.name
        this.instructorId = model.entry.instructor.identifier
        this.instructorName = model.entry.instructor.name
        this.clubReadyInstructorId = ""

        this.brand = model.entry.brand
        this.instructor = model.entry.instructor
        this.location = model.entry.studio
        this.serviceType = model.entry.serviceType
        this.status = model.status
    }
}
