/*
 * Typed navigation arguments for the studio screen, read from a Bundle by fromBundle. Only
 * studio_id is required; the other three keys fall back to false or null when they are absent.
 */
package com.cyvator.studio

import android.os.Bundle
import androidx.navigation.NavArgs

data class StudioDetailFragmentArgs(
    val studioId: String,
    val isLoginFlow: Boolean,
    val userEmail: String?,
    val isRegistered: Boolean
    ) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StudioDetailFragmentArgs {
            // The class loader is set before any read, because Bundle uses it when it unparcels
            // values.
            bundle.classLoader = StudioDetailFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value are rejected separately, both with
            // IllegalArgumentException.
            if (!bundle.containsKey("studio_id")) {
                throw IllegalArgumentException("Required argument \"studio_id\" is missing and does not have an android:defaultValue")
            }
            val studioId: String = bundle.getString("studio_id")
                ?: throw IllegalArgumentException("Argument \"studio_id\" is marked as non-null but was passed a null value.")
            val isLoginFlow: Boolean = if (bundle.containsKey("is_login_flow")) {
                bundle.getBoolean("is_login_flow")
            } else {
                false
            }
            // A key present with a null value yields null, the same as an absent key.
            val userEmail: String? = if (bundle.containsKey("user_email")) {
                bundle.getString("user_email")
            } else {
                null
            }
            val isRegistered: Boolean = if (bundle.containsKey("is_registered")) {
                bundle.getBoolean("is_registered")
            } else {
                false
            }
            return StudioDetailFragmentArgs(studioId, isLoginFlow, userEmail, isRegistered)
        }
    }
}
