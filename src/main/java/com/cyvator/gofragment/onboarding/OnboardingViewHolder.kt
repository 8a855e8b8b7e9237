package com.cyvator.gofragment.onboarding

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.ItemGoOnboardingBinding
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OnboardingViewHolder(view: View) : b_2(view) {

    /**
     * The binding comes from the delegate over the same view given to the holder.
     */
    val itemBinding: ItemGoOnboardingBinding by ViewHolderBindingDelegate<ItemGoOnboardingBinding>(view)
}
