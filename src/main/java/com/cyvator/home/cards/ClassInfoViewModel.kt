/*
 * Formats a studio's address and phone for a class info card, and assigning classInfo refreshes
 * every binding.
 */
package com.cyvator.home.cards

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.cyvator.api.entities.Studio

class ClassInfoViewModel : BaseObservable() {
    @get:Bindable var classInfo: Studio? = null
        set(value) {
            field = value
            notifyChange()
        }
    val duration get() = "3 mins"
    @Bindable var showInstructor = true
    @Bindable var showLocation = true
    /**
     * Example: address "A" with a null address2 gives "A, -", or just "A" when showLocation is
     * false.
     */
    val subtitle get() = "${classInfo?.address ?: "-"}${
        if (showLocation) ", ${classInfo?.address2 ?: "-"}" else ""}"
    val place get() = classInfo?.phone ?: "-"
}
