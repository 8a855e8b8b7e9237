package com.cyvator.studios

import com.google.maps.android.clustering.ClusterItem
import com.google.maps.android.clustering.ClusterManager

/**
 * Wraps a lambda and hands back its result unchanged. The item can be null.
 */
class ClusterItemClickListener(private val action: (b_2?) -> Boolean) : c_2.d_2 {
    override fun a(item: b_2?): Boolean = action(item)

}
