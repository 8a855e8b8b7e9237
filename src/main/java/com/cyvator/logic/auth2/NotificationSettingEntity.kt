/*
 * A notification setting in which only the description may be absent.
 */
package com.cyvator.logic.auth2

import com.cyvator.api.entities.NotificationMethod

data class NotificationSettingEntity(
        val id: String,
        val name: String,
        val via: NotificationMethod,
        val description: String?
)
