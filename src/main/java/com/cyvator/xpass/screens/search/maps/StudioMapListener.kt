/*
 * Receives a visible map region passed on by StudioMapModel.
 */
package com.cyvator.xpass.screens.search.maps

import com.google.android.gms.maps.model.VisibleRegion

interface StudioMapListener {
    fun onRegionChanged(region: VisibleRegion)
}
