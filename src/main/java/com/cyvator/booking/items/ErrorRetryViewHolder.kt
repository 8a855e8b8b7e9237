package com.cyvator.booking.items

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ErrorRetryBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

/**
 * Holds an error-and-retry row's view and exposes its error retry binding through the view holder
 * binding delegate.
 */
class ErrorRetryViewHolder(view: View) : StatsViewHolder(view) {

	val itemBinding: ErrorRetryBinding by ViewHolderBindingDelegate(view)
}
