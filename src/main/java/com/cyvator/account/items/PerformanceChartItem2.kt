/*
 * Builds the performance chart card: a category picker popup, previous/next duration buttons and a
 * nested carousel of chart items built from statData.stats. bindViewHolder wires the formatter and
 * controls, then updateAdapter fills the holder's carousel. A chart highlight is stored on the
 * holder, and the carousel is rebuilt so that every chart item receives it. Category, duration and
 * show-more choices are passed out through the constructor callbacks.
 */
package com.cyvator.account.items

import android.content.Context
import android.view.View
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.ViewCompat
import com.listadapter.core.CarouselAdapter
import com.listadapter.core.StatsItem
import com.github.mikephil.charting.highlight.Highlight
import com.cyvator.account.summary.SessionMonthViewModel
import com.cyvator.core.home.entities.StatCategory
import com.cyvator.core.home.entities.StatChartDataSet
import com.cyvator.core.home.entities.StatChartDto
import com.cyvator.cyclebar.R
import java.lang.ref.WeakReference

class PerformanceChartItem2(
        private val statData: StatChartDto,
        private val showAll: Boolean,
        private val visibleCount: Int,
        private val categoryListener: (StatCategory) -> Unit,
        private val durationListener: (Boolean) -> Unit,
        private val onToggleChartsVisibility: () -> Unit
) : StatsItem<PerformanceChartViewHolder>() {
  override val layoutId = R.layout.item_performance_chart

  /**
   * On each bind the formatter gets the view context, is handed to the binding, and then receives
   * statData.
   */
  private val formatter = SessionMonthViewModel()

  private var selectedCategory: StatCategory? = null

  /**
   * Weak so this item does not keep the holder alive; the highlight callback returns early once it
   * is cleared.
   */
  private var viewHolderRef: WeakReference<PerformanceChartViewHolder>? = null

  override fun createViewHolder(view: View) = PerformanceChartViewHolder(view)

  override fun bindViewHolder(viewHolder: PerformanceChartViewHolder) {
    viewHolderRef = WeakReference(viewHolder)
    viewHolder.chartsBinding.run {
      val ctx = root.context
      formatter.context = ctx
      setAccountItem(formatter)
      formatter.setItem(statData)

      bindCategorySpinner(classType, classTypeSuffix, statData)

      with(viewHolder.itemAdapter) {
        updateAdapter(this, statData.stats)
      }

      nextButton.setOnClickListener { durationListener(true) }
      prevButton.setOnClickListener { durationListener(false) }
    }
  }

  private fun updateAdapter(adapter: CarouselAdapter, list: List<StatChartDataSet>) {
    // Example: with 5 data sets, visibleCount 3 and showAll false, the carousel gets 3 charts plus
    // a show-more row; with showAll true it gets all 5 plus the row.
    val visibleItems = if (showAll) {
      list.size
    } else {
      visibleCount
    }
    val subList = list.take(visibleItems.coerceAtMost(list.size))
    val data = mutableListOf<StatsItem<*>>()
    // Only the first data set's stats decide between chart items and the empty-month placeholder.
    if (subList.first().stats.isNotEmpty()) {
      data += subList.mapIndexed { index, stat ->
        PerformanceChartItem(
                stat, statData.date, viewHolderRef?.get()?.chart, subList.size > 1, index == 0, index == subList.size - 1, this::onChartHighlighted
        )
      }
      // This checks visibleCount, not showAll, so the toggle row stays while every chart is shown.
      if (visibleCount < list.size) {
        data += ShowMoreItem("", showAll) { _, _ -> onToggleChartsVisibility() }
      }
    } else {
      data += NoMonthDataItem()
    }
    adapter.setItems(data, true)
  }

  /**
   * Chart items call this; the rebuild passes the new highlight, or null, to every chart item.
   */
  private fun onChartHighlighted(highlight: Highlight?) {
    val holder = viewHolderRef?.get() ?: return
    holder.chart = highlight
    with(holder.itemAdapter) {
      updateAdapter(this, statData.stats)
    }

  }

  private fun bindCategorySpinner(
          classType: TextView, classTypeSuffix: TextView, statData: StatChartDto
  ) {
    val context = classType.context

    // The label is updated every time, but categoryListener is called only when the category
    // differs from the last pick.
    fun onItemSelected(category: StatCategory) {
      classType.text = category.getDisplayName(context)
      if (selectedCategory != category) {
        categoryListener(category)
      }
      selectedCategory = category
    }

    val categories = statData.categories.toTypedArray()

    val popup = ListPopupWindow(context).apply {
      setAdapter(ArrayAdapter(
              context, android.R.layout.simple_spinner_dropdown_item, categories.map { it.getDisplayName(context) }
      ))
      anchorView = classType
      isModal = true
      if (!ViewCompat.isLaidOut(classType) || classType.isLayoutRequested) {
        // Match the popup width to the anchor once it has been measured
        classType.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
                  view: View, left: Int, top: Int, right: Int, bottom: Int,
                  oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
          ) {
            // Removing the listener first means the width is set once, not on every later layout.
            view.removeOnLayoutChangeListener(this)
            this@apply.setContentWidth(view.measuredWidth)
          }
        })
      } else {
        setContentWidth(classType.measuredWidth)
      }

      setOnItemClickListener { _, _, position, _ ->
        onItemSelected(categories[position])
        dismiss()
      }
    }

    classType.setOnClickListener { popup.show() }
    // The suffix label forwards its click to classType, so both open the same popup.
    classTypeSuffix.setOnClickListener(ClassTypeClickListener(classType))

    // The label starts from the DTO's selection, but selectedCategory is not seeded from it, so
    // the first popup pick always notifies.
    val category = statData.selectedCategory
    classType.text = category?.getDisplayName(context)
  }

  /**
   * Two reserved ids map to localized strings; any other category needs a non-null name or the !!
   * throws.
   */
  private fun StatCategory.getDisplayName(context: Context): String {
    return when (id) {
      "id_all" -> context.getString(R.string.category_name_all)
      "id_others" -> context.getString(R.string.category_name_others)
      else -> name!!
    }
  }

  /**
   * Any two instances count as the same item; content equality compares statData and showAll but
   * not visibleCount or the callbacks.
   */
  override fun isSameItem(newItem: StatsItem<*>) = newItem is PerformanceChartItem2

  override fun isContentSame(newItem: StatsItem<*>) = newItem is PerformanceChartItem2 && newItem.statData == statData && newItem.showAll == showAll

  private class ClassTypeClickListener(private val classType: TextView) : View.OnClickListener {
    override fun onClick(view: View) {
      classType.performClick()
    }
  }
}
