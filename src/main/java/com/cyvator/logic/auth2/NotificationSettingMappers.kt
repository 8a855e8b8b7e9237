/*
 * Convert API notification settings into entities. The id, name and via fields must be non-null,
 * or the conversion throws NullPointerException.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.NotificationSetting

fun List<NotificationSetting>.toSettingsEntities(): List<NotificationSettingEntity> {
    return map { it.toSettingsEntity() }
}

fun NotificationSetting.toSettingsEntity(): NotificationSettingEntity {
    return NotificationSettingEntity(id!!, name!!, via!!, description)
}
