/*
 * Extends the maps utility MarkerManager so that every collection it creates is a
 * StudioMarkerCollection, which reports each add, remove and clear.
 */
package com.cyvator.studios.cluster

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.collections.MarkerManager

// Marker manager whose collections notify a listener whenever their markers change
internal class StudioMarkerManager(map: GoogleMap): MarkerManager(map) {

    override fun newCollection(): MarkerManager.Collection = StudioMarkerCollection()

    inner class StudioMarkerCollection: MarkerManager.Collection() {

        // Only one listener is held, and a later setOnChangeListener call replaces it. Changes
        // made before any listener is set go unreported.
        private var listener: ((StudioMarkerCollection) -> Unit)? = null

        fun setOnChangeListener(listener: (StudioMarkerCollection) -> Unit) {
            this.listener = listener
        }

        override fun addMarker(options: MarkerOptions?): Marker {
            val marker = super.addMarker(options)
            // The listener runs after the base call, so it sees the collection already updated.
            listener?.invoke(this)
            return marker
        }

        override fun remove(marker: Marker?): Boolean {
            val removed = super.remove(marker)
            // The listener fires even when the marker was not in this collection and nothing was
            // removed.
            listener?.invoke(this)
            return removed
        }

        override fun clear() {
            super.clear()
            listener?.invoke(this)
        }
    }
}
