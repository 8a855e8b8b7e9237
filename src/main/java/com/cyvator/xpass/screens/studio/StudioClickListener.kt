/*
 * Declares a single callback that receives an XpassStudioModel.
 */
package com.cyvator.xpass.screens.studio

import com.cyvator.xpass.models.common.XpassStudioModel

interface StudioClickListener {
    fun onStudioClick(model: XpassStudioModel)
}
