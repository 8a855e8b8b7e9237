/*
 * Builds the NavDirections objects that the Navigation component uses to leave the home area for
 * other destinations. Callers go through the companion Factory. Each call wraps a bare action id
 * in ActionOnlyNavDirections, hands off to ScreenDirections, or returns one of the private data
 * classes below, which pair an action id with a Bundle built anew in getArguments. Object
 * arguments are stored as Parcelable or Serializable, chosen by a reflection check on their
 * declared class each time a bundle is built. No state is kept between calls.
 */
package com.cyvator.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.cyvator.ScreenDirections
import com.cyvator.core.auth.NavigationParams
import com.cyvator.core.auth.RegistrationFormDto
import com.cyvator.core.booking.wrappers.BookingRequestParams
import com.cyvator.core.cache.UserProfileDto
import com.cyvator.core.classes.entities.ClassDetailDto
import com.cyvator.core.home.entities.Milestone
import com.cyvator.core.purchase.entities.PackagesScreenParams
import com.cyvator.core.studio.StudioDto
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import com.cyvator.xpass.models.common.XpassIntroModel
import java.io.Serializable

class HomeDirections {

    companion object Factory {
        /**
         * ActionOnlyNavDirections carries only the action id, so the destination receives an empty
         * argument bundle.
         */
        fun accountDetails(): NavDirections = ActionOnlyNavDirections(R.id.display_account_details)

        fun classes(): NavDirections = ActionOnlyNavDirections(R.id.display_classes)

        fun mySchedule(): NavDirections = ActionOnlyNavDirections(R.id.display_my_schedule)

        fun displayInstructor(instructorId: String, studioId: String): NavDirections {
            return DisplayInstructor(instructorId, studioId)
        }

        /**
         * With the default null, DisplayPackages still writes a null under packages_params when
         * the params type is Parcelable or Serializable, rather than leaving the key out.
         */
        fun packages(packagesParams: PackagesScreenParams? = null): NavDirections {
            return DisplayPackages(packagesParams)
        }

        fun purchaseScreen(
            packageId: String?,
            packageTitle: String?,
            packageSubtitle: String?,
        ): NavDirections {
            return DisplayPurchaseScreen(
                packageId,
                packageTitle,
                packageSubtitle
            )
        }

        /**
         * This returns the same action id as defaultMemberships, so within this file the two calls
         * build equal directions.
         */
        fun memberships(): NavDirections = ActionOnlyNavDirections(R.id.display_memberships)

        /** The Go tab: the Go pages. */
        fun toGoTab(): NavDirections = ActionOnlyNavDirections(R.id.goonboarding_fragment)

        /** The studio list, starting from the studio [navasync] (the selected location's studio id). */
        fun studioSwitch(navasync: String?): NavDirections = DisplayStudioSwitch(navasync)

        /**
         * The four values are copied unchanged into ViewMilestone, and its getArguments puts them
         * into the bundle.
         */
        fun viewMilestone(
            milestoneType: Milestone,
            date: Long,
            brand: String,
            isAutoTriggered: Boolean,
        ): NavDirections {
            return ViewMilestone(
                milestoneType,
                date,
                brand,
                isAutoTriggered
            )
        }

        /**
         * For example, classDetails(dto) yields a bundle with classDetails = dto, scheduleId =
         * null and shouldOpenSpotSelection = false, because the defaults fill the last two.
         */
        fun classDetails(
            classDetails: ClassDetailDto?,
            scheduleId: String? = null,
            shouldOpenSpotSelection: Boolean = false,
        ): NavDirections {
            return DisplayClassDetails(
                classDetails,
                scheduleId,
                shouldOpenSpotSelection
            )
        }

        fun xpassIntroDialog(model: XpassIntroModel): NavDirections {
            return DisplayXpassIntroDialog(model)
        }

        /**
         * Passing true only changes the isStudioFilterFlow boolean in the bundle; the action id is
         * the same either way.
         */
        fun studios(isStudioFilterFlow: Boolean = false): NavDirections
            = DisplayStudios(isStudioFilterFlow)

        /**
         * Every parameter defaults to null, so studioSelection() with no arguments still builds a
         * bundle whose three keys may hold nulls.
         */
        fun studioSelection(
            navParams: NavigationParams? = null,
            registrationForm: RegistrationFormDto? = null,
            userEmail: String? = null,
        ): NavDirections {
            return DisplayStudioSelection(
                navParams,
                registrationForm,
                userEmail
            )
        }

        fun healthCheckWaiver(studio: StudioDto, profile: UserProfileDto): NavDirections {
            return DisplayHealthCheckWaiver(studio, profile)
        }

        /**
         * ScreenDirections builds these directions, so both the action id and the arguments come
         * from there.
         */
        fun userActivity(): NavDirections = ScreenDirections.toUserActivity()

        fun defaultMemberships(): NavDirections = ActionOnlyNavDirections(R.id.display_memberships)

        fun videoPlan(plan: PlanDto): NavDirections = ScreenDirections.toPurchaseVodScreen(plan)
        fun bookingRequest(
            bookingRequestParams: BookingRequestParams,
            referringScreen: String
        ): NavDirections {
            // The booking params and referring screen name go to ScreenDirections unchanged.
            return ScreenDirections.toBookingConfirmation(bookingRequestParams, referringScreen)
        }
    }

