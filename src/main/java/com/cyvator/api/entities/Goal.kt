/*
 * Holds a goal read from JSON by Gson: a target and progress measured in a unit over a period,
 * optional target bounds and a start date; absent keys keep the defaults shown.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

data class Goal(

  @SerializedName("id") val id: String? = null,

  @SerializedName("target") val target: Int = 0,

  @SerializedName("progress") val progress: Int = 0,

  @SerializedName("unit") val unit: String? = null,

  @SerializedName("period") val period: String? = null,

  @SerializedName("user_configurable") val userConfigurable: Boolean = false,

  @SerializedName("target_min") val targetMin: Int? = null,

  @SerializedName("target_max") val targetMax: Int? = null,

  @SerializedName("start_date") val startDate: LocalDate? = null

) {

  companion object {
  }

}
