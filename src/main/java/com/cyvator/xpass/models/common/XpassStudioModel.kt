/*
 * Holds one studio's data as a Parcelable and builds it from raw JSON, from other models
 * (favorites, accounts, location records, search-map entries), or as samples and placeholders.
 * Each factory starts from a default instance and sets only the fields its source has, so anything
 * it skips keeps its constructor default. Getters derive the address text, the brand, the
 * distance, the map URI and the pin state from the stored fields. Equality and hashing use only
 * the identifier. A list helper records a reference location on each studio and sorts the list by
 * distance.
 */
package com.cyvator.xpass.models.common

import android.location.Location
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.cyvator.api.entities.Studio
import com.cyvator.api.studio.switchmap.LocationModel
import com.cyvator.xpass.extensions.jsonObjectIterator
import com.cyvator.xpass.extensions.metersToMiles
import com.cyvator.xpass.screens.search.maps.PinState
import com.cyvator.xpass.screens.search.maps.StudioMarker
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Parcelize
class XpassStudioModel constructor(
        @SerializedName("id") var identifier: String = "",
        var name: String = "",
        var instructors: MutableList<XpassInstructorModel> = mutableListOf(),
        @SerializedName("address") var street: String = "",
        var street2: String = "",
        var city: String = "",
        var state: String = "",
        var zip: String = "",
        var timezone: String = "",
        @SerializedName("lat") var latitude: Double = 0.0,
        @SerializedName("lng") var longitude: Double = 0.0,
        var phone: String = "",
        var email: String = "hello@studio.example",
        var bannerImageName: String = "",
        @SerializedName("brand_slug") var brandSlug: String = "",
        var selected: Boolean = false,
        val schedule: MutableSet<XpassClassModel> = mutableSetOf(),
        var locationFrom: Location = Location("") ,
        var enabled: Boolean = true,
        val visible: Boolean = false,
        @SerializedName("classes_available") var classesAvailable: Boolean = false,
        var hours: MutableList<XpassStudioHours>? = mutableListOf(),
        @SerializedName("xpass_opted_in") var xpassOptedIn: Boolean = false,
        @SerializedName("what_to_bring") var whatToBring: String = "",
        @SerializedName("parking_info") var parkingInfo: String = "",
        @SerializedName("covid_waiver_enabled") var covidWaiverEnabled: Boolean = false,
        @SerializedName("covid_waiver") var covidWaiver: String? = ""
) : Parcelable {
    companion object {
        /**
         * Fills the sample with 10 sample instructors and a brand slug. createSampleBasic sets
         * neither, so both keep their empty defaults there.
         */
        fun createSample() = XpassStudioModel().apply {
            identifier = "rowhouse-chelsea"
            name = "Chelsea"
            street = "123 Sample St."
            city = "New York"
            state = "NY"
            zip = "10011"
            timezone = "America/New_York"
            latitude = 40.7452699
            longitude = -73.9977879
            phone = "+15555550100"
            instructors = XpassInstructorModel.createSamples(10).toMutableList()
            bannerImageName = ""
            brandSlug = "rowhouse"

        }

        fun createSampleBasic() = XpassStudioModel().apply {
            identifier = "rowhouse-chelsea"
            name = "Chelsea"
            street = "123 Sample St."
            city = "New York"
            state = "NY"
            zip = "10011"
            timezone = "America/New_York"
            latitude = 40.7452699
            longitude = -73.9977879
            phone = "+15555550100"
            bannerImageName = ""
        }

        /**
         * Builds times visible placeholders with every other field at its default. A times of 0 or
         * less gives an empty list. The placeholders all share one identifier, so they are equal
         * to each other and collapse to one entry in a set.
         */
        fun createPlaceholders(times: Int) = (1..times).map {
            XpassStudioModel(visible = true)
        }

        /**
         * Missing keys fall back to the defaults of the opt calls: optString gives an empty
         * string, optDouble gives NaN and optBoolean gives false. So enabled ends up false when
         * the key is absent, even though the constructor default is true. Instructors are added to
         * the list in their JSON order.
         */
        @Throws(JSONException::class)
        fun fromJson(jsonObject: JSONObject) = XpassStudioModel().apply {
            identifier = jsonObject.optString("id")
            name = jsonObject.optString("name")
            street = jsonObject.optString("address")
            city = jsonObject.optString("city")
            state = jsonObject.optString("state")
            zip = jsonObject.optString("zip")
            timezone = jsonObject.optString("timezone")
            latitude = jsonObject.optDouble("lat")
            longitude = jsonObject.optDouble("lng")
            phone = jsonObject.optString("phone")
            brandSlug = jsonObject.optString("brand_slug")
            bannerImageName = jsonObject.optString("bannerImageName")
            enabled = jsonObject.optBoolean("enabled")
            whatToBring = jsonObject.optString("what_to_bring")
            parkingInfo = jsonObject.optString("parking_info")
            xpassOptedIn = jsonObject.optBoolean("xpass_opted_in")
            covidWaiver = jsonObject.optString("covid_waiver")
            covidWaiverEnabled = jsonObject.optBoolean("covid_waiver_enabled")
            classesAvailable = jsonObject.optBoolean("classes_available")
            jsonObject.optJSONArray("instructors")?.let {
                it.jsonObjectIterator().forEach {
                    instructors.add(XpassInstructorModel.fromJson(it))
                }
            }
            // Each day holds an array whose first entry is the [open, close] pair
            jsonObject.optJSONObject("hours")?.let { hoursJson ->
                (0..6).forEach { dow ->
                    hoursJson.optJSONArray(dayName(dow))?.let { arr ->
                        if (arr.length() >= 1) {
                            // Only the first [open, close] pair of each day is read. For example,
                            // "monday": [["06:00","20:00"]] becomes XpassStudioHours("monday",
                            // ["06:00","20:00"]). y.get(1) throws JSONException when the pair has
                            // fewer than two entries, and the cast fails when the first entry is
                            // not an array.
                            val y = (arr.get(0) as JSONArray)
                            val start = y.get(0).toString()
                            val end = y.get(1).toString()
                            // A day whose open or close text is empty adds no hours entry.
                            if (start.isNotEmpty() && end.isNotEmpty()) {
                                hours?.add(XpassStudioHours(dayName(dow), listOf(start, end)))
                            }
                        }
                    }
                }
            }
        }

        /**
         * Numbers the days from Monday at 0 to Sunday at 6, which matches the keys of the hours
         * object. Only 0..6 are ever passed in.
         */
        private fun dayName(dow: Int) = when (dow) {
            0 -> "monday"
            1 -> "tuesday"
            2 -> "wednesday"
            3 -> "thursday"
            4 -> "friday"
            5 -> "saturday"
            6 -> "sunday"
            else -> ""
        }

        fun fromFavorite(model: XpassFavoriteStudioModel) = XpassStudioModel().apply {
            identifier = model.identifier
            name = model.title
            latitude = model.latitude
            longitude = model.longitude
            brandSlug = model.brandSlug
            // selected carries the favorite's comingSoon flag.
            selected = model.comingSoon
            city = model.city
            state = model.state
            zip = model.zip
            bannerImageName = model.bannerImageName
        }

        /**
         * The banner image comes from the first studio in studios with the same identifier. With
         * no match it stays at its default. No coordinates are set, so latitude and longitude stay
         * 0.0.
         */
        fun fromAccount(model: XpassAccountModel, studios: List<XpassStudioModel>) = XpassStudioModel().apply {
            identifier = model.studioId
            name = model.name
            brandSlug = model.brand
            street = model.address
            city = model.city
            state = model.state
            studios.firstOrNull { it.identifier == model.studioId }?.let {
                bannerImageName = it.bannerImageName
            }
        }

        /**
         * Uses the same banner lookup as fromAccount. This factory also copies zip and
         * xpassOptedIn, but it too leaves the coordinates at 0.0.
         */
        fun fromStudioRecord(model: LocationModel, studios: List<XpassStudioModel>) = XpassStudioModel().apply {
            identifier = model.studioId
            name = model.name
            city = model.city
            street = model.address
            xpassOptedIn = model.xpassOptedIn
            state = model.state
            zip = model.zip
            studios.firstOrNull { it.identifier == model.studioId }?.let {
                bannerImageName = it.bannerImageName
            }
        }

        /**
         * This is the only factory apart from fromJson that sets both classesAvailable and
         * xpassOptedIn, so only models built by these two can have an ACTIVE status. As in
         * fromFavorite, selected holds comingSoon.
         */
        fun fromSearchMap(model: XpassSearchMapModel) = XpassStudioModel().apply {
            identifier = model.identifier
            name = model.title
            latitude = model.latitude
            longitude = model.longitude
            brandSlug = model.brandSlug
            selected = model.comingSoon
            city = model.city
            state = model.state
            zip = model.zip
            bannerImageName = model.bannerImageName
            xpassOptedIn = model.xpassOptedIn
            classesAvailable = model.classesAvailable
        }

        /**
         * Changes each studio in place, storing location and the distance to it in meters. It then
         * returns a new list sorted ascending by distanceFromLocation in miles, so the nearest
         * studio comes first.
         */
        fun List<XpassStudioModel>.updateDistance(location: Location): List<XpassStudioModel> {
            return map { it.apply { locationFrom = location; distance = location.distanceTo(it.toLocation()) } }
                    .sortedBy { it.distanceFromLocation }
        }
    }

    // Holds the distance in meters, set by updateDistance. It is not parceled, so it reads 0 after
    // a parcel round trip.
    @IgnoredOnParcel
    var distance: Float = 0F
    // Puts street2 on its own line only when it is non-empty. For example, street "1 A St",
    // street2 "", city "X", state "NY" and zip "10011" give "1 A St\nX, NY 10011".
    val formattedAddress get() = "$street${if (street2.isNotEmpty()) "\n$street2" else ""}" + "\n$city, $state $zip"
    val brand get() = XpassBrandModel.createFromSlug(brandSlug)
    // Gives the distance in miles to locationFrom. Before updateDistance runs, this measures to
    // the default Location's coordinates.
    val distanceFromLocation get() = toLocation().distanceTo(locationFrom).metersToMiles()
    // Builds the query from the slug of the brand resolved from brandSlug, turning spaces into
    // plus signs. For example, latitude 40.0, longitude -73.0 and slug "row house" give
    // "geo:40.0,-73.0?q=row+house".
    val mapsUri get() = "geo:$latitude,$longitude?q=${brand.slug.replace(" ", "+")}"
    val bringAndParkingInfo get() = "$whatToBring $parkingInfo"
    val brandTitle get() = "${brand.slug} • $name"

    // Uses the identifier as the Location's provider name.
    fun toLocation() = Location(identifier).apply {
        latitude = this@XpassStudioModel.latitude
        longitude = this@XpassStudioModel.longitude
    }

    // A pin is ACTIVE only when classes are available and the studio has opted in. Any other
    // combination gives DEACTIVE.
    val status get(): PinState = if (classesAvailable && xpassOptedIn) PinState.ACTIVE else PinState.DEACTIVE

    fun toMarker() = StudioMarker(LatLng(latitude, longitude), this)

    // Two models with the same identifier are equal even if every other field differs. hashCode
    // matches this by hashing only the identifier.
    override fun equals(other: Any?): Boolean {
        return other === this || (other is XpassStudioModel && other.identifier == identifier)
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    // The arguments are positional and must follow the order of Studio's constructor. Only
    // identity, coordinates, timezone, address, contact and covid waiver fields come from this
    // model. Every other argument is a fixed empty, false, zero or null value, so instructors,
    // hours and schedule are not carried over.
    fun toApiStudio() = Studio(
            identifier,
            brandSlug,
            name,
            "",
            "",
            false,
            latitude,
            longitude,
            timezone,
            street,
            street2,
            city,
            state,
            zip,
            0,
            phone,
            email,
            "",
            0.0,
            "",
            emptyList(),
            "",
            "",
            "",
            null,
            null,
            "",
            false,
            false,
            "",
            false,
            "",
            false,
            covidWaiver,
            covidWaiverEnabled,
            laFitnessWarning = null,
            laFitnessDescription = null,
            achPromoMessage = null,
            promoCard = null,
            challenges = emptyList()
    )
}
