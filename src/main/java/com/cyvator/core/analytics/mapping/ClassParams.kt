/*
 * Holds one class's properties for analytics event data. The @SerializedName annotations set the
 * key each field gets when Gson serializes it. Because this is a plain class rather than a data
 * class, equals, hashCode and toString are written by hand over all twelve fields. Any field added
 * later must be added to all three methods, or equal objects could hash differently.
 */
package com.cyvator.core.analytics.mapping

import com.google.gson.annotations.SerializedName

/**
 * Properties of a class sent as a part of analytics event data.
 * @param classDate - formatted YYYY-MM-dd
 * @param isSession - set for session and private classes
 */
class ClassParams (
    @SerializedName("classId") private val classId: String?,
    @SerializedName("classTitle") private val classTitle: String?,
    @SerializedName("classCategoryName") private val categoryName: String?,
    @SerializedName("classCategoryId") private val categoryId: String?,
    @SerializedName("classDuration") private val duration: Int,
    @SerializedName("classCapacity") private val capacity: Int,
    @SerializedName("clubreadyClassName") private val clubreadyClassName: String?,
    @SerializedName("clubreadyClassId") private val clubreadyClassId: String?,
    @SerializedName("classDate") private val classDate: String,
    @SerializedName("classTime") private val classTime: String,
    @SerializedName("classSubtitle") private val subtitle: String?,
    @SerializedName("isSession") private val isSession: Boolean = false
) {
    /**
     * Compares the fields in the same order as hashCode reads them. Kotlin's == on nullable
     * strings counts two nulls as equal and a null against a value as unequal.
     */
    override fun equals(other: Any?): Boolean {
        // the usual first (and quick to check) cases: identical object, identical class
        when {
            this === other             -> return true
            other !is ClassParams -> return false
        }

        // other.someVal below is smart cast after the check above
        // compare nullable properties with sensible contracts?.equals (x == y) ?: (<else null check... null == null ?>)
        return  classId              == other.classId             &&
                classTitle           == other.classTitle          &&
                categoryName         == other.categoryName        &&
                categoryId           == other.categoryId          &&
                duration             == other.duration            &&
                capacity             == other.capacity            &&
                clubreadyClassName   == other.clubreadyClassName  &&
                clubreadyClassId     == other.clubreadyClassId    &&
                classDate            == other.classDate           &&
                classTime            == other.classTime           &&
                subtitle             == other.subtitle            &&
                isSession            == other.isSession
    }

    /**
     * Folds each field into a running 31-based polynomial, so field order changes the result. A
     * null field adds 0, so a null classId starts the result at 0 and the first step leaves just
     * classTitle's hash.
     */
    override fun hashCode(): Int {
        var result = classId?.hashCode() ?: 0
        result = 31 * result + (classTitle?.hashCode() ?: 0)
        result = 31 * result + (categoryName?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        // Int fields are added directly as their own value, so a duration of 45 adds 45 after the
        // multiply.
        result = 31 * result + duration
        result = 31 * result + capacity
        result = 31 * result + (clubreadyClassName?.hashCode() ?: 0)
        result = 31 * result + (clubreadyClassId?.hashCode() ?: 0)
        result = 31 * result + classDate.hashCode()
        result = 31 * result + classTime.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        // The Boolean adds 1 for true and 0 for false, which keeps the hash in step with equals.
        result = 31 * result + (if (isSession) 1 else 0)
        return result
    }

    /**
     * The labels here only serve debugging and differ from the JSON keys; for example,
     * clubreadyClassName prints as clubreadyClassType.
     */
    override fun toString(): String {
        return "ClassParams(id=$classId, title=$classTitle, categoryName=$categoryName, categoryId=$categoryId, " +
                "duration=$duration, capacity=$capacity, clubreadyClassType=$clubreadyClassName, " +
                "clubreadyClassTypeId=$clubreadyClassId, classDate=$classDate, classTime=$classTime, " +
                "subtitle=$subtitle, isSession=$isSession)"
    }
}
