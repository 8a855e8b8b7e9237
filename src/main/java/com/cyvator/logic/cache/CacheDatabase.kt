/*
 * Room database with one abstract DAO accessor per cached data kind.
 */
package com.cyvator.logic.cache

import androidx.room.RoomDatabase

abstract class CacheDatabase : RoomDatabase() {
    abstract fun visitDao(): VisitDao
    abstract fun entryDao(): EntryDao
    abstract fun preferenceDao(): PreferenceDao
    abstract fun bookingDao(): BookingDao
    abstract fun goalDao(): GoalDao
}
