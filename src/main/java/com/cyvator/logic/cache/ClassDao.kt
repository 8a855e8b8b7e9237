/*
 * Declares reads and writes for cached bookmark metadata, bookmarked videos and video entities.
 * Every read returns a Maybe, so callers must handle completion without a value. Writes return
 * Completable, so each caller needs to subscribe to it.
 */
package com.cyvator.logic.cache

import com.cyvator.core.cache.BookmarkedVideo
import com.cyvator.core.cache.BookmarksMetadata
import com.cyvator.core.cache.VideoEntity
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Unlike BookingDao, every write here returns Completable instead of Unit.
 */
interface ClassDao {

    fun observeTrainers(): Maybe<BookmarksMetadata>

    fun observeSchedules(): Maybe<List<BookmarkedVideo>>

    fun observeReview(id: String): Maybe<VideoEntity>

    /**
     * Clears the cached class data in one call.
     */
    fun clearAll(): Completable

    fun saveSchedule(schedule: BookmarkedVideo): Completable

    fun saveTrainer(trainer: BookmarksMetadata): Completable

    fun saveReview(review: VideoEntity): Completable

    fun deleteClassById(id: String): Completable

    fun saveSchedules(schedules: List<BookmarkedVideo>): Completable

}
