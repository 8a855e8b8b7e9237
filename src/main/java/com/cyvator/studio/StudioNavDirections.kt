/*
 * Builds the navigation directions used from the studio screen. Each companion factory wraps its
 * arguments in a private data class, whose getActionId returns a generated action id and whose
 * getArguments packs the values into a fresh Bundle under fixed keys. Actions without arguments
 * use ActionOnlyNavDirections, and the studio-switch action is handed to
 * ScreenDirections.toStudioSwitch. Because the wrappers are data classes, two directions built
 * with equal arguments compare equal. A destination finds a value only under the same key written
 * here.
 */
package com.cyvator.studio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; callers use only the companion
 * factories.
 */
class StudioNavDirections private constructor() {

    companion object {
        fun displayInstructorDetails(instructorId: String, studioId: String): NavDirections = DisplayInstructorDetails(instructorId, studioId)
        fun displayMemberships(): NavDirections = ActionOnlyNavDirections(R.id.display_memberships)
        /**
         * navParams has a default but comes before the required parameters, so a caller that omits
         * it must pass userEmail and studio by name.
         */
        fun displayLogin(navParams: NavigationParams? = null, userEmail: String, studio: StudioDto): NavDirections = DisplayLogin(navParams, userEmail, studio)
        fun displayRegistration(
            userEmail: String,
            studio: StudioDto? = null,
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
        ): NavDirections = DisplayRegistration(userEmail, studio, navParams, registrationForm)

        fun displayPackages(packagesParams: PackagesScreenParams?): NavDirections = DisplayPackages(packagesParams)
        fun displayAccountDetails(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)
        fun displayStudioSwitch(studioArgs: StudioSwitchDto): NavDirections = ScreenDirections.toStudioSwitch(studioArgs)
    }

    /**
     * Both ids go in as plain strings under camelCase keys, unlike the snake_case keys used by the
     * other actions.
     */
    private data class DisplayInstructorDetails(val instructorId: String, val studioId: String): NavDirections {
        override fun getActionId(): Int = R.id.display_instructor_details

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("instructorId", instructorId)
            bundle.putString("studioId", studioId)
            return bundle
        }
    }

    private data class DisplayPackages(val packagesParams: PackagesScreenParams? = null): NavDirections {
        override fun getActionId(): Int = R.id.display_packages

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // The isAssignableFrom check picks putParcelable when PackagesScreenParams implements
            // Parcelable and falls back to putSerializable. If it is neither, no entry is written.
            // A null packagesParams is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                bundle.putParcelable("packages_params", packagesParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                bundle.putSerializable("packages_params", packagesParams as Serializable?)
            }
            return bundle
        }
    }

    private data class DisplayLogin(val navParams: NavigationParams?, val userEmail: String, val studio: StudioDto): NavDirections {
        override fun getActionId(): Int = R.id.display_login

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            // navParams is optional here, so the same Parcelable-then-Serializable choice silently
            // writes nothing when the type supports neither.
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                bundle.putParcelable("nav_params", navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                bundle.putSerializable("nav_params", navParams as Serializable?)
            }
            bundle.putString("user_email", userEmail)
            // studio is non-null, so it is cast without "?". If StudioDto supports neither
            // interface, getArguments throws UnsupportedOperationException instead of dropping the
            // key.
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                bundle.putParcelable("studio", studio as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                bundle.putSerializable("studio", studio as Serializable)
            } else {
                throw UnsupportedOperationException(StudioDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return bundle
        }
    }

    private data class DisplayRegistration(
        val userEmail: String,
        val studio: StudioDto?,
        val navParams: NavigationParams?,
        val registrationForm: RegistrationFormDto?,
    ): NavDirections {
        override fun getActionId(): Int = R.id.display_registration

        override fun getArguments(): Bundle {
            val bundle = Bundle()
            bundle.putString("user_email", userEmail)
            // In registration the studio may be null, so there is no throwing branch; an
            // unsupported type simply leaves "studio" out of the bundle.
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                bundle.putParcelable("studio", studio as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                bundle.putSerializable("studio", studio as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                bundle.putParcelable("nav_params", navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                bundle.putSerializable("nav_params", navParams as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                bundle.putParcelable("registration_form", registrationForm as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                bundle.putSerializable("registration_form", registrationForm as Serializable?)
            }
            return bundle
        }
    }

}
