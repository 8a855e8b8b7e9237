/*
 * Carries the selected and available filters for a filter screen through a Parcel. writeToParcel
 * writes a presence flag for the nullable selected list and then each list as a count followed by
 * its entries. The creator reads that same layout back in the same order.
 */
package com.cyvator.core.booking.entities

import android.os.Parcel
import android.os.Parcelable

data class FilterScreenInfo (
        val selectedFilters: List<FilterDto>?,
        val availableFilters: List<FilterDto>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present list and is followed by its size; a null list writes a
        // single 0 and no size, so the reader can tell null apart from an empty list.
        selectedFilters?.let { selectedFilters ->
            parcel.writeInt(1)
            parcel.writeInt(selectedFilters.size)
            // writeParcelable records each entry's concrete class before its fields, which lets
            // readParcelable choose the matching FilterDto subclass creator.
            selectedFilters.forEach { selectedFilter ->
                parcel.writeParcelable(selectedFilter, flags)
            }
        } ?: run {
            parcel.writeInt(0)
        }

        parcel.writeInt(availableFilters.size)
        availableFilters.forEach { availableFilter ->
            parcel.writeParcelable(availableFilter, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class FilterScreenInfoCreator : Parcelable.Creator<FilterScreenInfo> {
        override fun createFromParcel(parcel: Parcel): FilterScreenInfo {
            val selectedFilters = if (parcel.readInt() != 0) {
                val selectedFilters = mutableListOf<FilterDto>()
                var selectedFiltersSize = parcel.readInt()
                while (selectedFiltersSize != 0) {
                    // Passes this class's class loader so the FilterDto subclasses can be found; a
                    // null entry read back makes the !! throw.
                    val filter = parcel.readParcelable<FilterDto>(FilterScreenInfo::class.java.classLoader)
                    selectedFilters.add(filter!!)
                    selectedFiltersSize--
                }
                selectedFilters
            } else {
                null
            }

            val availableFilters = mutableListOf<FilterDto>()
            var availableFiltersSize = parcel.readInt()
            while (availableFiltersSize != 0) {
                val filter = parcel.readParcelable<FilterDto>(FilterScreenInfo::class.java.classLoader)
                availableFilters.add(filter!!)
                availableFiltersSize--
            }
            return FilterScreenInfo(selectedFilters, availableFilters)
        }

        override fun newArray(size: Int) = arrayOfNulls<FilterScreenInfo?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterScreenInfo> = FilterScreenInfoCreator()
    }
}
