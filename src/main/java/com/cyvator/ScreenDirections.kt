/*
 * Turns navigation requests into NavDirections objects keyed by action IDs from R.id. Actions
 * without arguments are wrapped in ActionOnlyNavDirections. Every other action has a private data
 * class that holds its arguments and writes them into a fresh Bundle only when getArguments is
 * called. Each argument goes under a fixed string key, and the receiving destination must read it
 * back by the same name. Callers reach all of these through the companion factories, which return
 * the NavDirections interface and keep the concrete classes hidden.
 */
package com.cyvator

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.booking.entities.SpotSelectionDto
import com.cyvator.core.booking.entities.StudioSwitchDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import java.io.Serializable

/**
 *  Factory for the navigation directions used within the app. Directions carrying arguments
 *  are private data classes that put their arguments into a Bundle.
 */
class ScreenDirections {

    /**
     * The factories only construct objects. Navigating with a result works only if the graph
     * defines the returned action ID from the current destination; otherwise NavController rejects
     * it.
     */
    companion object Companion {

        fun toUserActivity(): NavDirections = ActionOnlyNavDirections(R.id.display_user_activity)
        fun toClasses(): NavDirections = ActionOnlyNavDirections(R.id.display_classes)
        fun toSchedule(): NavDirections = ActionOnlyNavDirections(R.id.display_schedule)
        fun toVodSection(): NavDirections = ActionOnlyNavDirections(R.id.display_vod_section)
        fun toXpassSection(): NavDirections = ActionOnlyNavDirections(R.id.display_xpass_section)
        /** Sign-up starts at the email check of the auth flow. */
        fun toSignUp(): NavDirections = ActionOnlyNavDirections(R.id.display_email_check)
        fun toPurchaseVodScreen(plan: PlanDto): NavDirections = DisplayPurchaseVodScreen(plan)
        fun toSpotSelection(spotSelection: SpotSelectionDto? = null,
                            classId: String? = null): NavDirections = DisplaySpotSelection(spotSelection, classId)
        fun toPackages(packages: PackagesScreenParams?): NavDirections = DisplayPackages(packages)
        /**
         * Defaults to null, unlike toFindNewStudio, whose argument must be passed explicitly even
         * though it may be null.
         */
        fun toLogout(navParams: NavigationParams? = null): NavDirections = Logout(navParams)
        fun toFindNewStudio(navParams: NavigationParams?): NavDirections = FindNewStudio(navParams)
        fun toBookingConfirmation(bookingRequestParams: BookingRequestParams,
                                  referringScreen: String): NavDirections = DisplayBookingConfirmation(bookingRequestParams, referringScreen)
        fun toAccountSwitch(studioName: String): NavDirections = DisplayAccountSwitch(studioName)
        fun toStudioSwitch(studioArgs: StudioSwitchDto): NavDirections = DisplayStudioSwitch(studioArgs)
        /**
         * trimLength travels as a plain int under trim_length, and nothing here checks its range.
         */
        fun toNewFeatureDialog(title: String, message: String, trimLength: Int): NavDirections = DisplayNewFeatureDialog(title, message, trimLength)
    }

    private data class DisplayPurchaseVodScreen(private val plan: PlanDto) : NavDirections {
        override fun getActionId(): Int = R.id.display_purchase_vod_screen

