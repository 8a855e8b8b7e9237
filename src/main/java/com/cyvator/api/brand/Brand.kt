package com.cyvator.api.brand

/**
 * The brand an app build serves: its backend per environment, keys and video configuration.
 * The build flavor stored in preferences picks one through [fromSlug] (case-insensitive).
 *
 * The DEV environment's hosts come from the setting [DEV_HOST_PROPERTY] (the launcher and the tests
 * set it to the local backend stand-in); without it they are the brand's dev domain.
 */
enum class Brand(
    val slug: String,
    val displayName: String,
    private val domain: String
) {
    AKT("akt", "AKT", "akt"),
    CLUB_PILATES("clubPilates", "Club Pilates", "clubpilates"),
    CYCLE_BAR("cycleBar", "CycleBar", "cyclebar"),
    PURE_BARRE("pureBarre", "Pure Barre", "purebarre"),
    ROW_HOUSE("rowHouse", "Row House", "rowhouse"),
    STRETCHLAB("stretchLab", "StretchLab", "stretchlab"),
    STRIDE("stride", "Stride", "stride"),
    YOGA_SIX("yogaSix", "YogaSix", "yogasix"),
    RUMBLE("rumble", "Rumble", "rumble"),
    RPM("rpm", "RPM", "rpm"),
    VERUS("verus", "Verus", "verus"),
    VOLT("volt", "Volt", "volt"),
    PILATES_SCULPT("pilatesSculpt", "Pilates Sculpt", "pilatessculpt"),
    TEST_BRAND("testBrand", "Test Brand", "testbrand");

    /** The brand's id in the backend's paths (brands/{brand}/...). */
    val id: String get() = domain

    /** The brand's name as the video and analytics code compare it (e.g. "cycleBar"). */
    val brand: String get() = slug

    val devEndpoint: String get() = devHost()?.let { "$it/api/" } ?: "https://api-dev.$domain.example/api/"
    val stageEndpoint: String get() = "https://api-stage.$domain.example/api/"
    val prodEndpoint: String get() = "https://api.$domain.example/api/"

    /** Amplitude keys per build type ("debug", "snapshot", "release"). */
    val apiKey: BuildTypeValue<String> get() = BuildTypeValue.create()

    val firebaseConfig: FirebaseConfig get() = FirebaseConfig()

    /**
     * With the DEV host set, RevenueCat is configured against it (its backend stand-in answers every key
     * with a customer who has bought nothing); otherwise empty: RevenueCat stays unconfigured.
     */
    val revenueCatApiKey: String get() = devHost()?.let { "stand-in" } ?: ""

    val zypeConfig: ZypeConfig
        get() = devHost()?.let { ZypeConfig(apiUrl = "$it/zype/", brandKeyword = slug, rootPlaylist = "pl_root", classesPlaylist = "pl_root", programsPlaylist = "pl_root", collectionsPlaylist = "pl_root", livePlaylist = "pl_live", receiptUrl = "$it/zype-mkt/v1/googleplay", playerUrl = "$it/zype-player/") } ?: ZypeConfig(brandKeyword = slug)

    companion object {
        const val DEV_HOST_PROPERTY = "cyvator.dev.host"

        fun devHost(): String? = System.getProperty(DEV_HOST_PROPERTY)?.trimEnd('/')?.takeIf { it.isNotEmpty() }

        fun fromSlug(slug: String): Brand =
            values().firstOrNull { it.slug.equals(slug, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown brand $slug")
    }
}
