/*
 * Declares the Retrofit endpoints for categories: a paged listing filtered by a map of query
 * parameters, and one category fetched by id, both with untyped payloads.
 */
package com.cyvator.zypeapi

import com.cyvator.zypeapi.entities.ZypePage
import com.cyvator.zypeapi.entities.ZypeResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface CategoriesApi {

  @GET("categories")
  fun getCategories(@QueryMap queries: Map<String, @JvmSuppressWildcards Any>): Single<ZypePage<Any>>

  @GET("categories/{id}")
  fun getCategory(@Path("id") categoryId: String): Single<ZypeResponse<Any>>
}
