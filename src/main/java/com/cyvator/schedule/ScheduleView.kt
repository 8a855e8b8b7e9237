/*
 * Adds an empty-state view and a details view to Refreshable.
 */
package com.cyvator.schedule

import com.cyvator.core.Refreshable

interface ScheduleView : Refreshable {

    fun showEmptyState()

    fun showDetails()
}
