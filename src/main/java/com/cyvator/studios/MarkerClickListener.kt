package com.cyvator.studios

import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager

/**
 * Wraps a lambda and hands back its result unchanged. The marker can be null.
 */
internal class MarkerClickListener(private val action: (a_2?) -> Boolean) :
    c_2.b_2 {
    override fun a(marker: a_2?): Boolean = action(marker)
}
