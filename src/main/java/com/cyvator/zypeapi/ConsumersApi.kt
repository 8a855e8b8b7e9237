/*
 * Declares the Retrofit endpoints for one consumer and that consumer's video favorites. Callers
 * can fetch the consumer, page through the favorites, add a favorite for a video, or delete one.
 * Every path is built from the consumer id.
 */
package com.cyvator.zypeapi

import com.cyvator.zypeapi.entities.ZypeConsumer
import com.cyvator.zypeapi.entities.ZypeFavorite
import com.cyvator.zypeapi.entities.ZypePage
import com.cyvator.zypeapi.entities.ZypeResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConsumersApi {

  @GET("consumers/{consumer_id}")
  fun getConsumer(@Path("consumer_id") consumerId: String): Single<ZypeResponse<ZypeConsumer>>

  @GET("consumers/{consumer_id}/video_favorites")
  fun getBookmarks(@Path("consumer_id") consumerId: String, @QueryMap queries: Map<String, @JvmSuppressWildcards Any>): Single<ZypePage<ZypeFavorite>>

  @POST("consumers/{consumer_id}/video_favorites")
  fun bookmarkVideo(@Path("consumer_id") consumerId: String, @Query("video_id") videoId: String): Single<ZypeResponse<ZypeFavorite>>

  @DELETE("consumers/{consumer_id}/video_favorites/{bookmark_id}")
  fun removeBookmarkedVideo(@Path("consumer_id") consumerId: String, @Path("bookmark_id") bookmarkId: String): Completable
}
