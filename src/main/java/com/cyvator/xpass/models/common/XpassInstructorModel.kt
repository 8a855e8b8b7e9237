/*
 * Describes an instructor with an identifier, display text, a headshot image, an optional studio
 * and a brand slug, built from JSON, from sample data or from a Parcel. fromJson maps JSON keys
 * onto the fields. writeToParcel and the CREATOR exchange fields in one fixed order that both must
 * keep. Identity rests on identifier alone, because equals and hashCode ignore every other field.
 * brand, instructorLabel, nameParts and firstName are computed on each access from brandSlug and
 * name.
 */
package com.cyvator.xpass.models.common

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.json.JSONException
import org.json.JSONObject

class XpassInstructorModel (var identifier:String = "",
                            var name: String = "Unknown",
                            var bio:String = "",
                            var image: String = "",
                            var studio: XpassStudioModel? = null,
                            var brandSlug:String = "") :Parcelable {


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<XpassInstructorModel> = object : Parcelable.Creator<XpassInstructorModel> {

            override fun createFromParcel(p: Parcel): XpassInstructorModel {
                return fromParcel(p)
            }

            override fun newArray(size: Int): Array<XpassInstructorModel?> {
                return newArrayOf(size)
            }

            // Reads in writeToParcel's order: four strings, then a studio flag followed by the
            // studio's data when the flag is nonzero, then brandSlug.
            private fun fromParcel(p: Parcel): XpassInstructorModel {
                val instructor = XpassInstructorModel()
                instructor.identifier = p.readString()
                instructor.name = p.readString()
                instructor.bio = p.readString()
                instructor.image = p.readString()
                instructor.studio =
                        if (p.readInt() != 0)
                        // The studio is written through its own writeToParcel and read back
                        // through parcelableCreator, so both sides must agree on
                        // XpassStudioModel's layout.
                        parcelableCreator<XpassStudioModel>().createFromParcel(p) else null
                instructor.brandSlug = p.readString()
                return instructor
            }

            private fun newArrayOf(size: Int): Array<XpassInstructorModel?> {
                return arrayOfNulls(size)
            }
        }

        @Throws(JSONException::class)
        fun fromJson(jsonObject:JSONObject): XpassInstructorModel {
            val instructor = XpassInstructorModel()
            instructor.identifier = jsonObject.optString("id")
            instructor.name = jsonObject.optString("name")
            instructor.bio = jsonObject.optString("bio")
            instructor.image = jsonObject.optString("headshot_url")
            instructor.studio = if (jsonObject.has("location"))
                XpassStudioModel.fromJson(jsonObject.getJSONObject("location")) else null
            return instructor
        }

        fun createSample(): XpassInstructorModel {
            val instructor = XpassInstructorModel()
            instructor.identifier  = "rowhouse-demo-demo"
            instructor.name = "Jane Doe"
            instructor.bio = "Et liber albucius mea, ius labore adipiscing eu. Nec movet nonumes ex, eum ad probo augue noster. Cu maluisset principes eam. Porro verear nec ex, error mucius legendos ne ius. Usu numquam rationibus instructior et. Mei iusto feugait te."
            instructor.image = "https://cdn.example/p/sample-headshot/1891x1963.jpg"
            instructor.studio = XpassStudioModel.createSampleBasic()
            return instructor
        }

        fun createSamples(count:Int): List<XpassInstructorModel> {
            val instructors = ArrayList<XpassInstructorModel>()
            (0 until count).forEach { instructors.add(XpassInstructorModel.createSample()) }
            return instructors
        }
    }


    val brand: XpassBrandModel get() {
        return XpassBrandModel.createFromSlug(brandSlug)
    }


    val instructorLabel: String get() {
        return "${brand.slug} Instructor"
    }

    val nameParts: List<String> get() {
        return name.split(" ")
    }

    val firstName: String get () {
        // split always returns at least one element, so this index is never out of range: "Jane
        // Doe" gives "Jane" and an empty name gives an empty string.
        return nameParts[0]
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is XpassInstructorModel && other.identifier == identifier
    }

    override fun hashCode(): Int {
        return identifier.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(name)
        parcel.writeString(bio)
        parcel.writeString(image)
        if (this.studio != null) {
            parcel.writeInt(1)
            studio!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(brandSlug)
    }
}
