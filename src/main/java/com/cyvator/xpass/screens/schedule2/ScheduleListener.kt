/*
 * Callbacks the schedule rows invoke with the tapped class, from either its book button or the
 * whole row.
 */
package com.cyvator.xpass.screens.schedule2

import com.cyvator.xpass.models.common.XpassClassModel

interface ScheduleListener {
    fun onBookClicked(classModel: XpassClassModel)
    fun onClassClicked(classModel: XpassClassModel)
}
