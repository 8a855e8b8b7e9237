/*
 * Room database exposing the VodDao and ClassDao accessors.
 */
package com.cyvator.logic.cache

import androidx.room.RoomDatabase

abstract class VodDatabase : RoomDatabase() {
    abstract fun vodDao(): VodDao
    abstract fun classDao(): ClassDao
}
