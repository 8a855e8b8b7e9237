/*
 * Collects the navigation directions the account area uses, as factory functions in a companion
 * object. Plain destinations return argument-free ActionOnlyNavDirections for fixed action ids,
 * and two functions delegate to ScreenDirections. Three private NavDirections classes carry
 * arguments. Each packs its fields into a fresh Bundle under fixed keys on every getArguments
 * call, and defines equals, hashCode and toString over those same fields, so two directions with
 * equal arguments compare equal.
 */
package com.cyvator.account

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.cyclebar.R
import java.io.Serializable

class StudioSwitchNavDirections {
    companion object {

        /**
         * Each of these action-only directions carries no arguments; the destination is chosen
         * solely by its resource id.
         */
        fun billingDetailsAction(): NavDirections = ActionOnlyNavDirections(R.id.display_billing_details)

        fun notificationSettingsAction(): NavDirections = ActionOnlyNavDirections(R.id.display_notification_settings)

        fun myPurchasesAction(): NavDirections = ActionOnlyNavDirections(R.id.display_my_purchases)

        fun performanceStatsAction(): NavDirections = ActionOnlyNavDirections(R.id.display_performance_stats)

        fun editProfileAction(): NavDirections = ActionOnlyNavDirections(R.id.display_edit_profile)

        fun manageFavoritesAction(): NavDirections = ActionOnlyNavDirections(R.id.display_manage_favorites)

        fun logoutDialogAction(): NavDirections = ActionOnlyNavDirections(R.id.display_logout_dialog)

        fun xpassDownloadAction(): NavDirections = ActionOnlyNavDirections(R.id.display_xpass_download)

        fun xplusSubscriptionAction(): NavDirections = ActionOnlyNavDirections(R.id.display_xplus_subscription)

        /**
         * Return navigation action for presenting the studios screen
         */
        fun displayStudiosAction(
            isFilteredByFavorites: Boolean = false,
        ): NavDirections = DisplayStudiosAction(isFilteredByFavorites)

        /**
         * Return navigation action for presenting Packages screen
         */
        fun displayPackagesAction(
            packagesParams: PackagesScreenParams? = null,
        ): NavDirections = DisplayPackagesAction(packagesParams)

        /**
         * Return navigation action for presenting Studio Selection Screen
         */
        fun displayStudioSelectionAction(
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            userEmail: String? = null,
        ): NavDirections = DisplayStudioSelectionAction(navParams, registrationForm, userEmail)

        /**
         * Return navigation action for presenting the studio with the given name
         */
        fun displayStudioAction(studioName: String): NavDirections =
            ScreenDirections.toAccountSwitch(studioName)

        /**
         * Delegates to ScreenDirections and adds no arguments of its own.
         */
        fun studioSwitchDefaults(): NavDirections = ScreenDirections.toVodSection()

        /**
         * The caller's isFilteredByFavorites value is stored here as isStudioFilterFlow and
         * written to the Bundle under that key.
         */
        private class DisplayStudiosAction(
            private val isStudioFilterFlow: Boolean = false,
        ) : NavDirections {
            override fun getArguments() = Bundle().apply {
                putBoolean("isStudioFilterFlow", isStudioFilterFlow)
            }

            // The destination id is fixed; only the Bundle contents vary between instances.
            override fun getActionId(): Int = R.id.display_studios
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DisplayStudiosAction) return false
                return isStudioFilterFlow == other.isStudioFilterFlow
            }

            // Matches equals, which compares only the flag: true hashes to 1 and false to 0.
            override fun hashCode(): Int = if (isStudioFilterFlow) 1 else 0
            override fun toString(): String {
                return "DisplayStudios(isStudioFilterFlow=$isStudioFilterFlow)"
            }
        }

        private class DisplayPackagesAction(
            private val packagesParams: PackagesScreenParams? = null,
        ) : NavDirections {
            override fun getArguments() = Bundle().apply {
                // The branch is picked by checking at run time whether the params class implements
                // Parcelable, falling back to Serializable; if it is neither, no entry is written.
                // A null packagesParams is still put under the key, as a null value.
                if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    putParcelable("packages_params", packagesParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    putSerializable("packages_params", packagesParams as Serializable?)
                }
            }

            override fun getActionId(): Int = R.id.display_packages
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DisplayPackagesAction) return false
                return packagesParams == other.packagesParams
            }

            /**
             * A null packagesParams hashes to 0, which agrees with equals treating two null params
             * as equal.
             */
            override fun hashCode(): Int = packagesParams?.hashCode() ?: 0
            override fun toString(): String {
                return "DisplayPackages(packagesParams=$packagesParams)"
            }
        }

        private class DisplayStudioSelectionAction(
            private val navParams: NavigationParams? = null,
            private val registrationForm: RegistrationFormDto? = null,
            private val userEmail: String? = null,
        ) : NavDirections {
            /**
             * Both object fields use the same Parcelable-then-Serializable check as
             * DisplayPackagesAction, each under its own key. The email is always written as a
             * string, even when it is null.
             */
            override fun getArguments() = Bundle().apply {
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    putParcelable("nav_params", navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    putSerializable("nav_params", navParams as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    putParcelable("registration_form", registrationForm as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java)) {
                    putSerializable("registration_form", registrationForm as Serializable?)
                }
                putString("user_email", userEmail)
            }

            override fun getActionId(): Int = R.id.display_studio_selection
            /**
             * Compares all three fields, the same set getArguments writes, with null equal only to
             * null.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DisplayStudioSelectionAction) return false
                return navParams == other.navParams
                        && registrationForm == other.registrationForm
                        && userEmail == other.userEmail
            }

            /**
             * Combines the three fields in the order equals uses, with the multiplier 31 and each
             * null counting as 0. For example, all three null gives 0, and only userEmail set
             * gives that string's hash.
             */
            override fun hashCode(): Int {
                var result = navParams?.hashCode() ?: 0
                result = 31 * result + (registrationForm?.hashCode() ?: 0)
                result = 31 * result + (userEmail?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String = "DisplayStudioSelection(navParams=$navParams," +
                    " registrationForm=$registrationForm, userEmail=$userEmail)"
        }
    }
}
