package com.cyvator.api.brand

/**
 * Feature flags and operational behavior for brands.
 */

// UI & Presentation Features

/**
 * Whether to use plain welcome page (Club Pilates, Stretchlab).
 */
fun Brand.isPlainWelcome(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether location info should be hidden (AKT).
 */
fun Brand.isLocationInfoHidden(): Boolean = when (this) {
    Brand.AKT -> true
    else -> false
}

/**
 * Whether the last zone should be hidden (AKT).
 */
fun Brand.isLastZoneHidden(): Boolean = when (this) {
    Brand.AKT -> true
    else -> false
}

/**
 * Whether "see more" schedule button should be enabled (Club Pilates).
 */
fun Brand.isScheduleMoreEnabled(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

/**
 * Whether offers feature is enabled (disabled for Club Pilates).
 */
fun Brand.isOffersEnabled(): Boolean = when (this) {
    // Inverted flag: offers are on for every brand except this one.
    Brand.CLUB_PILATES -> false
    else -> true
}

/**
 * Whether to show waitlist count (Club Pilates).
 */
fun Brand.isShowWaitlistCountEnabled(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

/**
 * Whether the barcode button should be shown (Club Pilates).
 */
fun Brand.isShowBarcodeButtonEnabled(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

/**
 * Whether leaderboard feature is enabled (Cycle Bar only).
 */
fun Brand.isLeaderboardEnabled(): Boolean = when (this) {
    Brand.CYCLE_BAR -> true
    else -> false
}

// Booking Features

/**
 * Whether booking cancellation uses window-based system.
 * Excludes Cycle Bar and Stride.
 */
fun Brand.isWindowCancellationType(): Boolean = when (this) {
    // Window-based is the default, so any brand not listed here, including a new one, uses
    // windows.
    Brand.CYCLE_BAR -> false
    Brand.STRIDE -> false
    else -> true
}

/**
 * Whether to prompt password reset on error (Row House and Pure Barre only).
 */
fun Brand.displayResetPromptOnPasswordError(): Boolean = when (this) {
    Brand.ROW_HOUSE -> true
    Brand.PURE_BARRE -> true
    else -> false
}

/**
 * Get default cancellation window.
 * Returns 0 for Yoga Six.
 */
fun Brand.getDefaultCancellationWindow(): Int = when (this) {
    // Brands not listed here fall through to 12, so a new brand gets the longest window unless
    // added.
    Brand.PURE_BARRE -> 4
    Brand.ROW_HOUSE -> 8
    Brand.STRIDE -> 8
    // Zero is returned explicitly rather than falling through to 12.
    Brand.YOGA_SIX -> 0
    Brand.AKT -> 6
    else -> 12
}

// Goals & Progress

/**
 * Minimum attendance required to count toward progress/goals.
 * Currently 1 for all brands.
 */
fun Brand.getMinAttendanceForData(): Int = 1

/**
 * Get default minimized charts count.
 * Returns 2 for AKT, 3 for others.
 */
fun Brand.getMinimizedChartsCount(): Int = when (this) {
    Brand.AKT -> 2
    else -> 3
}

// Feature configuration methods

/**
 * Whether to display spot availability based on spot count.
 * For Pure Barre, only show when 5 or fewer spots remaining.
 */
fun Brand.shouldDisplaySpots(spotCount: Int): Boolean = when (this) {
    // Inclusive bound: 5 spots shows, 6 hides; zero or negative counts also show.
    Brand.PURE_BARRE -> spotCount <= 5
    // This brand hides spots at every count, so the argument is ignored.
    Brand.STRIDE -> false
    else -> true
}

/**
 * Whether to show filter tutorial (StretchLab only).
 */
fun Brand.shouldShowFilterTutorial(): Boolean = when (this) {
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether to show new activity features (Row House only).
 */
fun Brand.shouldShowNewActivityFeatures(): Boolean = when (this) {
    Brand.ROW_HOUSE -> true
    else -> false
}

// Class Filtering

/**
 * Whether this brand has class category filters.
 * StretchLab does not support category filtering.
 */
fun Brand.hasClassCategoryFilters(): Boolean = when (this) {
    // Exact opposite of hasTimeFilters: each brand gets either category or time filters, never
    // both.
    Brand.STRETCHLAB -> false
    else -> true
}

/**
 * Whether to show time filters for class categories.
 * Only StretchLab uses time filters.
 */
fun Brand.hasTimeFilters(): Boolean = when (this) {
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether to display Goals and Milestone sections.
 * Disabled for StretchLab.
 */
fun Brand.shouldDisplayGoalsAndMilestone(): Boolean = when (this) {
    // As with several flags below, this brand is the sole exception to an enabled default.
    Brand.STRETCHLAB -> false
    else -> true
}

/**
 * Whether to show the studio phone number in the header.
 */
fun Brand.showStudioPhoneNumberInHeader(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

/**
 * Whether studio registration is enabled. True for all brands.
 */
fun Brand.isStudioRegistrationEnabled(): Boolean = when (this) {
    else -> true
}

/**
 * Whether to show social media link cards in presale landing page `SocialCard` module.
 */
fun Brand.showSocialLinksPresaleCard(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether multiple memberships can be purchased at once.
 * Only enabled for StretchLab.
 */
fun Brand.canBuyMultipleMemberships(): Boolean = when (this) {
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether to show the Private Training card.
 * Only enabled for Club Pilates.
 */
fun Brand.showPrivateTrainingCard(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

/**
 * Whether to show date above time in class detail screen.
 * Only enabled for Club Pilates.
 */
fun Brand.showDateAboveTimeInClassDetail(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

/**
 * Whether to enable personal training functionality.
 * Only enabled for StretchLab.
 */
fun Brand.hasPersonalTraining(): Boolean = when (this) {
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether to show classes on studio detail screen.
 * Disabled for StretchLab.
 */
fun Brand.showCLassesOnStudioDetail(): Boolean = when (this) {
    Brand.STRETCHLAB -> false
    else -> true
}

/**
 * Get maximum goal value for weekly progress tracking.
 * Stride allows up to 7, others allow up to 14.
 */
fun Brand.getMaxGoalValue(): Int = when (this) {
    // This brand caps weekly goals at half the default maximum of 14.
    Brand.STRIDE -> 7
    else -> 14
}

/**
 * Whether day-of-week notifications are enabled.
 * Only enabled for Club Pilates.
 */
fun Brand.isDayNotificationEnabled(): Boolean = when (this) {
    Brand.CLUB_PILATES -> true
    else -> false
}

// VOD & Media

/**
 * Whether this brand has Video on Demand support.
 * Returns true for the listed brands, false for any other.
 */
fun Brand.hasVodSupport(): Boolean = when (this) {
    // A brand missing from this list returns false, so a newly added brand gets no video support
    // until listed.
    Brand.YOGA_SIX -> true
    Brand.AKT -> true
    Brand.CLUB_PILATES -> true
    Brand.CYCLE_BAR -> true
    Brand.PURE_BARRE -> true
    Brand.ROW_HOUSE -> true
    Brand.STRETCHLAB -> true
    Brand.STRIDE -> true
    else -> false
}

/**
 * Whether to show multiple VOD tabs.
 * Returns true for all brands.
 */
fun Brand.showMultipleVod(): Boolean = when (this) {
    else -> true
}

// Presale & Purchasing

/**
 * Whether presale packages are available for purchase.
 * Disabled for StretchLab.
 */
fun Brand.hasPresalePackages(): Boolean = when (this) {
    // Inverted: any brand not listed, including a new one, offers presale packages.
    Brand.STRETCHLAB -> false
    else -> true
}

/**
 * Whether package purchasing flow is enabled.
 * Returns true for all brands.
 */
fun Brand.isPurchasingPackagesEnabled(): Boolean = when (this) {
    else -> true
}

// UI Appearance & Typography

/**
 * Whether to show schedule tabs on main screen.
 * Hidden for StretchLab.
 */
fun Brand.areScheduleTabsShown(): Boolean = when (this) {
    Brand.STRETCHLAB -> false
    else -> true
}

/**
 * Whether to display full address in upcoming class booking cards.
 * Returns true for all brands.
 */
fun Brand.showFullAddress(): Boolean = when (this) {
    else -> true
}

/**
 * Whether to show the CTA button in studio information modules.
 * Disabled for StretchLab; Club Pilates uses the given value; true for others.
 */
fun Brand.isStudioInfoModuleCtaShown(cta: Boolean): Boolean = when (this) {
    // Checked first, so this brand hides the CTA whatever the caller passes.
    Brand.STRETCHLAB -> false
    // Only this brand honours the caller's flag; every other brand shows the CTA.
    Brand.CLUB_PILATES -> cta
    else -> true
}

/**
 * Get list of offer slots to hide for this brand.
 * Returns slot names like "promo_bar2", "promo_bar3", "landing_page" that should not be displayed.
 * All brands hide promo_bar3 and landing_page by default, except Yoga Six which also hides promo_bar2.
 */
fun Brand.getOfferSlotsToHide(): List<String> = when (this) {
    // This brand hides three slots, every other brand two; both lists are read-only.
    Brand.YOGA_SIX -> listOf("promo_bar2", "promo_bar3", "landing_page")
    else -> listOf("promo_bar3", "landing_page")
}

/**
 * Whether to show Intro Video Promo.
 */
fun Brand.hasVideoPromo(): Boolean = when (this) {
    Brand.AKT -> false
    else -> true
}

/**
 * Whether to show the Logbook option.
 * Only enabled for Row House.
 */
fun Brand.shouldShowLogbook(): Boolean = when (this) {
    Brand.ROW_HOUSE -> true
    else -> false
}

/**
 * Whether to show the new type-selection booking flow for classes and packages.
 */
fun Brand.shouldShowTypeSelection(): Boolean = when (this) {
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether active credits should be displayed.
 */
fun Brand.showActiveCredits(): Boolean = when (this) {
    else -> true
}

/**
 * Whether waitlist position 1 gets its own "waitlisted first" label (Cycle Bar only).
 */
fun isWaitlistFirstLabelEnabled(brand: Brand): Boolean = brand == Brand.CYCLE_BAR

/**
 * Whether [brand] is CycleBar.
 */
fun isCycleBar(brand: Brand): Boolean = brand == Brand.CYCLE_BAR

/**
 * Whether the brand books 25 and 50 minute sessions (StretchLab).
 */
fun Brand.supportsSessionTypes(): Boolean = when (this) {
    Brand.STRETCHLAB -> true
    else -> false
}

/**
 * Whether my schedule lists the whole month rather than one day (CycleBar, whose schedule is a
 * month calendar list).
 */
fun Brand.isMonthlyBrand(): Boolean = when (this) {
    Brand.CYCLE_BAR -> true
    else -> false
}
