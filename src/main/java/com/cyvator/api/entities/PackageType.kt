/*
 * Lists the package kinds, each mapped from its lowercase JSON string.
 */
package com.cyvator.api.entities

import com.google.gson.annotations.SerializedName

/**
 * Gson turns an unknown string into null rather than failing.
 */
enum class PackageType {
    @SerializedName("package")
    PACKAGE,
    @SerializedName("membership")
    MEMBERSHIP,
    @SerializedName("service")
    SERVICE,
    @SerializedName("addon")
    ADDON,
}
