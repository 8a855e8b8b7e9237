/*
 * Adapts a lambda to the clustering library's cluster click listener, handing it the tapped
 * cluster (a nullable parameter) and returning the lambda's Boolean unchanged.
 */
package com.cyvator.studios

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

internal class MarkerClickListener<T : ClusterItem>(private val action: (Cluster<T>?) -> Boolean) :
    ClusterManager.OnClusterClickListener<T> {
    override fun onClusterClick(marker: Cluster<T>?): Boolean = action(marker)
}
