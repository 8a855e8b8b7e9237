/*
 * Carousel adapter that asks for more content when a row near the end is bound, only after
 * setLoadMoreEnabled(true); both bind overloads share the check.
 */
package com.cyvator.paging

import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsViewHolder

class InfiniteScrollAdapter(
  private val onNeedMoreContent: () -> Unit
) : CarouselAdapter() {

  private var loadMoreEnabled = false

  fun setLoadMoreEnabled(enabled: Boolean) {
    loadMoreEnabled = enabled
  }


  override fun onBindViewHolder(holder: StatsViewHolder, position: Int) {
    super.onBindViewHolder(holder, position)
    maybeLoadMore(position)
  }

  override fun onBindViewHolder(holder: StatsViewHolder, position: Int, payloads: List<Any>) {
    super.onBindViewHolder(holder, position, payloads)
    maybeLoadMore(position)
  }

  private fun maybeLoadMore(position: Int) {
    // With 10 items, binding position 8 or 9 triggers (position > 7); an empty list never does,
    // and each such bind calls again.
    if (loadMoreEnabled && itemCount != 0 && position > itemCount - 3) {
      onNeedMoreContent()
    }
  }
}
