package com.cyvator.api.request

import com.cyvator.api.studio.switchmap.ApiEndpoint

/**
 * Pairs an endpoint with a request path; params may be null.
 */
data class XpoRequestModel(val endpoint: ApiEndpoint,
                           val path: String,
                           val params: HashMap<String, Any>?) {

}
