package com.cyvator.logic.cache

import com.cyvator.core.cache.BookmarkedVideo
import com.cyvator.core.cache.BookmarksMetadata
import com.cyvator.core.cache.VideoEntity
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Unlike BookingDao, every write here returns b_2 instead of Unit.
 */
interface ClassDao {

    fun observeTrainers(): l<BookmarksMetadata>

    fun observeSchedules(): l<List<BookmarkedVideo>>

    fun observeReview(id: String): l<VideoEntity>

    fun clearAll(): b_2

    fun saveSchedule(schedule: BookmarkedVideo): b_2

    fun saveTrainer(trainer: BookmarksMetadata): b_2

    fun saveReview(review: VideoEntity): b_2

    fun deleteClassById(id: String): b_2

    fun saveSchedules(schedules: List<BookmarkedVideo>): b_2

}
