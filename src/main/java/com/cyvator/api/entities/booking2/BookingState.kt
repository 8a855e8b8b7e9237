/*
 * Gives four booking states, each mapped by Gson to and from the snake_case string in its
 * annotation.
 */
package com.cyvator.api.entities.booking2

import com.google.gson.annotations.SerializedName

enum class BookingState {
    @SerializedName("booked") BOOKED,
    @SerializedName("unbooked") UNBOOKED,
    @SerializedName("cannot_book") CANNOT_BOOK,
    @SerializedName("needs_package") NEEDS_PACKAGE
}
