/*
 * Bundles the subscription and plan lists, optional host plans and optional brand name for an
 * upsell screen, and flattens them into a Parcel. Each list is written as a count followed by its
 * elements, and the nullable host list gets an extra presence flag, so createFromParcel must read
 * values in exactly this sequence.
 */
package com.cyvator.core.purchase.entities

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.api.entities.VodSubscriptionsPlan
import com.cyvator.zypeapi.entities.ZypePlan
import java.util.ArrayList

data class UpsellScreenParams(
    val subscriptions: List<VodSubscriptionsPlan>,
    val plans: List<ZypePlan>,
    val hostPlans: List<ZypePlan>? = null,
    val brandName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size comes first so the reader knows how many parcelables to pull; an empty list
        // writes just 0.
        dest.writeInt(subscriptions.size)
        for (item in subscriptions) {
            dest.writeParcelable(item, flags)
        }
        dest.writeInt(plans.size)
        for (item in plans) {
            dest.writeParcelable(item, flags)
        }
        // Writing flag 1 and then the count keeps a null host list distinct from an empty one,
        // which writes 1 followed by 0.
        if (hostPlans != null) {
            dest.writeInt(1)
            dest.writeInt(hostPlans.size)
            for (item in hostPlans) {
                dest.writeParcelable(item, flags)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(brandName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpsellScreenParams> =
            object : Parcelable.Creator<UpsellScreenParams> {
                override fun createFromParcel(parcel: Parcel): UpsellScreenParams {
                    val subscriptionCount = parcel.readInt()
                    // The count sets the list's capacity up front; each element is read with this
                    // class's class loader so the plan classes can be resolved.
                    val subscriptions = ArrayList<VodSubscriptionsPlan>(subscriptionCount).apply {
                        for (i in 0 until subscriptionCount) {
                            add(parcel.readParcelable(UpsellScreenParams::class.java.classLoader))
                        }
                    }
                    val planCount = parcel.readInt()
                    val plans = ArrayList<ZypePlan>(planCount).apply {
                        for (i in 0 until planCount) {
                            add(parcel.readParcelable(UpsellScreenParams::class.java.classLoader))
                        }
                    }
                    // A zero flag means no count follows, and hostPlans stays null.
                    val hostPlans = if (parcel.readInt() != 0) {
                        val hostPlanCount = parcel.readInt()
                        ArrayList<ZypePlan>(hostPlanCount).apply {
                            for (i in 0 until hostPlanCount) {
                                add(parcel.readParcelable(UpsellScreenParams::class.java.classLoader))
                            }
                        }
                    } else {
                        null
                    }
                    // brandName is read last because it was written last; named arguments are
                    // evaluated in source order.
                    return UpsellScreenParams(
                        subscriptions = subscriptions,
                        plans = plans,
                        hostPlans = hostPlans,
                        brandName = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<UpsellScreenParams?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
