/*
 * Holds a set of filter settings (points, start time, distance, brands and an optional location),
 * turns them into display sections, and passes them between Android components as a Parcel.
 * writeToParcel and the CREATOR's fromParcel must handle fields in the same order and format. Each
 * optional filter is a 0/1 flag followed by its name, brands are a count followed by names, and
 * the location is a flag followed by its own parcel data. equals and hashCode cover the same five
 * fields, so separately built models with equal settings compare equal.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.logic.LogicBase
import com.cyvator.xpass.core.XpassLocationModel
import com.cyvator.xpass.models.brand.BrandType
import com.cyvator.xpass.models.brand.DistanceFilter
import com.cyvator.xpass.models.brand.FilterType
import com.cyvator.xpass.models.brand.PointsRange
import com.cyvator.xpass.models.brand.TimeSlot

/**
 * XpassFilterParamsModel defines a collection of configurable filter parameters.
 */
data class XpassFilterParamsModel (

    /**
     * Points range filter.
     */
    var points: PointsRange? = null,

    /**
     * Start time range filter.
     */
    var time: TimeSlot? = null,

    /**
     * Distance range filter.
     */
    var distance: DistanceFilter? = null,

    /**
     * Brands to filter by; all brands by default.
     */
    val brands:MutableList<BrandType> = BrandType.getAll().toMutableList(),

    /**
     * Optional location for the filter.
     */
    var location: XpassLocationModel? = null) : LogicBase(), Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<XpassFilterParamsModel> = object : Parcelable.Creator<XpassFilterParamsModel> {

            override fun createFromParcel(p: Parcel): XpassFilterParamsModel {
                return fromParcel(p)
            }

            override fun newArray(size: Int): Array<XpassFilterParamsModel?> {
                return newArrayOf(size)
            }

            // Reads fields in exactly the order writeToParcel wrote them, and a flag of 0 leaves
            // that filter null. For points=RANGE3, no time, distance=MILE1, brands [AKT, YOGASIX]
            // and no location, the stream is 1, "RANGE3", 0, 1, "MILE1", 2, "AKT", "YOGASIX", 0.
            private fun fromParcel(p: Parcel): XpassFilterParamsModel {

                var point: PointsRange? = null
                if (p.readInt() != 0) {
                    point = PointsRange.valueOf(p.readString())
                }

                var time: TimeSlot? = null
                if (p.readInt() != 0) {
                    time = TimeSlot.valueOf(p.readString())
                }

                var distance: DistanceFilter? = null
                if (p.readInt() != 0) {
                    distance = DistanceFilter.valueOf(p.readString())
                }

                // The count read first sets the range, and each map step reads one name, so a
                // count of 0 gives an empty but still mutable brand list instead of the all-brands
                // default.
                val momentIds =
                        (0 until p.readInt())
                                .map { BrandType.valueOf(p.readString()) }
                                .toMutableList()

                var location: XpassLocationModel? = null;
                if (p.readInt() != 0) {
                    // The location's data follows inline with no type name written, so it is read
                    // back directly through XpassLocationModel.CREATOR.
                    location = XpassLocationModel.CREATOR.createFromParcel(p)
                }

                return XpassFilterParamsModel(point, time, distance, momentIds, location)
            }

            private fun newArrayOf(size: Int): Array<XpassFilterParamsModel?> {
                return arrayOfNulls(size)
            }
        }

        fun createSample(): XpassFilterParamsModel {
            val model = XpassFilterParamsModel()
            model.points = PointsRange.RANGE3
            model.distance = DistanceFilter.MILE1
            model.time = TimeSlot.TIME1
            // retainAll keeps the existing order of the all-brands list and drops every other
            // brand, so the result holds only those of AKT and YOGASIX that getAll returned.
            model.brands.retainAll(listOf(BrandType.AKT, BrandType.YOGASIX))
            return model
        }
    }

    /**
     * Returns one section per FilterType, in FilterType.all order. An unset filter gives a
     * section with an empty item list, not a missing section.
     */
    fun getFilterSections():List<ChartFilter> {
        return FilterType.all.map { ft ->
            val items = mutableListOf<Any>()
            when(ft) {
                FilterType.POINTS -> { if (this.points != null) items.add(points!!) }
                FilterType.TIME -> { if (this.time != null) items.add(time!!) }
                FilterType.DISTANCE -> { if (this.distance != null) items.add(distance!!) }
                // Brands are added without a null check, so this section lists every brand for a
                // default model and is empty only when the brand list is empty.
                FilterType.BRANDS -> { items.addAll(this.brands) }
            }
            ChartFilter(ft, items.toList())
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        return when (other) {
            is XpassFilterParamsModel-> {
                // brands are compared as lists, so order matters: [AKT, YOGASIX] and [YOGASIX,
                // AKT] are not equal.
                other.points == points &&
                        other.time == time &&
                        other.distance == distance &&
                        other.brands == brands &&
                        other.location == location
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the usual 31 multiplier, with each null filter
        // adding 0, so equal models hash alike.
        var result = points?.hashCode() ?: 0
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + brands.hashCode()
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "XpassFilterParamsModel(" +
                "point=$points, " +
                "time=$time, " +
                "distance=$distance, " +
                "brands=$brands, " +
                "location=$location)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (points != null) {
            parcel.writeInt(1)
            parcel.writeString(points!!.name)
        } else {
            parcel.writeInt(0)
        }

        if (time != null) {
            parcel.writeInt(1)
            parcel.writeString(time!!.name)
        } else {
            parcel.writeInt(0)
        }

        if (distance != null) {
            parcel.writeInt(1)
            parcel.writeString(distance!!.name)
        } else {
            parcel.writeInt(0)
        }

        // The size goes before the names so fromParcel knows how many strings to read.
        parcel.writeInt(brands.size)
        brands.forEach { parcel.writeString(it.name) }

        if (location != null) {
            parcel.writeInt(1)
            location!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
