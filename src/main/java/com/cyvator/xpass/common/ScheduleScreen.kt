package com.cyvator.xpass.common

import com.cyvator.core.auth.XpassDeepLinkParams

/**
 * A screen that takes the Xpass login deep link (xpass/login?accessToken=) when MainActivity
 * resumes it.
 */
interface ScheduleScreen {
    fun onDeepLink(response: XpassDeepLinkParams)
}
