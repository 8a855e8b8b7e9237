package com.cyvator.api.auth

/**
 * The signed-in user's access token, null when no one is signed in.
 */
interface AuthTokenProvider {
    val token: String?
}
