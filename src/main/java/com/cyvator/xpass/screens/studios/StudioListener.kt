/*
 * Callback a studio row raises with its model when its button is tapped.
 */
package com.cyvator.xpass.screens.studios

import com.cyvator.xpass.models.common.XpassStudioModel

interface StudioListener {
    fun onStudioClicked(model: XpassStudioModel)
}
