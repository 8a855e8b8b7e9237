/*
 * Holds a Firebase project id and app id, both with defaults.
 */
package com.cyvator.api.brand

data class FirebaseConfig(
    val projectId: String = "cyvator-mobile",
    val appId: String = ""
)
