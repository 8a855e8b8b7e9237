/*
 * Wraps a channel id string and exposes a fixed list of two booking channel names.
 */
package com.cyvator.core.notifications

@JvmInline
value class ChannelId(
    val id: String
) {
    companion object {
        private val bookingChannels: List<String> = listOf(
            "booking",
            "booking_confirmation"
        )

        fun defaultChannels(): List<String> = bookingChannels
    }
}
