/*
 * Builds the navigation directions used by the schedule screens. Each factory function either
 * wraps a bare action id, returns a private data class, or hands off to ScreenDirections for
 * booking confirmation. The private data classes report their action id and build a fresh Bundle
 * of their fields whenever getArguments is called.
 */
package com.cyvator.schedule

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class ScheduleNavigation {

    companion object Factory {

        fun displayAccountDetails(): NavDirections {
            return ActionOnlyNavDirections(R.id.display_account_details)
        }

        fun displayClasses(): NavDirections {
            return ActionOnlyNavDirections(R.id.display_classes)
        }

        /**
         * The defaults mean a call with only classDetails produces a Bundle with a null scheduleId
         * and shouldOpenSpotSelection set to false.
         */
        fun displayClassDetails(classDetails: ClassDetailDto?, scheduleId: String? = null, shouldOpenSpotSelection: Boolean = false): NavDirections {
            return DisplayClassDetails(classDetails, scheduleId, shouldOpenSpotSelection)
        }

        fun displayInstructor(instructorId: String, studioId: String): NavDirections {
            return DisplayInstructor(instructorId, studioId)
        }

        fun displayBooking(bookingRequestParams: BookingRequestParams, referringScreen: String): NavDirections {
            return ScreenDirections.toBookingConfirmation(bookingRequestParams, referringScreen)
        }
    }

    /**
     * Because this is a data class, two directions with equal fields compare equal.
     */
    private data class DisplayClassDetails(
            val classDetails: ClassDetailDto?,
            val scheduleId: String?,
            val shouldOpenSpotSelection: Boolean
    ) : NavDirections {

        override fun getActionId(): Int {
            return R.id.display_class_details
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            // The check is made on the ClassDetailDto class rather than on the value, so every
            // call takes the same branch. A null classDetails still passes the nullable cast and
            // is stored as null under "classDetails". If the class implements neither interface,
            // every call throws.
            if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                result.putParcelable("classDetails", classDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                result.putSerializable("classDetails", classDetails as Serializable?)
            } else {
                throw UnsupportedOperationException(ClassDetailDto::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("scheduleId", scheduleId)
            result.putBoolean("shouldOpenSpotSelection", shouldOpenSpotSelection)
            return result
        }
    }

    /**
     * Both ids are non-null Strings, so the Bundle always holds two string entries.
     */
    private data class DisplayInstructor(
            val instructorId: String,
            val studioId: String
    ) : NavDirections {

        override fun getActionId(): Int {
            return R.id.display_instructor
        }

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("instructorId", instructorId)
            result.putString("studioId", studioId)
            return result
        }
    }
}
