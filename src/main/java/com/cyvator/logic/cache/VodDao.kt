package com.cyvator.logic.cache

import com.cyvator.core.cache.VideoStateEntity
import io.reactivex.Completable
import io.reactivex.Maybe

interface VodDao {

    /**
     * Like the writes in ClassDao, which shares this database, this returns b_2.
     */
    fun saveVod(video: VideoStateEntity): b_2

    fun observeVod(id: String): l<VideoStateEntity>

}
