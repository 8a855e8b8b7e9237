/*
 * Builds navigation requests for two destinations. Each private data class pairs a fixed action id
 * with a Bundle of its fields. The classes are private, so the companion factories are the only
 * way to create them, and callers get plain NavDirections.
 */
package com.cyvator.classes

import android.os.Bundle
import androidx.navigation.NavDirections
import com.cyvator.cyclebar.R

class ClassDirections private constructor() {
  private data class DisplayStudioDetail(
    val studioId: String, val isLoginFlow: Boolean, val userEmail: String?,
    val isRegistered: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_studio_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      // Keys here are snake_case but camelCase in DisplayInstructorDetails; the receiving screen
      // must read the same spelling.
      result.putString("studio_id", this.studioId)
      result.putBoolean("is_login_flow", this.isLoginFlow)
      // userEmail may be null; putString then stores the key with a null value instead of leaving
      // it out.
      result.putString("user_email", this.userEmail)
      result.putBoolean("is_registered", this.isRegistered)
      return result
    }
  }

  private data class DisplayInstructorDetails(
    val instructorId: String,
    val studioId: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_instructor_details

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("instructorId", this.instructorId)
      result.putString("studioId", this.studioId)
      return result
    }
  }

  companion object {
    fun instructorDetailsAction(instructorId: String, studioId: String): NavDirections =
        DisplayInstructorDetails(instructorId, studioId)

    /**
     * Thanks to the defaults, studioDetailAction(id) alone gives is_login_flow false, user_email
     * null and is_registered false.
     */
    fun studioDetailAction(
      studioId: String,
      isLoginFlow: Boolean = false,
      userEmail: String? = null,
      isRegistered: Boolean = false,
    ): NavDirections = DisplayStudioDetail(studioId, isLoginFlow, userEmail, isRegistered)
  }
}
