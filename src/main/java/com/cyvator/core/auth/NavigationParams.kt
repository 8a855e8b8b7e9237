/*
 * Parcelable navigation context held by login and email check actions. Every field has a default,
 * so NavigationParams() means not a booking flow, no back button and no destination.
 */
package com.cyvator.core.auth

import android.os.Parcelable
import com.cyvator.core.studio.StudioDto
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavigationParams(
    val isBookingFlow: Boolean = false,
    val studio: StudioDto? = null,
    val classId: String? = null,
    val showBackButton: Boolean = false,
    val destination: AuthFlowDestination? = null
) : Parcelable