    /**
     * As a data class it gets equals and hashCode from its three fields, so two directions built
     * from equal values compare equal.
     */
    private data class DisplayClassDetails(
        val classDetails: ClassDetailDto?,
        val scheduleId: String?,
        val shouldOpenSpotSelection: Boolean,
    ) : NavDirections {
        override fun getActionId() = R.id.display_class_details

        override fun getArguments(): Bundle {
            return Bundle().apply {
                when {
                    // isAssignableFrom asks whether the declared class ClassDetailDto implements
                    // Parcelable. The answer depends only on that type, so the same branch runs on
                    // every call. Parcelable is tried first, so a type that implements both is
                    // stored as Parcelable.
                    Parcelable::class.java.isAssignableFrom(ClassDetailDto::class.java) -> {
                        // The nullable cast lets a null classDetails be stored as a null value
                        // under the key instead of failing the cast.
                        putParcelable("classDetails", classDetails as Parcelable?)
                    }
                    // If neither interface matches, the else branch throws
                    // UnsupportedOperationException when getArguments runs, not when
                    // classDetails() creates the directions.
                    Serializable::class.java.isAssignableFrom(ClassDetailDto::class.java) -> {
                        putSerializable("classDetails", classDetails as Serializable?)
                    }
                    else -> throw UnsupportedOperationException(
                        "${ClassDetailDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The destination reads each value back by these exact key strings, so a renamed
                // key must be renamed on the reading side too.
                putString("scheduleId", scheduleId)
                putBoolean("shouldOpenSpotSelection", shouldOpenSpotSelection)
            }
        }
    }

    private data class DisplayXpassIntroDialog(
        val model: XpassIntroModel
    ) : NavDirections {
        override fun getActionId() = R.id.display_xpass_intro_dialog

        override fun getArguments(): Bundle {
            return Bundle().apply {
                when {
                    Parcelable::class.java.isAssignableFrom(XpassIntroModel::class.java) -> {
                        // This uses a non-null cast because model is declared non-null; contrast
                        // the nullable casts used for optional arguments.
                        putParcelable("model", model as Parcelable)
                    }

                    Serializable::class.java.isAssignableFrom(XpassIntroModel::class.java) -> {
                        putSerializable("model", model as Serializable)
                    }

                    else -> throw UnsupportedOperationException(
                        "${XpassIntroModel::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
        }
    }

    private data class DisplayInstructor(
        val instructorId: String,
        val studioId: String
    ) : NavDirections {
        /**
         * Both ids go in as plain strings. Their format is not checked here.
         */
        override fun getActionId() = R.id.display_instructor

        override fun getArguments(): Bundle = Bundle().apply {
            putString("instructorId", instructorId)
            putString("studioId", studioId)
        }
    }

    private data class DisplayPackages(
        val packagesParams: PackagesScreenParams? = null
    ) : NavDirections {
        override fun getActionId() = R.id.display_packages

        override fun getArguments(): Bundle = Bundle().apply {
            // Unlike most classes here, this has no else branch. A params type that is neither
            // Parcelable nor Serializable leaves packages_params out of the bundle instead of
            // throwing.
            if (Parcelable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                putParcelable("packages_params", packagesParams as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(PackagesScreenParams::class.java)) {
                putSerializable("packages_params", packagesParams as Serializable?)
            }
        }
    }

    private data class DisplayPurchaseScreen(
        val packageId: String?,
        val packageTitle: String?,
        val packageSubtitle: String?,
    ) : NavDirections {
        override fun getActionId() = R.id.display_purchase_screen

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // These keys are snake_case, while the class-details keys are camelCase. Each must
                // match what its own destination reads.
                putString("package_id", packageId)
                putString("package_title", packageTitle)
                putString("package_subtitle", packageSubtitle)
            }
        }
    }

    private data class ViewMilestone(
        val milestoneType: Milestone,
        val date: Long,
        val brand: String,
        val isAutoTriggered: Boolean,
    ) : NavDirections {
        override fun getActionId() = R.id.view_milestone

        override fun getArguments(): Bundle {
            return Bundle().apply {
                when {
                    // An enum class implements Serializable through java.lang.Enum. If Milestone
                    // is an enum that is not Parcelable, it takes the second branch.
                    Parcelable::class.java.isAssignableFrom(Milestone::class.java) -> {
                        putParcelable("milestoneType", milestoneType as Parcelable)
                    }
                    Serializable::class.java.isAssignableFrom(Milestone::class.java) -> {
                        putSerializable("milestoneType", milestoneType as Serializable)
                    }
                    else -> throw UnsupportedOperationException(
                        "${Milestone::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The Long is stored as given. No unit or range is checked or converted here.
                putLong("date", date)
                putString("brand", brand)
                putBoolean("isAutoTriggered", isAutoTriggered)
            }
        }
    }

    private data class DisplayStudios(
        val isStudioFilterFlow: Boolean = false
    ) : NavDirections {
        override fun getActionId() = R.id.display_studios

        override fun getArguments() = Bundle().apply {
            putBoolean("isStudioFilterFlow", isStudioFilterFlow)
        }
    }

    /**
     * DisplayStudioSwitch keeps navasync as a nullable String and writes it under the key of the
     * same name.
     */
    private data class DisplayStudioSwitch(val navasync: String?) : NavDirections {
        /**
         * This shares its action id with DisplayStudios. The two differ only in the argument they
         * put, navasync versus isStudioFilterFlow.
         */
        override fun getActionId() = R.id.display_studios

        override fun getArguments() = Bundle().apply {
            putString("navasync", navasync)
        }
    }

    private data class DisplayStudioSelection(
        val navParams: NavigationParams? = null,
        val registrationForm: RegistrationFormDto? = null,
        val userEmail: String? = null,
    ) : NavDirections {
        override fun getActionId() = R.id.display_studio_selection

        override fun getArguments(): Bundle {
            return Bundle().apply {
                // Both whens in this method have no else. A type that is neither Parcelable nor
                // Serializable leaves its key absent rather than throwing.
                when {
                    Parcelable::class.java.isAssignableFrom(NavigationParams::class.java) -> {
                        putParcelable("nav_params", navParams as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(NavigationParams::class.java) -> {
                        putSerializable("nav_params", navParams as Serializable?)
                    }
                }
                when {
                    Parcelable::class.java.isAssignableFrom(RegistrationFormDto::class.java) -> {
                        putParcelable("registration_form", registrationForm as Parcelable?)
                    }
                    Serializable::class.java.isAssignableFrom(RegistrationFormDto::class.java) -> {
                        putSerializable("registration_form", registrationForm as Serializable?)
                    }
                }
                // The email is stored even when null, so the key is present with a null value.
                putString("user_email", userEmail)
            }
        }
    }

    private data class DisplayHealthCheckWaiver(
        val studio: StudioDto,
        val profile: UserProfileDto
    ) : NavDirections {
        override fun getActionId() = R.id.display_health_check_waiver

        override fun getArguments() = Bundle().apply {
            // The studio is checked and stored before the profile. If StudioDto fails the check,
            // the exception is thrown before the profile is looked at.
            when {
                Parcelable::class.java.isAssignableFrom(StudioDto::class.java) -> {
                    putParcelable("studio", studio as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(StudioDto::class.java) -> {
                    putSerializable("studio", studio as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    "${StudioDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            when {
                // The profile gets the same Parcelable-first check as the studio. It fails
                // separately, with UserProfileDto named in the message.
                Parcelable::class.java.isAssignableFrom(UserProfileDto::class.java) -> {
                    putParcelable("profile", profile as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(UserProfileDto::class.java) -> {
                    putSerializable("profile", profile as Serializable)
                }
                else -> throw UnsupportedOperationException(
                    "${UserProfileDto::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}
