/*
 * Builds the navigation actions that lead away from the studios screen. One action opens the
 * classes schedule with no arguments. The other opens a studio's detail and packs the studio id,
 * the login-flow flag, an optional user email and the registered flag into a Bundle under
 * snake_case keys.
 */
package com.cyvator.studios

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.cyclebar.R

class StudiosFragmentDirections {
  private data class DisplayStudioDetail(
    val studioId: String,
    val isLoginFlow: Boolean = false,
    val userEmail: String? = null,
    val isRegistered: Boolean = false
  ) : NavDirections {
    override fun getActionId(): Int = R.id.display_studio_detail

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("studio_id", this.studioId)
      result.putBoolean("is_login_flow", this.isLoginFlow)
      // A null userEmail is stored under its key as a null entry rather than being left out.
      result.putString("user_email", this.userEmail)
      result.putBoolean("is_registered", this.isRegistered)
      return result
    }
  }

  companion object {
    fun displayClassesSchedule(): NavDirections = ActionOnlyNavDirections(R.id.display_classes_schedule)

    fun displayStudioDetail(
      studioId: String,
      isLoginFlow: Boolean = false,
      userEmail: String? = null,
      isRegistered: Boolean = false
    ): NavDirections = DisplayStudioDetail(studioId, isLoginFlow, userEmail, isRegistered)
  }
}
