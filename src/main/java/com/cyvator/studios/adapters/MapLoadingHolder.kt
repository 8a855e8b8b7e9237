package com.cyvator.studios.adapters

import android.view.View
import com.b.a.b_2

/**
 * Only holds the view; this layout has no binding.
 */
class MapLoadingHolder(view: View) : b_2(view) {
}
