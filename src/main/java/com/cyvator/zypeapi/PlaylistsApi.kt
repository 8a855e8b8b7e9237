/*
 * Declares the Retrofit endpoints for playlists: a paged listing, one playlist by id, and the
 * paged videos inside a playlist.
 */
package com.cyvator.zypeapi

import com.cyvator.zypeapi.entities.ZypePage
import com.cyvator.zypeapi.entities.ZypePlaylist
import com.cyvator.zypeapi.entities.ZypeResponse
import com.cyvator.zypeapi.entities.ZypeVideo
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface PlaylistsApi {

  @GET("playlists")
  fun getPlaylists(@QueryMap queries: Map<String, @JvmSuppressWildcards Any>): Single<ZypePage<ZypePlaylist>>

  @GET("playlists/{id}")
  fun getPlaylist(@Path("id") playlistId: String): Single<ZypeResponse<ZypePlaylist>>

  @GET("playlists/{id}/videos")
  fun getPlaylistVideos(@Path("id") playlistId: String, @QueryMap queries: Map<String, @JvmSuppressWildcards Any>): Single<ZypePage<ZypeVideo>>
}
