package com.cyvator.zypeapi.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

@Parcelize
data class ZypePlan(
  @SerializedName("_id")
  val id: String,
  @SerializedName("active")
  val active: Boolean,
  @SerializedName("name")
  val name: String,
  @SerializedName("description")
  val description: String,
  @SerializedName("amount")
  val amount: String,
  @SerializedName("currency")
  val currency: String,
  @SerializedName("interval")
  val interval: String,
  @SerializedName("interval_count")
  val intervalCount: Int,
  @SerializedName("trial_period_days")
  val trialPeriodDays: Int,
  @SerializedName("marketplace_ids")
  val marketplaceIds: MarketplaceDetails,
  @SerializedName("created_at")
  private val createdAt: DateTime,
  @SerializedName("updated_at")
  private val updatedAt: DateTime?,
  @SerializedName("_keywords")
  private val keywords: List<String>,
  @SerializedName("entitlement_type")
  private val entitlementType: String,
  @SerializedName("position")
  private val position: Int,
  @SerializedName("site_id")
  val siteId: String
) : Parcelable
