/*
 * Holds three delivery flags filled by Gson, with value equality over all three, so two instances
 * are equal only when sms, email and push all match.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

public class NotificationMethod {
    @SerializedName("sms") var sms: Boolean = false
    @SerializedName("email") var email: Boolean = false
    @SerializedName("push") var push: Boolean = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationMethod) return false

        if (sms != other.sms) return false
        if (email != other.email) return false
        if (push != other.push) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the flags as 0 or 1 with factors of 31: sms=true, email=false, push=true gives 1,
        // then 31, then 962.
        var result = if (sms) 1 else 0
        result = 31 * result + (if (email) 1 else 0)
        result = 31 * result + (if (push) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "NotificationMethod(sms=$sms, email=$email, push=$push)"
    }
}
