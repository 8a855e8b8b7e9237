/*
 * Holds the state of a class schedule screen and turns it into request parameters. Only the
 * constructor fields (account state, classes, the selected studio, the studio and favorite lists,
 * and brand) are written to a Parcel. So availableOnly, serviceType, startDate, filter,
 * allClasses, availableClasses and serviceTypes come back with their defaults after a round trip.
 * displayClasses reads allClasses through the availableOnly switch. The two build methods read
 * state, studio and startDate, so set those before building parameters.
 */
package com.cyvator.xpass.models.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.google.android.gms.maps.model.LatLng
import com.cyvator.BuildConfig
import com.cyvator.xpass.extensions.atHour
import com.cyvator.xpass.extensions.atTime
import com.cyvator.xpass.extensions.formatDate
import com.cyvator.xpass.models.brand.AccountType
import com.cyvator.xpass.models.request.XpassSearchRequestModel
import java.util.Date

class XpassScheduleModel(
        var state: AccountType = AccountType.STUDIO,
        var classes: List<XpassClassModel> = emptyList(),
        var studio: XpassStudioModel = XpassStudioModel(),
        var studios: List<XpassStudioModel> = emptyList(),
        var favorites: List<XpassStudioModel> = emptyList(),
        private var brand: XpassBrandModel = XpassBrandModel()
) : Parcelable {


    // region States

    var availableOnly: Boolean = false

    // end states

    // region variables

    var serviceType: XpassServiceTypeModel = XpassServiceTypeModel.createGroup()
    var startDate: Date = XpassSearchRequestModel.defaultStartDate.time
    var filter: String = ""

    // end variables

    // region All Classes

    var allClasses: List<XpassClassModel> = ArrayList()
    /**
     * The getter filters the stored list on every read and returns a new list each time. Assigning
     * a list that includes taken classes still yields only the classes whose free flag is true.
     */
    var availableClasses: List<XpassClassModel> = ArrayList()
        get() = field.asSequence()
                .filter { it.free }
                .toList()

    private val filterAvailableAllClasses: List<XpassClassModel>
        get() = allClasses.asSequence()
                .filter { it.free }
                .toList()

    /**
     * With availableOnly true this is allClasses minus every class that is not free; the filter
     * runs again on each access.
     */
    val displayClasses: List<XpassClassModel>
        get() = if (availableOnly) filterAvailableAllClasses else allClasses

    // end all classes

    // region Service Types

    var serviceTypes: MutableList<XpassServiceTypeModel> = ArrayList()

    // end service types

    // region Parameters

    fun buildScheduleParams(date: Date, location: LatLng?): HashMap<String, Any> {
        // A window for today starts at the search default hour, and any other day starts at the
        // build-configured class start hour. Both windows end on the same day as the end time.
        val currentDate = if (DateUtils.isToday(date.time)) {
            date.atHour(XpassSearchRequestModel.defaultStartHour)
        } else {
            date.atHour(BuildConfig.kClassStartHour)
        }
        // The window always ends at 23:59:59 of the given day, so one call covers a single
        // calendar day.
        val lastDate = date.atTime(23, 59, 59)
        val start = currentDate.formatDate("yyyy-MM-dd'T'HH:mm:ss")
        val end = lastDate.formatDate("yyyy-MM-dd'T'HH:mm:ss")
        val params = HashMap<String, Any>()
        params.put("start_start_time", start)
        params.put("end_time", end)
        // Location filtering is added only for FREE accounts with a known location, and the radius
        // is sent as the string "50".
        if (state == AccountType.FREE && location != null) {
            params.put("lat", location.latitude)
            params.put("lng", location.longitude)
            params.put("distance", "50")
        }
        // An empty studio identifier adds no studio filter, so the request is not limited to one
        // location.
        if (!studio.identifier.isEmpty()) {
            params.put("locations", studio.identifier)
        }
        return params
    }

    fun buildLocationParams(): HashMap<String, Any> {
        return hashMapOf(
                ("location_id" to studio.identifier),
                ("date" to startDate.formatDate("yyy-MM-dd"))
        )
    }
    // end parameters

    // region Parcelable

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here is the wire format: state name, class count then classes, studio,
     * studio count then studios, favorite count then favorites, brand. readFromParcel reads in
     * exactly this order, so any change must be made in both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(state.name)
        dest.writeInt(classes.size)
        for (model in classes) {
            model.writeToParcel(dest, 0)
        }
        studio.writeToParcel(dest, 0)
        dest.writeInt(studios.size)
        for (s in studios) {
            s.writeToParcel(dest, 0)
        }
        dest.writeInt(favorites.size)
        for (s in favorites) {
            s.writeToParcel(dest, 0)
        }
        brand.writeToParcel(dest, 0)
    }

    class ScheduleParcelCreator : Parcelable.Creator<XpassScheduleModel> {
        override fun createFromParcel(parcel: Parcel): XpassScheduleModel {
            return readFromParcel(parcel)
        }

        override fun newArray(size: Int): Array<XpassScheduleModel?> {
            return createArray(size)
        }

        private fun readFromParcel(parcel: Parcel): XpassScheduleModel {
            // The stored enum name is turned back with valueOf, which throws if the string is null
            // or is not an AccountType name.
            val state = AccountType.valueOf(parcel.readString()!!)
            val classCount = parcel.readInt()
            val classes = ArrayList<XpassClassModel>(classCount)
            for (i in 0 until classCount) {
                // Each count read above says how many items follow. Reading one item more or fewer
                // would shift every later field.
                classes.add(XpassClassModel.CREATOR.createFromParcel(parcel))
            }
            val studio = parcelableCreator<XpassStudioModel>().createFromParcel(parcel)
            val studioCount = parcel.readInt()
            val studios = ArrayList<XpassStudioModel>(studioCount)
            for (i in 0 until studioCount) {
                studios.add(parcelableCreator<XpassStudioModel>().createFromParcel(parcel))
            }
            val favoriteCount = parcel.readInt()
            val favorites = ArrayList<XpassStudioModel>(favoriteCount)
            for (i in 0 until favoriteCount) {
                favorites.add(parcelableCreator<XpassStudioModel>().createFromParcel(parcel))
            }
            val brand = parcelableCreator<XpassBrandModel>().createFromParcel(parcel)
            return XpassScheduleModel(state, classes, studio, studios, favorites, brand)
        }

        private fun createArray(size: Int): Array<XpassScheduleModel?> {
            return arrayOfNulls(size)
        }

    }

    // end parcelable

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<XpassScheduleModel> = ScheduleParcelCreator()
    }
}
