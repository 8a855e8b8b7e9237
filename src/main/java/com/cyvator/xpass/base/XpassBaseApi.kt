/*
 * Retrofit service with one suspend call per HTTP verb. Each caller passes the full URL, an
 * optional Authorization value, and a map that becomes query parameters for GET and the request
 * body otherwise. Each call returns the raw Response, so callers read the status and get the body
 * as Any.
 */
package com.cyvator.xpass.base

import java.util.HashMap

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface
XpassBaseApi {

    @GET
    suspend fun get(
        @Url url: String,
        @Header("Authorization") token: String?,
        @QueryMap params: HashMap<String, Any?>
    ): Response<Any>

    @POST
    suspend fun post(
        @Url url: String,
        @Header("Authorization") token: String?,
        @Body body: HashMap<String, Any?>
    ): Response<Any>

    @PUT
    suspend fun put(
        @Url url: String,
        @Header("Authorization") token: String?,
        @Body body: HashMap<String, Any?>
    ): Response<Any>

    // Declared through HTTP because Retrofit's DELETE annotation does not allow a body.
    @HTTP(method = "DELETE", hasBody = true)
    suspend fun delete(
        @Url url: String,
        @Header("Authorization") token: String?,
        @Body body: HashMap<String, Any?>
    ): Response<Any>
}
