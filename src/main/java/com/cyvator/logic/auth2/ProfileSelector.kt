/*
 * Reduces a profile-and-settings pair to just its profile entity; the settings, null or not, are
 * dropped.
 */
package com.cyvator.logic.auth2

import com.cyvator.core.cache.UserProfileEntity
import io.reactivex.functions.Function

internal object ProfileSelector : Function<Pair<UserProfileEntity, List<NotificationSettingEntity>?>, UserProfileEntity> {
  override fun apply(pair: Pair<UserProfileEntity, List<NotificationSettingEntity>?>): UserProfileEntity = pair.first
}
