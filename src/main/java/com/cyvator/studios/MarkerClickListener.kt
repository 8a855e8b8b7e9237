package com.cyvator.studios

import com.google.maps.android.a.a_2
import com.google.maps.android.a.c_2

/**
 * Wraps a lambda and hands back its result unchanged. The marker can be null.
 */
internal class MarkerClickListener(private val action: (a_2?) -> Boolean) :
    c_2.b_2 {
    override fun a(marker: a_2?): Boolean = action(marker)
}
