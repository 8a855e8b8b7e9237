/*
 * Instructor name and ids read from JSON; each is null when its key is absent.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

data class InstructorSummary(

  @SerializedName("name") val name: String? = null,

  @SerializedName("id") val id: String? = null,

  @SerializedName("global_id") private val globalId: String? = null

)
