/*
 * Wraps an onboarding row view and exposes its SpannableBindingBase, obtained from that view
 * through a property delegate.
 */
package com.cyvator.onboarding.adapter

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.SpannableBindingBase
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OnboardingViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: SpannableBindingBase by ViewHolderBindingDelegate<SpannableBindingBase>(view)
}
