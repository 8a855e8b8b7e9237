package com.cyvator.booking

/**
 * The instructor screen's own controls: reload its schedule.
 */
interface InstructorDetailListener {
    fun onReloadRequested()
}
