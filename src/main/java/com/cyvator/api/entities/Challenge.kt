/*
 * Gson model of a challenge. It holds the window dates, opt-in state and attendance so far, the
 * milestones to reach, and the text, link and images shown for it.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName
import org.joda.time.LocalDate

/**
 * The JSON key "cta" fills buttonText. With no no-arg constructor, Gson builds this without
 * running Kotlin's constructor, so missing Boolean and Int keys read as false and 0.
 */
data class Challenge(
    @SerializedName(value = "id") var id: String?,
    @SerializedName(value = "name") var name: String?,
    @SerializedName(value = "active") var active: Boolean,
    @SerializedName(value = "opted_in") var optedIn: Boolean,
    @SerializedName(value = "attendance_count") var attendanceCount: Int,
    @SerializedName(value = "milestone_unit") var milestoneUnit: String?,
    @SerializedName(value = "start_date") var startDate: LocalDate?,
    @SerializedName(value = "end_date") var endDate: LocalDate?,
    @SerializedName(value = "milestones") var milestones: List<ChallengeMilestone>?,
    @SerializedName(value = "description") var description: String?,
    @SerializedName(value = "cta") var buttonText: String?,
    @SerializedName(value = "learn_more_url") var learnMoreUrl: String?,
    @SerializedName(value = "challenge_milestone_default_image") var challengeMilestoneDefaultImage: String?,
    @SerializedName(value = "flag_image") var flagImage: String?
)
