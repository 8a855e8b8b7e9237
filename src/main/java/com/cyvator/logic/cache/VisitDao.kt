/*
 * Declares storage for visit data. Visit lists can be cleared or saved in bulk, summaries are read
 * by date range, and single profile entities are saved and observed by id.
 */
package com.cyvator.logic.cache

import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.core.cache.VisitsPages
import com.cyvator.logic.auth2.NotificationSettingEntity
import io.reactivex.Maybe
import org.joda.time.LocalDate

interface VisitDao {

    fun clearVisits()

    fun saveVisits(visits: List<NotificationSettingEntity>)

    fun observeVisitsBetween(start: LocalDate, end: LocalDate): Maybe<VisitsPages>

    fun observeVisit(id: String): Maybe<UserProfileEntity>

    fun saveVisit(visit: UserProfileEntity)

    fun saveVisitSummary(summary: VisitsPages)

}
