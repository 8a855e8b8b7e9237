/*
 * Three backend environments, parsed from stored names or build types, with PRODUCTION as
 * fallback.
 */
package com.cyvator.core

enum class BuildEnvironment {
    DEV,
    STAGING,
    PRODUCTION;

    /**
     * Prints "Dev", "Staging" or "Production".
     */
    override fun toString() = name.lowercase().replaceFirstChar { it.uppercase() }

    companion object {
        /**
         * Case-insensitive, so "staging" matches STAGING.
         */
        fun fromName(name: String) = values().firstOrNull {
            it.name.equals(name, true)
        } ?: PRODUCTION

        fun fromBuildType(buildType: String) = when(buildType) {
            "debug" -> DEV
            "snapshot" -> STAGING
            else -> PRODUCTION
        }
    }
}
