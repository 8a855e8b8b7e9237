package com.cyvator.api.method.switchmap

import com.cyvator.api.request.XpoRequestModel
import com.cyvator.api.studio.switchmap.ApiEndpoint
import com.cyvator.xpass.base.XpassBaseApi
import com.cyvator.xpass.managers.CrashLogger
import com.cyvator.xpass.managers.XpassCacheManager
import com.cyvator.xpass.models.api.ResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class XpoBackendManager(private val api: XpassBaseApi, private val cacheManager: XpassCacheManager) {

    suspend fun callStudio(params: HashMap<String, Any>, studioId: String): ResponseModel {
        val path = String.format(ApiEndpoint.STUDIOS.path, studioId)
        val requestModel = XpoRequestModel(ApiEndpoint.STUDIOS, path, params)
        return call(requestModel)
    }

    /**
     * Runs on Dispatchers.IO. Null params become an empty map, so every api call gets a non-null
     * map.
     */
    suspend fun call(requestModel: XpoRequestModel): ResponseModel = withContext(Dispatchers.IO) {
        val endpoint = requestModel.endpoint
        val path = requestModel.path
        val params = requestModel.params ?: HashMap<String, Any>()

        val accesToken = cacheManager.accessToken()
        // No Bearer header is sent when the endpoint needs no auth or the cached token is null or
        // empty.
        val bearer = if (endpoint.needsAuth && accesToken.isNullOrEmpty().not())
            "Bearer $accesToken" else null

        // The URL is only built for logging, so the token itself is masked
        var url = path
        url += if (!params.keys.isEmpty() || endpoint.needsAuth) "?" else ""

        if (accesToken != null && endpoint.needsAuth)
            url += "access_token=***"

        for (key in params.keys) {
            url += "&$key=${params.get(key)}"
        }

        CrashLogger.shared.log("Request: [${endpoint.method.name}] $url")

        // This is an expression with no else branch, so every new HttpMethod needs its own branch
        // here.
        val response = when (endpoint.method) {
            ApiEndpoint.HttpMethod.POST -> api.post(path, bearer, params)
            ApiEndpoint.HttpMethod.GET -> api.get(path, bearer, params)
            ApiEndpoint.HttpMethod.PUT -> api.put(path, bearer, params)
            ApiEndpoint.HttpMethod.DELETE -> api.delete(path, bearer, params)
        }

        val model = ResponseModel.fromResponse(response)

        // The full response body is logged next to the masked URL.
        CrashLogger.shared.log("Response: [${endpoint.method.name}] $url \n${model.responseString}")

        return@withContext model
    }
}
