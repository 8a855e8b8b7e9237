/*
 * Holds an endpoint, a path and optional parameters that describe one request.
 */
package com.cyvator.api.request

import com.cyvator.xpass.models.common.XpassEndpoint

data class XpoRequestModel(val endpoint: XpassEndpoint,
                           val path: String,
                           val params: HashMap<String, Any>?) {

}
