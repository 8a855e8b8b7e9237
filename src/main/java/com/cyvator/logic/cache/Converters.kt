/*
 * Converts stored column values to and from app types. It turns DateTime into epoch milliseconds,
 * LocalDate into ISO yyyy-MM-dd text, Gender and time zones into their names or ids, and visit
 * lists into JSON. The nullable converters map null to null.
 */
package com.cyvator.logic.cache

import com.google.gson.reflect.TypeToken
import com.cyvator.api.entities.Gender
import com.cyvator.core.cache.CacheDuration
import com.cyvator.core.cache.VisitDto
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

class Converters {

    /**
     * Subclassing captures the full generic type, so Gson builds VisitDto elements
     * instead of maps.
     */
    class CacheListTypeToken : TypeToken<List<VisitDto>>()

    fun toEpochMillis(time: DateTime?) = time?.millis

    /**
     * DateTime(long) uses the default time zone, so a stored zone is not kept. For example, 0
     * reads back as the 1970 epoch instant in the device zone.
     */
    fun fromEpochMillis(millis: Long?) = millis?.let { DateTime(it) }

    fun fromLocalDate(date: LocalDate?) = date?.let { ISODateTimeFormat.date().print(it) }

    fun toLocalDate(date: String?) = date?.let { ISODateTimeFormat.date().parseLocalDate(date) }

    fun serializeCacheType(value: CacheDuration) = value.value

    fun deserializeCacheType(value: String) = CacheDuration.fromValue(value)

    fun serializeApiEnum(gender: Gender?) = gender?.name

    /**
     * Gender.valueOf throws IllegalArgumentException for any stored name that is not a Gender
     * constant.
     */
    fun deserializeApiEnum(value: String?) = value?.let { Gender.valueOf(it) }

    /**
     * forID throws IllegalArgumentException for an unknown zone id.
     */
    fun toDateTimeZone(value: String): DateTimeZone = DateTimeZone.forID(value)

    fun fromDateTimeZone(value: DateTimeZone): String = value.id

    fun toJson(list: List<VisitDto>?): String? = list?.let { GsonProvider.gson.toJson(it) }

    fun fromJson(json: String?): List<VisitDto>? =
        json?.let { GsonProvider.gson.fromJson<List<VisitDto>>(it, CacheListTypeToken().type) }

}
