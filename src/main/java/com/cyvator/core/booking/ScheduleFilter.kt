package com.cyvator.core.booking

/**
 * Controls around the class schedule list: filter, jump to today, clear filters, retry.
 */
interface ScheduleFilter {
    fun onFilterClicked()
    fun onTodayClicked()
    fun onFilterCleared()
    fun onRetryClicked()
    fun onWeekReset()
}
