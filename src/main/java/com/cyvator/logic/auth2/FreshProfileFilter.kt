/*
 * Keeps a cached profile only when its lastUpdate falls within the last CacheExpiry.ttlMillis
 * milliseconds before now.
 */
package com.cyvator.logic.auth2

import com.cyvator.core.cache.UserProfileEntity
import com.cyvator.logic.cache.CacheExpiry
import io.reactivex.functions.Predicate

internal object FreshProfileFilter : Predicate<UserProfileEntity> {

  override fun test(input: UserProfileEntity): Boolean =
    input.lastUpdate > System.currentTimeMillis() - CacheExpiry.ttlMillis

}
