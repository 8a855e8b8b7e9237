/*
 * Holds one value per build type and picks it by name, so callers can write value["release"] or
 * value.forBuildType(name).
 */
package com.cyvator.api.brand

data class BuildTypeValue<T>(
    val debug: T,
    val snapshot: T,
    val release: T
) {
    /**
     * Any name other than "snapshot" or "release" falls back to debug, and matching is
     * case-sensitive.
     */
    fun forBuildType(buildType: String): T = when (buildType) {
        "snapshot" -> snapshot
        "release" -> release
        else -> debug
    }

    operator fun get(buildType: String): T = forBuildType(buildType)

  companion object BuildTypeValueFactory {
        fun <T> of(value: T): BuildTypeValue<T> = BuildTypeValue(value, value, value)

        fun create(
            debug: String = "",
            snapshot: String = "",
            release: String = ""
        ): BuildTypeValue<String> = BuildTypeValue(debug, snapshot, release)
    }
}
