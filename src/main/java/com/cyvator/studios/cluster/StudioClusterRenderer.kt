/*
 * Draws studio markers and cluster icons on a Google map for the clustering library. Single
 * studios get one of four prebuilt pin bitmaps chosen by favorite and selected state. Clusters get
 * a text icon that is made once per size bucket and then cached. Because the minimum cluster size
 * is one, a zoom-level callback supplied by the caller decides whether a group is drawn as a
 * cluster.
 */
package com.cyvator.studios.cluster

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.SparseArray
import androidx.annotation.DrawableRes
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.google.maps.android.ui.IconGenerator
import com.cyvator.cyclebar.R
import com.cyvator.extensions.layoutInflater

internal class StudioClusterRenderer(
    private val context: Context,
    private val map: GoogleMap,
    clusterManager: ClusterManager<StudioClusterItem>,
    private val prefersClusterForCurrentZoomLevel: () -> Boolean
) : DefaultClusterRenderer<StudioClusterItem>(context, map, clusterManager) {

    /**
     * Pin icons are turned into bitmaps once, at construction, and reused for every marker.
     */
    private val studioPinIcon = BitmapDescriptorFactory.fromBitmap(createBitmapFromResource(R.drawable.ic_studio_pin))
    private val selectedPinIcon = BitmapDescriptorFactory.fromBitmap(createBitmapFromResource(R.drawable.ic_studio_selected_pin))

    private val favoritePinIcon = BitmapDescriptorFactory.fromBitmap(createBitmapFromResource(R.drawable.ic_favorite_pin))
    private val selectedFavoritePinIcon = BitmapDescriptorFactory.fromBitmap(createBitmapFromResource(R.drawable.ic_favorite_selected_pin))

    private val clusterIconCache = SparseArray<BitmapDescriptor>()

    init {
        // With a minimum of one, every cluster passes the base class size test, so
        // shouldRenderAsCluster reduces to the zoom callback.
        setMinClusterSize(1)
    }

    private val clusterIconGenerator = IconGenerator(context).apply {
        setContentView(context.layoutInflater.inflate(R.layout.layout_cluster_text, null))
        // Removing the generator's background leaves only the inflated text layout in each cluster
        // bitmap.
        setBackground(null)
    }

    override fun onBeforeClusterItemRendered(item: StudioClusterItem, markerOptions: MarkerOptions) {
        super.onBeforeClusterItemRendered(item, markerOptions)
        // The combined case must come first; otherwise a selected favorite would match the
        // favorite branch and lose its selected look.
        when {
            item.studio.favorite.isFavorite && item.isSelected -> markerOptions.icon(selectedFavoritePinIcon)
            item.studio.favorite.isFavorite -> markerOptions.icon(favoritePinIcon)
            item.isSelected -> markerOptions.icon(selectedPinIcon)
            else -> markerOptions.icon(studioPinIcon)
        }
    }
    override fun onBeforeClusterRendered(cluster: Cluster<StudioClusterItem>, markerOptions: MarkerOptions) {

        val count = getBucket(cluster)

        // The cache is keyed by bucket rather than exact size, so clusters in the same bucket
        // share one bitmap and makeIcon runs once per bucket.
        var descriptor = clusterIconCache[count]
        if (descriptor == null) {
            descriptor = BitmapDescriptorFactory.fromBitmap(clusterIconGenerator.makeIcon(getClusterText(count)))
            clusterIconCache.put(count, descriptor)
        }

        markerOptions.icon(descriptor)
    }

    private fun createBitmapFromResource(@DrawableRes resId: Int): Bitmap {
        // A missing drawable throws here. The drawable also needs positive intrinsic dimensions,
        // because the bitmap takes its size from them.
        val drawable = requireNotNull(context.getDrawable(resId))
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        with(drawable) {
            setBounds(0, 0, canvas.width, canvas.height)
            draw(canvas)
        }
        return bitmap
    }

    // Clusters are only drawn when the current zoom level allows it
    override fun shouldRenderAsCluster(cluster: Cluster<StudioClusterItem>): Boolean {
        val should = super.shouldRenderAsCluster(cluster)
        return if (should) {
            prefersClusterForCurrentZoomLevel()
        } else {
            should
        }
    }
}
