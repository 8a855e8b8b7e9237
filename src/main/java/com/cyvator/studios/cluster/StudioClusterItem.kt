package com.cyvator.studios.cluster

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import com.cyvator.core.studios.Studio

/**
 * Equality includes isSelected, so changing selection yields a different item.
 */
data class StudioClusterItem(val studio: Studio, val isSelected: Boolean) : ClusterItem {

    override fun getPosition(): LatLng = LatLng(studio.location.lat, studio.location.lng)

    override fun getTitle(): String = studio.name

    // The snippet carries the id: the screen reads the studios in view from their markers' snippets.
    override fun getSnippet(): String = studio.id
}
