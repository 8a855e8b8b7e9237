/*
 * Models one purchase: the card used, the plan bought, the raw renewal text and flags from the
 * server, and preformatted subtotal, tax and total strings. fromJson fills it from a response
 * string and passes the nested package object to XpassPlansListModel.fromJson. writeToParcel
 * writes the card and the plan inline, ahead of this class's own fields, and PurchaseCreator reads
 * them back through each type's CREATOR in that same order. The derived getters are computed on
 * each access rather than stored.
 */
package com.cyvator.xpass.models.common

import android.os.Parcel
import android.os.Parcelable
import com.cyvator.xpass.extensions.parseDate
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.models.brand.ItemState
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class XpassPurchaseModel(
    var cardModel: XpassCardModel = XpassCardModel(),
    var plan: XpassPlansListModel = XpassPlansListModel(),
    var renewsAtRaw: String = "",
    var seemsExpired: Boolean = false,
    var subText: String = "",
    var taxText: String = "",
    var totText: String = "",
    var id: String = "",
    var isCancelled: Boolean = false

) : Parcelable {

    val isActive: Boolean
        get() = plan.isMembership && !seemsExpired && !isCancelled

    val planLabel: String
        get() = if (plan.packageId == "42a91b22-9d52-4c77-98c4-dfb005e38854") {
            "3 Free Classes"
        } else {
            plan.pointsLabel
        }

    val planPackageId: String
        get() = plan.packageId

    val renewsAt: Date?
        get() {
            // The string is parsed on every read. Any exception from parseDate is logged through
            // CrashLogger and becomes null, so callers must handle a missing date.
            return try {
                renewsAtRaw.parseDate()
            } catch (e: Exception) {
                CrashLogger.logException(e)
                null
            }
        }

    val selectionState: ItemState
        get() = if (isCancelled) ItemState.UNSELECTED else ItemState.ACTIVE

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The card and plan write their fields straight into this parcel rather than as nested
        // Parcelables. PurchaseCreator must therefore read the card's fields first, then the
        // plan's, before renewsAtRaw.
        cardModel.writeToParcel(dest, 0)
        plan.writeToParcel(dest, 0)
        dest.writeString(renewsAtRaw)
        dest.writeInt(if (seemsExpired) 1 else 0)
        dest.writeString(subText)
        dest.writeString(taxText)
        dest.writeString(totText)
        dest.writeString(id)
        dest.writeInt(if (isCancelled) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        // Compares all nine constructor fields. hashCode combines the same fields, so equal
        // objects hash equally.
        if (this === other) return true

        if (other is XpassPurchaseModel) {
            val theRest = other as XpassPurchaseModel?
            return cardModel == theRest?.cardModel &&
                    plan == theRest?.plan &&
                    renewsAtRaw == theRest?.renewsAtRaw &&
                    seemsExpired == theRest?.seemsExpired &&
                    subText == theRest?.subText &&
                    taxText == theRest?.taxText &&
                    totText == theRest?.totText &&
                    id == theRest!!.id &&
                    isCancelled == theRest?.isCancelled
        }

        return false
    }

    override fun hashCode(): Int {
        // Folds the same fields that equals compares, multiplying by 31 at each step. Booleans add
        // 1 or 0.
        var hash = cardModel.hashCode()
        hash = 31 * hash + plan.hashCode()
        hash = 31 * hash + renewsAtRaw.hashCode()
        hash = 31 * hash + if (seemsExpired) 1 else 0
        hash = 31 * hash + subText.hashCode()
        hash = 31 * hash + taxText.hashCode()
        hash = 31 * hash + totText.hashCode()
        hash = 31 * hash + id.hashCode()
        hash = 31 * hash + if (isCancelled) 1 else 0
        return hash
    }

    override fun toString(): String
        = "XpassPurchaseModel(" +
            "cardModel=$cardModel, " +
            "plan=$plan, " +
            "renewsAtRaw=$renewsAtRaw, " +
            "seemsExpired=$seemsExpired, " +
            "subText=$subText, " +
            "taxText=$taxText, " +
            "totText=$totText, " +
            "id=$id, " +
            "isCancelled=$isCancelled" +
            ")"

    class PurchaseCreator : Parcelable.Creator<XpassPurchaseModel> {
        override fun createFromParcel(source: Parcel): XpassPurchaseModel {
            // The argument order matches writeToParcel: card, plan, then the seven fields of this
            // class.
            return XpassPurchaseModel(
                XpassCardModel.CREATOR.createFromParcel(source),
                XpassPlansListModel.CREATOR.createFromParcel(source),
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<XpassPurchaseModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object PurchaseCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<XpassPurchaseModel> = PurchaseCreator()

        @Throws(JSONException::class)
        fun fromJson(jsonString: String): XpassPurchaseModel {
            // A malformed string throws JSONException from this constructor, which fromJson
            // declares.
            val jsonObject = JSONObject(jsonString)
            val purchaseObject = XpassPurchaseModel()
            val packageObject = jsonObject.optJSONObject("package")
            // The "package" object becomes the plan. The id, renewal and flag fields come from the
            // top level.
            purchaseObject.plan = XpassPlansListModel.fromJson(packageObject)
            purchaseObject.id = jsonObject.optString("id")
            purchaseObject.renewsAtRaw = jsonObject.optString("renews_at")
            purchaseObject.seemsExpired = jsonObject.optBoolean("seems_expired")
            purchaseObject.isCancelled = jsonObject.optBoolean("is_cancelled")
            // The totals are read only when a "plan" object is present, each from its "formatted"
            // string, such as plan.today_total.formatted. Without "plan", all three texts stay
            // empty.
            if (jsonObject.has("plan")) {
                purchaseObject.subText = jsonObject
                    .optJSONObject("plan")
                    .optJSONObject("today_subtotal")
                    .optString("formatted")
                purchaseObject.taxText = jsonObject
                    .optJSONObject("plan")
                    .optJSONObject("today_tax")
                    .optString("formatted")
                purchaseObject.totText = jsonObject
                    .optJSONObject("plan")
                    .optJSONObject("today_total")
                    .optString("formatted")
            }

            return purchaseObject
        }

        fun createSample(): XpassPurchaseModel {
            // Combines the sample card and the sample plan with fixed amounts. The total equals
            // subtotal plus tax: 49.00 + 2.50 = 51.50.
            val ret = XpassPurchaseModel()
            ret.cardModel = XpassCardModel.createSample()
            ret.plan = XpassPlansListModel.createSample()
            ret.subText = "$49.00"
            ret.taxText = "$2.50"
            ret.totText = "$51.50"
            ret.isCancelled = false
            return ret
        }
    }
}
