package com.cyvator.studios

import com.google.maps.android.a.b_2
import com.google.maps.android.a.c_2

/**
 * Wraps a lambda and hands back its result unchanged. The item can be null.
 */
class ClusterItemClickListener(private val action: (b_2?) -> Boolean) : c_2.d_2 {
    override fun a(item: b_2?): Boolean = action(item)

}
