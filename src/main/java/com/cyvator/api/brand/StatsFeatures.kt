package com.cyvator.api.brand

/**
 * Whether the stats screen shows the last class's heart-rate zone summary: the brands whose stats
 * come with heart-rate class stats (Stride and AKT, as HomeDataSource loads them).
 */
fun Brand.classStatsEnabled(): Boolean = when (this) {
    Brand.STRIDE, Brand.AKT -> true
    else -> false
}

/**
 * Months the activity chart shows at a time; a date step moves it by one month for every brand.
 */
fun Brand.statsPeriod(): Int = 1
