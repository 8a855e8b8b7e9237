/*
 * Renders one week of date cells as a list row for the booking date picker. On bind it walks the
 * day buttons already in the week layout and pairs each one with the day at the same index. It
 * sends their clicks back to this item and checks the cell whose date equals the selected date. A
 * click is turned into a LocalDate and passed to the caller's callback.
 */
package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.BookingButtonBaseBinding
import com.cyvator.binding2.DatePickerWeekBinding
import com.cyvator.core.booking.wrappers.DatePickerCell
import com.cyvator.cyclebar.R
import com.cyvator.viewbinding.ViewHolderBindingDelegate
import org.joda.time.LocalDate

class DatePickerWeekItem(
	val days: List<DatePickerCell>,
	private val onDateSelected: (LocalDate) -> Unit,
	private val selectedDate: LocalDate? ) : StatsItem<DatePickerWeekItem.DatePickerWeekViewHolder>(), View.OnClickListener {

  override val layoutId: Int =
    R.layout.item_date_picker_week

  override fun createViewHolder(view: View): DatePickerWeekViewHolder {
    return DatePickerWeekViewHolder(view)
  }

  override fun bindViewHolder(viewHolder: DatePickerWeekViewHolder) {
    with(viewHolder.itemBinding) {
	    val container = daysContainer
	    val start = 0
		  val end = container.childCount

	    // Child i is paired with days[i], so days needs at least as many entries as the container
	    // has children; a child that has no data binding is skipped.
	    for(i in start until end) {
		    val binding = androidx.databinding.DataBindingUtil.getBinding<BookingButtonBaseBinding>(container.getChildAt(i))
				binding?.let {
					it.item = days[i]
					it.clickListener = this@DatePickerWeekItem
					// A null selectedDate leaves every cell unchecked unless a cell's date is also
					// null.
					it.checked = days[i].cellDate == selectedDate
				}
	    }
    }
  }

  override fun onClick(v: View) {
    // The clicked view's tag must hold a LocalDate, or the cast throws.
    onDateSelected(v.tag as LocalDate)
  }

  override fun isSameItem(newItem: StatsItem<*>): Boolean {
    return newItem is DatePickerWeekItem
  }

  override fun isContentSame(newItem: StatsItem<*>): Boolean {
    return (newItem is DatePickerWeekItem)
      && (newItem.days == days)
      && (newItem.selectedDate == selectedDate)
  }

  inner class DatePickerWeekViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: DatePickerWeekBinding by ViewHolderBindingDelegate(view)
  }
}
