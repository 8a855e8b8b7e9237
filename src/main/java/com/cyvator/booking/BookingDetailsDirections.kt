/*
 * Builds navigation directions for two destinations, class details and studio details. Both
 * direction classes are private, so the companion factories are the only way to create them. Each
 * factory returns a NavDirections whose action id picks the destination and whose getArguments
 * packs the values into a Bundle under fixed keys. Those key strings must match what the receiving
 * screen reads back.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class BookingDetailsDirections {

  private data class DisplayClassDetails(val classDetails: ClassDetailDto?, val scheduleId: String?, val shouldOpenSpotSelection: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.display_class_details
    override fun getArguments(): Bundle {
      val result = Bundle()
      // The dto is stored as Parcelable if ClassDetailDto implements it, and otherwise as
      // Serializable. A null dto passes through either nullable cast and is stored as null. If the
      // type is neither, building the bundle throws, so no navigation happens.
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

  private data class DisplayStudioDetails(val studioId: String, val isLoginFlow: Boolean, val userEmail: String?, val isRegistered: Boolean) : NavDirections {
    override fun getActionId(): Int = R.id.display_studio_details

    override fun getArguments(): Bundle {
      val result = Bundle()
      // These keys are snake_case, unlike the camelCase keys of the class-details action.
      result.putString("studio_id", this.studioId)
      result.putBoolean("is_login_flow", this.isLoginFlow)
      result.putString("user_email", this.userEmail)
      result.putBoolean("is_registered", this.isRegistered)
      return result
    }
  }

  companion object {
    fun displayClassDetails(dto: ClassDetailDto?, scheduleId: String? = null, shouldOpenSpotSelection: Boolean = false)
        : NavDirections = DisplayClassDetails(dto, scheduleId, shouldOpenSpotSelection)

    fun displayStudioDetails(studioId: String, isLoginFlow: Boolean = false, userEmail: String? = null, isRegistered: Boolean = false)
        : NavDirections = DisplayStudioDetails(studioId, isLoginFlow, userEmail, isRegistered)
  }
}
