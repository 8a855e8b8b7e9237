/*
 * A list view holder for onboarding items that exposes the held view's typed
 * ItemGoOnboardingBinding through ViewHolderBindingDelegate.
 */
package com.cyvator.gofragment.onboarding

import android.view.View
import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.ItemGoOnboardingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OnboardingViewHolder(view: View) : StatsViewHolder(view) {

    val itemBinding: ItemGoOnboardingBinding by ViewHolderBindingDelegate<ItemGoOnboardingBinding>(view)
}
