/*
 * Receives the model of whichever instructor row the user taps.
 */
package com.cyvator.xpass.screens.instructor

import com.cyvator.xpass.models.common.XpassInstructorModel

interface InstructorClickListener {
    fun onInstructorClick(instructor : XpassInstructorModel)
}
