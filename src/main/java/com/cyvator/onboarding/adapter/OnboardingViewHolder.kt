package com.cyvator.onboarding.adapter

import android.view.View
import com.b.a.b_2
import com.cyvator.binding2.SpannableBindingBase
import com.cyvator.viewbinding.ViewHolderBindingDelegate

class OnboardingViewHolder(view: View) : b_2(view) {

    /**
     * The binding is resolved from the view passed to this holder.
     */
    val itemBinding: SpannableBindingBase by ViewHolderBindingDelegate<SpannableBindingBase>(view)
}
