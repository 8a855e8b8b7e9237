package com.cyvator.core.cache

import org.joda.time.LocalDate

/**
 * One cached page of visits (a row of visits_pages): the visits between two dates, with the
 * time zone of each visit's studio.
 */
data class VisitsPages(
    val startDate: LocalDate,
    val endDate: LocalDate,
    val visits: List<VisitDto>
)
