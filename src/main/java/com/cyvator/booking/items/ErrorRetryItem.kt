/*
 * Shows an error message with a retry button as a list row. The title, message and button text are
 * resolved from validation messages against the view's resources at bind time. A tap on the button
 * calls the caller's listener.
 */
package com.cyvator.booking.items

import android.view.View
import androidx.core.view.isVisible
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R
import com.cyvator.validation.ValidationMessage

class ErrorRetryItem(
	private val title: ValidationMessage,
	private val message: ValidationMessage,
	private val action: ValidationMessage,
	private val listener: () -> Unit) : StatsItem<ErrorRetryViewHolder>() {

  override val layoutId: Int =
    R.layout.error_retry_layout

  override fun createViewHolder(view: View): ErrorRetryViewHolder {
    return ErrorRetryViewHolder(view)
  }

  override fun bindViewHolder(viewHolder: ErrorRetryViewHolder) {
    with(viewHolder.itemBinding) {
			val resources = root.resources
	    // getDimension returns pixels as a float, and toInt truncates it, so a height such as
	    // 120.75 px becomes 120.
	    root.layoutParams.height = root.context.run {
		    this.resources.getDimension(R.dimen.collapse_header_height).toInt()
	    }
      visible = true
	    setTitle(this@ErrorRetryItem.title.resolveString(resources))
	    setMessage(this@ErrorRetryItem.message.resolveString(resources))
	    buttonText = action.resolveString(resources)

	    retryClickListener = View.OnClickListener { listener() }
	    // The button is hidden when the action text resolves to null or empty.
	    retryButton.isVisible = !buttonText.isNullOrEmpty()
    }
  }

  override fun isSameItem(newItem: StatsItem<*>): Boolean {
    return newItem is ErrorRetryItem
  }

  override fun isContentSame(newItem: StatsItem<*>): Boolean {
    return ((newItem is ErrorRetryItem)
      && (newItem.title == title)
	    && (newItem.message == message)
	    && (newItem.action == action))
  }
}
