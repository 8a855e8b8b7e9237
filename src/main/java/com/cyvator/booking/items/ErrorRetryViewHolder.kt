package com.cyvator.booking.items

import android.view.View
import com.itemlist.adapter.ItemViewHolder
import com.cyvator.binding2.ErrorRetryBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Holds the ErrorRetryBinding for the error and retry row view.
 */
class ErrorRetryViewHolder(view: View) : ItemViewHolder(view) {

	val itemBinding: ErrorRetryBinding by ViewHolderBindingDelegate(view)
}
