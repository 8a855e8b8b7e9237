/*
 * Builds NavDirections for screens inside the auth flow: studio selection, registration, login and
 * the xpass studio chooser. Every action class is private, so the companion factories are the only
 * entry point. Each factory returns an action whose getArguments writes its fields into a new
 * Bundle under fixed snake_case keys. Object arguments are written with putParcelable or
 * putSerializable, depending on which interface the DTO class implements; the class is checked,
 * not the value. Equality and hashing cover every constructor field in declaration order.
 */
package com.cyvator.auth

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.studio.StudioDto
import com.cyvator.cyclebar.R
import java.io.Serializable

class AuthNavigationDirections {
    /**
     * All three arguments default to null. displayStudioSelection() with no arguments therefore
     * gives a Bundle with a null user_email and, for supported DTO classes, null under the other
     * two keys.
     */
    private class DisplayStudioSelectionAction(
        private val navParams: NavigationParams? = null,
        private val registrationForm: RegistrationFormDto? = null,
        private val userEmail: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_studio_selection

        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null navParams passes the nullable cast and is stored as a null entry. The key is
            // skipped, without an error, only when the class implements neither interface.
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putParcelable("nav_params", this.navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putSerializable("nav_params", this.navParams as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                result.putParcelable("registration_form", this.registrationForm as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                result.putSerializable("registration_form", this.registrationForm as Serializable?)
            }

            // putString accepts null, so a missing email is written as an explicit null entry
            // rather than omitted.
            result.putString("user_email", this.userEmail)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayStudioSelectionAction) return false
            // Fields are compared with ==, which calls each DTO's equals and treats two nulls as
            // equal.
            if (this.navParams != other.navParams) return false
            if (this.registrationForm != other.registrationForm) return false
            if (this.userEmail != other.userEmail) return false
            return true
        }

        /**
         * Nullable hashCode returns 0 for null, so with all three fields null the hash is
         * 31*(31*0+0)+0 = 0.
         */
        override fun hashCode(): Int {
            var hash = this.navParams.hashCode()
            hash = 31 * hash + this.registrationForm.hashCode()
            hash = 31 * hash + this.userEmail.hashCode()
            return hash
        }

        override fun toString(): String =
            "DisplayStudioSelection(navParams=${this.navParams}, registrationForm=${this.registrationForm}, userEmail=${this.userEmail})"
    }

    /**
     * userEmail is the only required field; studio, navParams and registrationForm may be null.
     */
    private class RegisterScreenAction(
        private val userEmail: String,
        private val studio: StudioDto?,
        private val navParams: NavigationParams?,
        private val registrationForm: RegistrationFormDto?
    ) : NavDirections {
        override fun getActionId(): Int = R.id.register_screen

        /**
         * Writes user_email first, then each nullable DTO under studio, nav_params and
         * registration_form. Any DTO whose class implements neither Parcelable nor Serializable is
         * skipped.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("user_email", this.userEmail)
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putParcelable("studio", this.studio as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putSerializable("studio", this.studio as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putParcelable("nav_params", this.navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putSerializable("nav_params", this.navParams as Serializable?)
            }

            if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                result.putParcelable("registration_form", this.registrationForm as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                result.putSerializable("registration_form", this.registrationForm as Serializable?)
            }

            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RegisterScreenAction) return false
            if (this.userEmail != other.userEmail) return false
            if (this.studio != other.studio) return false
            if (this.navParams != other.navParams) return false
            if (this.registrationForm != other.registrationForm) return false
            return true
        }

        /**
         * Example: with the three nullable fields all null and h as the email's hash, the result
         * is ((31h+0)*31+0)*31+0 = 29791h.
         */
        override fun hashCode(): Int {
            var hash = this.userEmail.hashCode()
            hash = 31 * hash + this.studio.hashCode()
            hash = 31 * hash + this.navParams.hashCode()
            hash = 31 * hash + this.registrationForm.hashCode()
            return hash
        }

        override fun toString(): String =
            "RegisterScreen(userEmail=${this.userEmail}, studio=${this.studio}, navParams=${this.navParams}, registrationForm=${this.registrationForm})"
    }

    /**
     * Login needs a non-null email and studio, while navParams stays nullable. The keys written
     * here match the ones LoginFragmentArgs.fromBundle reads.
     */
    private class DisplayLoginAction(
        private val navParams: NavigationParams?,
        private val userEmail: String,
        private val studio: StudioDto
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_login

        override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putParcelable("nav_params", this.navParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                result.putSerializable("nav_params", this.navParams as Serializable?)
            }

            result.putString("user_email", this.userEmail)
            // Studio is mandatory here, so an unsupported StudioDto class throws
            // UnsupportedOperationException instead of being dropped. LoginFragmentArgs also
            // rejects a Bundle with no studio key.
            if (Parcelable::class.java.isAssignableFrom(StudioDto::class.java)) {
                result.putParcelable("studio", this.studio as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(StudioDto::class.java)) {
                    throw UnsupportedOperationException("${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putSerializable("studio", this.studio as Serializable)
            }

            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayLoginAction) return false
            if (this.navParams != other.navParams) return false
            if (this.userEmail != other.userEmail) return false
            if (this.studio != other.studio) return false
            return true
        }

        /**
         * A null navParams adds 0, giving 31*(31*0+emailHash)+studioHash.
         */
        override fun hashCode(): Int {
            var hash = this.navParams.hashCode()
            hash = 31 * hash + this.userEmail.hashCode()
            hash = 31 * hash + this.studio.hashCode()
            return hash
        }

        override fun toString(): String =
            "DisplayLogin(navParams=${this.navParams}, userEmail=${this.userEmail}, studio=${this.studio})"
    }

    /**
     * Carries one string, written under access_token; equality and the hash depend on it alone.
     */
    private class DisplayXpassChooseStudioAction(
        private val accessToken: String = ""
    ) : NavDirections {
        override fun getActionId(): Int = R.id.display_xpass_choose_studio

        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("access_token", this.accessToken)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayXpassChooseStudioAction) return false
            if (this.accessToken != other.accessToken) return false
            return true
        }

        override fun hashCode(): Int {
            return this.accessToken.hashCode()
        }

        override fun toString(): String =
            "DisplayXpassChooseStudio(accessToken=${this.accessToken})"
    }

    companion object {
        /**
         * Every parameter is optional, so callers name only what they have, and the factory
         * forwards the values unchanged to the private action.
         */
        fun displayStudioSelection(
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            userEmail: String? = null
        ): NavDirections = DisplayStudioSelectionAction(
            navParams = navParams,
            registrationForm = registrationForm,
            userEmail = userEmail
        )

        /**
         * Only userEmail must be supplied; the other three default to null and are passed through
         * as given.
         */
        fun registerScreen(
            userEmail: String,
            studio: StudioDto? = null,
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null
        ): NavDirections = RegisterScreenAction(
            userEmail = userEmail,
            studio = studio,
            navParams = navParams,
            registrationForm = registrationForm
        )

        /**
         * There are no defaults here, so callers must pass navParams explicitly even when it is
         * null.
         */
        fun displayLogin(
            navParams: NavigationParams?,
            userEmail: String,
            studio: StudioDto
        ): NavDirections = DisplayLoginAction(
            navParams = navParams,
            userEmail = userEmail,
            studio = studio
        )

        /**
         * The token is required at this call site even though the private class declares a default
         * for it.
         */
        fun displayXpassChooseStudio(accessToken: String): NavDirections =
            DisplayXpassChooseStudioAction(
                accessToken = accessToken
            )
    }
}
