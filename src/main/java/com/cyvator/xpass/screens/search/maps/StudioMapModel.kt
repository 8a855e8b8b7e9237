/*
 * Holds the brand filters and studio list behind the map and forwards region changes to its
 * listener. getVisibleStudios keeps a studio only when its brandSlug equals some filter's
 * subtitle, so an empty filter list hides every studio.
 */
package com.cyvator.xpass.screens.search.maps

import com.google.android.gms.maps.model.VisibleRegion
import com.cyvator.xpass.models.common.XpassBrandModel2
import com.cyvator.xpass.models.common.XpassStudioModel

class StudioMapModel(private val listener: StudioMapListener) {
    var filters = XpassBrandModel2.buildAll()
    var studios: List<XpassStudioModel> = mutableListOf()

    // Studios whose brand is among the selected filters
    fun getVisibleStudios(): List<XpassStudioModel> {
        val filterableStudios = filters.map { it.subtitle }
        return studios.filter { filterableStudios.contains(it.brandSlug) }
    }

    fun onRegionChanged(startRegion: VisibleRegion?) {
        // Null regions are dropped; the caller passes null when the map or its projection is not
        // yet available.
        if (startRegion != null) {
            listener.onRegionChanged(startRegion)
        }
    }
}
