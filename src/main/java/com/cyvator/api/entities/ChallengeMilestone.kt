/*
 * Gson model of one challenge milestone: a goal count, the days allowed to reach it, and its prize
 * and image fields.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * goal and completedWithinDays are plain Ints, so a missing key reads as 0, not null.
 */
data class ChallengeMilestone(
    @SerializedName(value = "title") var title: String?,
    @SerializedName(value = "description") var description: String?,
    @SerializedName(value = "goal") var goal: Int,
    @SerializedName(value = "completed_within_days") var completedWithinDays: Int,
    @SerializedName(value = "prize") var prize: String?,
    @SerializedName(value = "prize_image") var prizeImage: String?,
    @SerializedName(value = "unachieved_milestone_image") var unachievedMilestoneImage: String?
)
