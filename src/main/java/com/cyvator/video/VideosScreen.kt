/*
 * Combines schedule filtering and refresh contracts into one screen type.
 */
package com.cyvator.video

import com.cyvator.core.RefreshableScreen
import com.cyvator.core.booking.ScheduleFilter

interface VideosScreen: ScheduleFilter, RefreshableScreen
