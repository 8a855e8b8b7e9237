/*
 * Pairs an endpoint and path with optional request parameters.
 */
package com.cyvator.xpass.models.api

import com.cyvator.xpass.models.common.XpassEndpoint

data class XpassRequestModel(
    val endpoint: XpassEndpoint,
    val path: String,
    val params: Map<String, Any?>?
)
