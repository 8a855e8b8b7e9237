/*
 * Builds navigation directions for the booking flow: class details, filters, instructor, studio
 * filter, account details and a message dialog. Each companion factory wraps its arguments in a
 * private NavDirections, whose getArguments writes them into a Bundle under fixed keys when
 * navigation runs. Account details carry no arguments, and the message dialog is handed to
 * ScreenDirections. Object arguments are stored as Parcelable when their declared class implements
 * it, and as Serializable otherwise. The check is made on the class, not on the instance.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.booking.entities.FilterScreenInfo
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.entities.LatLng
import com.cyvator.cyclebar.R
import java.io.Serializable

class BookingDirections {

    private data class DisplayClassDetails(val classDetails: ClassDetailDto?, val scheduleId: String?, val shouldOpenSpotSelection: Boolean) : NavDirections {
        override fun getActionId(): Int = R.id.display_class_details

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null classDetails survives the nullable cast and is stored under the key as a null
            // value.
            if (Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                result.putParcelable("classDetails", this.classDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java)) {
                result.putSerializable("classDetails", this.classDetails as Serializable?)
            } else {
                throw UnsupportedOperationException(ClassDetailDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("scheduleId", this.scheduleId)
            result.putBoolean("shouldOpenSpotSelection", this.shouldOpenSpotSelection)
            return result
        }
    }

    private data class ApplyFilters(val data: FilterScreenInfo) : NavDirections {
        override fun getActionId(): Int = R.id.apply_filters

        override fun getArguments(): Bundle {
            val result = Bundle()
            // Here data is non-null, so the casts are to non-nullable types and the key always
            // holds a value. A type that is neither Parcelable nor Serializable throws instead of
            // navigating.
            if (Parcelable::class.java.isAssignableFrom(FilterScreenInfo::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FilterScreenInfo::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(FilterScreenInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    private data class DisplayInstructor(val instructorId: String, val studioId: String) : NavDirections {
        override fun getActionId(): Int = R.id.display_instructor

        override fun getArguments(): Bundle {
            val result = Bundle()
            // These keys match the ones InstructorDetailFragmentArgs.fromBundle requires. A
            // missing or null value there throws.
            result.putString("instructorId", this.instructorId)
            result.putString("studioId", this.studioId)
            return result
        }
    }

    private data class DisplayStudioFilter(val data: LatLng? = null) : NavDirections{
        override fun getActionId(): Int = R.id.display_studio_filter

        override fun getArguments(): Bundle {
            val result = Bundle()

            // This chain has no throwing branch. If LatLng were neither Parcelable nor
            // Serializable, the bundle would lack a data key, and
            // StudioFilterFragmentArgs.fromBundle would then read data as null.
            if (Parcelable::class.java.isAssignableFrom(LatLng::class.java)) {
                result.putParcelable("data", this.data as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(LatLng::class.java)) {
                result.putSerializable("data", this.data as Serializable?)
            }

            return result
        }
    }

    companion object {
        fun displayClassDetails(dto: ClassDetailDto?, scheduleId: String? = null, shouldOpenSpotSelection: Boolean = false): NavDirections {
            return DisplayClassDetails(dto, scheduleId, shouldOpenSpotSelection)
        }

        /**
         * Passes title, message and topIcon unchanged to ScreenDirections.toNewFeatureDialog.
         * topIcon defaults to 0.
         */
        fun showMessageDialog(title: String, message: String, topIcon: Int = 0): NavDirections {
            return ScreenDirections.toNewFeatureDialog(title, message, topIcon)
        }

        fun applyFilters(data: FilterScreenInfo): NavDirections = ApplyFilters(data)

        fun displayInstructor(instructorId: String, studioId: String): NavDirections = DisplayInstructor(instructorId, studioId)

        fun displayAccountDetails(): NavDirections {
            // Account details need no arguments, so a plain action id is enough.
            return ActionOnlyNavDirections(R.id.display_account_details)
        }

        fun displayStudioFilter(data: LatLng?): NavDirections {
            return DisplayStudioFilter(data)
        }
    }
}
