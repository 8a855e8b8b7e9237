/*
 * Adapts a lambda to the clustering library's item click listener and returns the lambda's Boolean
 * result unchanged.
 */
package com.cyvator.studios

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

class ClusterItemClickListener<T : ClusterItem>(private val action: (T?) -> Boolean) : ClusterManager.OnClusterItemClickListener<T> {
    override fun onClusterItemClick(item: T?): Boolean = action(item)

}
