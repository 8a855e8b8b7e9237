/*
 * Sends backend requests on the IO dispatcher and returns the parsed response. callStudio adds the
 * brand to the caller's parameters, then hands off to call. call adds a bearer header when the
 * endpoint needs auth and a token is cached, and logs a masked URL. It then sends the request with
 * the endpoint's HTTP verb, wraps the raw result in XpassResponseModel and logs the masked URL
 * again.
 */
package com.cyvator.api.method.switchmap

import com.cyvator.api.request.XpoRequestModel
import com.cyvator.xpass.base.XpassBaseApi
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.api.XpassResponseModel
import com.cyvator.xpass.models.common.XpassEndpoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XpoBackendManager(private val api: XpassBaseApi, private val cacheManager: XpassCacheManager) {

    suspend fun callStudio(params: HashMap<String, Any>, studioId: String): XpassResponseModel {
        // The studios of one brand: the brand goes along as a query parameter.
        val path = XpassEndpoint.STUDIOS.url()
        // A brand key already present in params is overwritten by studioId.
        val requestModel = XpoRequestModel(XpassEndpoint.STUDIOS, path, HashMap(params + ("brand" to studioId)))
        return call(requestModel)
    }

    suspend fun call(requestModel: XpoRequestModel): XpassResponseModel = withContext(Dispatchers.IO) {
        val endpoint = requestModel.endpoint
        val path = requestModel.path
        // Copies into a new map, so requestModel.params is never changed; null params become an
        // empty map.
        val params = HashMap<String, Any?>(requestModel.params ?: emptyMap<String, Any>())

        val accesToken = cacheManager.accessToken()
        // Stays null when the endpoint needs no auth or no token is cached, so the request goes
        // without a header.
        val bearer = if (endpoint.requiresAuth() && accesToken.isNullOrEmpty().not())
            "Bearer $accesToken" else null

        // The URL is only built for logging, so the token itself is masked
        var url = path
        // An auth endpoint with no cached token and no params still logs as "path?".
        url += if (!params.keys.isEmpty() || endpoint.requiresAuth()) "?" else ""

        if (accesToken != null && endpoint.requiresAuth())
            url += "access_token=***"

        for (key in params.keys) {
            // Every key gets a leading "&", so params {a, b} without auth log as
            // "path?&a=***&b=***".
            url += "&$key=***"
        }

        CrashLogger.log("Request: [${endpoint.httpMethod().name}] $url")

        // This `when` is used as a value, so a new HttpMethod needs its own branch here.
        val response = when (endpoint.httpMethod()) {
            XpassEndpoint.HttpMethod.POST -> api.post(path, bearer, params)
            XpassEndpoint.HttpMethod.GET -> api.get(path, bearer, params)
            XpassEndpoint.HttpMethod.PUT -> api.put(path, bearer, params)
            XpassEndpoint.HttpMethod.DELETE -> api.delete(path, bearer, params)
        }

        val model = XpassResponseModel.fromResponse(response)

        // Only the masked URL is logged for the response, not its body.
        CrashLogger.log("Response: [${endpoint.httpMethod().name}] $url")

        return@withContext model
    }
}
