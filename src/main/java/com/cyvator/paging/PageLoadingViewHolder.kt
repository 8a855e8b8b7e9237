package com.cyvator.paging

import android.view.View
import com.listadapter.base.CarouselViewHolder

/**
 * No binding, because PageLoadingItem binds nothing.
 */
class PageLoadingViewHolder(view: View) : CarouselViewHolder(view)
