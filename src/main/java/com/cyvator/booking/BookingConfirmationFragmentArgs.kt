/*
 * Holds the two navigation arguments of the booking confirmation screen and rebuilds them from a
 * Bundle. Both are required: a missing key or a null value makes fromBundle throw
 * IllegalArgumentException, so the screen never gets a partial argument set.
 */
package com.cyvator.booking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.cyvator.core.booking.wrappers.BookingRequestParams
import java.io.Serializable

data class BookingConfirmationFragmentArgs(
    val bookingRequestParams: BookingRequestParams,
    val referringScreen: String,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BookingConfirmationFragmentArgs {
            // The Bundle is given this class's loader so that app-defined Parcelable or
            // Serializable values can be unpacked when they are read.
            bundle.classLoader = BookingConfirmationFragmentArgs::class.java.classLoader
            return BookingConfirmationFragmentArgs(
                bookingRequestParams = bundle.run {
                    if (!containsKey("booking_request_params")) {
                        throw IllegalArgumentException("Required argument \"booking_request_params\" is missing and does not have an android:defaultValue")
                    }
                    (if (Parcelable::class.java.isAssignableFrom(BookingRequestParams::class.java) ||
                        Serializable::class.java.isAssignableFrom(BookingRequestParams::class.java)
                    ) {
                        get("booking_request_params") as BookingRequestParams?
                    } else {
                        // The class check runs only after the key is found, so a missing key is
                        // reported first even when the type could not be read at all.
                        throw UnsupportedOperationException(BookingRequestParams::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }) ?: throw IllegalArgumentException("Argument \"booking_request_params\" is marked as non-null but was passed a null value.")
                },
                referringScreen = bundle.run {
                    if (!containsKey("referring_screen")) {
                        throw IllegalArgumentException("Required argument \"referring_screen\" is missing and does not have an android:defaultValue")
                    }
                    // Bundle.getString also returns null when the stored value is not a String, so
                    // a wrongly typed value ends in the same null-value exception.
                    getString("referring_screen")
                                    ?: throw IllegalArgumentException("Argument \"referring_screen\" is marked as non-null but was passed a null value.")
                },
            )
        }
    }
}
