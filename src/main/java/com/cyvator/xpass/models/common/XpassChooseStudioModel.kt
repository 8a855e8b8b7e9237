/*
 * Parcelable pairing of an optional numeric id and an email with a studio model.
 */
package com.cyvator.xpass.models.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class XpassChooseStudioModel(
        var identifier: Int? = null,
        var email: String = "",
        var studio: XpassStudioModel = XpassStudioModel()
) : Parcelable
