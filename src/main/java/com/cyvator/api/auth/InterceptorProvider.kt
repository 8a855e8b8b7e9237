package com.cyvator.api.auth

import okhttp3.Interceptor

/**
 * An extra network interceptor that the app's module hands to the main API's client.
 */
class InterceptorProvider(val interceptor: Interceptor)
