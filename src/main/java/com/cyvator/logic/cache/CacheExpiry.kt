package com.cyvator.logic.cache

import java.util.concurrent.TimeUnit

object CacheExpiry {
    /**
     * This is 2 × 3,600,000 = 7,200,000 milliseconds.
     */
    val ttlMillis = TimeUnit.HOURS.toMillis(2) // Time to live = 2 hours
}
