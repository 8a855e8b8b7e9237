/*
 * Callback a studio row uses to report which studio the user picked.
 */
package com.cyvator.xpass.screens.choosestudio

import com.cyvator.xpass.models.common.XpassChooseStudioModel

interface StudioSelectListener {
    fun onStudioSelected(model: XpassChooseStudioModel)
}
