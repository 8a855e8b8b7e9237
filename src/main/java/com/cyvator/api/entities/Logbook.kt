/*
 * Logbook connection flags read from JSON; only isConnected is public, and absent flags read as
 * false.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class Logbook(

  @SerializedName("is_connected") val isConnected: Boolean = false,

  @SerializedName("has_error") private val hasError: Boolean = false,

  @SerializedName("recently_connected") private val recentlyConnected: Boolean = false

)
