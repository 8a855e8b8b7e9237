package com.cyvator.core.booking

/**
 * Receives taps on the schedule tabs (classes, instructors, sessions).
 */
interface SchedulePresenter {
    fun setSelectedTab(tab: ClassesScheduleContract.ClassesSchedule)
}
