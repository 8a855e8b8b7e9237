/*
 * Declares the Retrofit endpoints for videos: a paged video list, one video by id, a download
 * link, and a live manifest link.
 */
package com.cyvator.zypeapi

import com.cyvator.zypeapi.entities.ZypeFileUrl
import com.cyvator.zypeapi.entities.ZypePage
import com.cyvator.zypeapi.entities.ZypeResponse
import com.cyvator.zypeapi.entities.ZypeVideo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface VideosApi {

  /**
   * The caller passes the whole URL, including its query string. Retrofit resolves a relative
   * value against the base URL.
   */
  @GET
  fun getVideos(@Url url: String): Single<ZypePage<ZypeVideo>>

  @GET("videos/{id}")
  fun getVideo(
    @Path("id") videoId: String,
    @Query("manifest") includeManifest: Boolean = true
  ): Single<ZypeResponse<ZypeVideo>>

  @GET("videos/{id}/download")
  fun getVideoDownloadUrl(@Path("id") videoId: String): Single<ZypeFileUrl>

  @GET("manifest/live/{id}")
  fun getLiveVideoUrl(@Path("id") videoId: String):Single<ZypeResponse<ZypeFileUrl>>
}
