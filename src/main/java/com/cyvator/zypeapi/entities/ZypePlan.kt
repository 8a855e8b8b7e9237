/*
 * Represents a subscription plan, mapped from JSON by @SerializedName and passed between Android
 * components as a Parcelable. A Parcel is read by position, so writeToParcel and createFromParcel
 * must handle the same fields in the same order. Adding or reordering a field means changing both
 * methods. The nested MarketplaceDetails is written inline through its own writeToParcel, and the
 * dates travel as epoch milliseconds.
 */
package com.cyvator.zypeapi.entities

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import org.joda.time.DateTime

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
) : Parcelable {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // active is written as an int, 1 for true and 0 for false. On reading, only 1 means true.
    dest.writeString(id); dest.writeInt(if (active) 1 else 0); dest.writeString(name); dest.writeString(description)
    dest.writeString(amount); dest.writeString(currency); dest.writeString(interval); dest.writeInt(intervalCount)
    dest.writeInt(trialPeriodDays); marketplaceIds.writeToParcel(dest, flags); dest.writeLong(createdAt.millis)
    // createdAt is non-null and goes as a plain long. The nullable updatedAt uses writeValue,
    // which tags its type, so null reads back as null and 5000L reads back as a Long.
    dest.writeValue(updatedAt?.millis); dest.writeStringList(keywords); dest.writeString(entitlementType)
    dest.writeInt(position); dest.writeString(siteId)
  }

  override fun describeContents() = 0

  companion object CREATOR : Parcelable.Creator<ZypePlan> {
    /**
     * Each !! relies on writeToParcel having written a non-null string from a non-null property. A
     * parcel written in any other layout would throw a NullPointerException here.
     */
    override fun createFromParcel(source: Parcel) = ZypePlan(
      source.readString()!!, source.readInt() == 1, source.readString()!!, source.readString()!!,
      source.readString()!!, source.readString()!!, source.readString()!!, source.readInt(),
      source.readInt(), MarketplaceDetails.createFromParcel(source), DateTime(source.readLong()),
      (source.readValue(Long::class.java.classLoader) as Long?)?.let { DateTime(it) }, source.createStringArrayList()!!,
      source.readString()!!, source.readInt(), source.readString()!!
    )

    override fun newArray(size: Int) = arrayOfNulls<ZypePlan>(size)
  }
}
