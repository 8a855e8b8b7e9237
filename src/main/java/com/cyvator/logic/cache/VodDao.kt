package com.cyvator.logic.cache

import com.cyvator.core.cache.VideoStateEntity
import io.reactivex.Completable
import io.reactivex.Maybe

interface VodDao {

    /**
     * Like the writes in ClassDao, which shares this database, this returns Completable.
     */
    fun saveVod(video: VideoStateEntity): Completable

    fun observeVod(id: String): Maybe<VideoStateEntity>

}