        override fun getArguments(): Bundle {
                val result = Bundle()
                // The branch is picked from the declared PlanDto class, not the runtime object.
                // Parcelable is tested first, so a type that implements both is always stored with
                // putParcelable.
                if (Parcelable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    result.putParcelable("plan", plan as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PlanDto::class.java)) {
                    result.putSerializable("plan", plan as Serializable)
                } else {
                    // This is thrown from getArguments, so a PlanDto that is neither type fails
                    // only when navigation reads the arguments, not when toPurchaseVodScreen
                    // builds the direction.
                    throw UnsupportedOperationException(PlanDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class DisplaySpotSelection(val data: SpotSelectionDto? = null,
                                            val classId: String? = null) : NavDirections {
        override fun getActionId(): Int = R.id.display_spot_selection

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(SpotSelectionDto::class.java)) {
                    // The nullable cast lets a null data through, so the key is written with a
                    // null value instead of throwing.
                    result.putParcelable("data", data as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SpotSelectionDto::class.java)) {
                    result.putSerializable("data", data as Serializable?)
                }
                // class_id is written even when null, so the destination sees the key present with
                // a null value.
                result.putString("class_id", classId)
                return result
            }
    }

    private data class DisplayPackages(val packagesParams: PackagesScreenParams? = null) : NavDirections {
        override fun getActionId(): Int = R.id.display_packages

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    // Follows the same pattern as DisplaySpotSelection: null params are stored as
                    // a null entry under packages_params.
                    result.putParcelable("packages_params", packagesParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                    result.putSerializable("packages_params", packagesParams as Serializable?)
                }
                return result
            }
    }

    /**
     * Logout and FindNewStudio build identical Bundles under nav_params and differ only in the
     * action ID, so both destinations must read the same key.
     */
    private data class Logout(val navParams: NavigationParams? = null) : NavDirections {
        override fun getActionId(): Int = R.id.logout

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", navParams as Serializable?)
                }
                return result
            }
    }

    private data class FindNewStudio(val navParams: NavigationParams? = null) : NavDirections {
        override fun getActionId(): Int = R.id.find_new_studio

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putParcelable("nav_params", navParams as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NavigationParams::class.java)) {
                    result.putSerializable("nav_params", navParams as Serializable?)
                }
                return result
            }
    }

    private data class DisplayBookingConfirmation(private val bookingRequestParams: BookingRequestParams,
                                          private val referringScreen: String) : NavDirections {
        override fun getActionId(): Int = R.id.display_booking_confirmation

        override fun getArguments(): Bundle {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BookingRequestParams::class.java)) {
                    // Both constructor arguments are non-null, so unlike the spot-selection
                    // direction the Bundle never holds nulls. A BookingRequestParams of neither
                    // type throws here, as in DisplayPurchaseVodScreen.
                    result.putParcelable("booking_request_params", bookingRequestParams as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BookingRequestParams::class.java)) {
                    result.putSerializable("booking_request_params", bookingRequestParams as Serializable)
                } else {
                    throw UnsupportedOperationException(BookingRequestParams::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // referring_screen is added after the params, so it is only reached when the
                // params were stored without throwing.
                result.putString("referring_screen", referringScreen)
                return result
            }
    }

    private data class DisplayAccountSwitch(private val studioName: String) : NavDirections {
        override fun getActionId(): Int = R.id.display_account_switch

        override fun getArguments(): Bundle {
                val result = Bundle()
                // A plain String needs no Parcelable or Serializable check, so this direction
                // never takes a throwing branch.
                result.putString("studio_name", studioName)
                return result
            }
    }

    private data class DisplayStudioSwitch(private val studioArgs: StudioSwitchDto) : NavDirections {
        override fun getActionId(): Int = R.id.display_studio_switch

        override fun getArguments(): Bundle {
                val result = Bundle()
                // studioArgs is declared non-null, so the same three-way check used for PlanDto
                // either stores it or throws.
                if (Parcelable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                    result.putParcelable("studio_args", studioArgs as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(StudioSwitchDto::class.java)) {
                    result.putSerializable("studio_args", studioArgs as Serializable)
                } else {
                    throw UnsupportedOperationException(StudioSwitchDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class DisplayNewFeatureDialog(private val title: String, private val message: String, private val trimLength: Int) : NavDirections {
        override fun getActionId(): Int = R.id.display_new_feature_dialog

        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("title", title)
                result.putString("message", message)
                // Nothing here applies trim_length to message; title and message are both stored
                // as given.
                result.putInt("trim_length", trimLength)
                return result
            }
    }
}
