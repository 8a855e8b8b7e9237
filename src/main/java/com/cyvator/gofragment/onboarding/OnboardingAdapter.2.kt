package com.cyvator.gofragment.onboarding

import android.view.View
import com.b.a.a_2
import com.cyvator.cyclebar.R
import com.cyvator.gofragment.OnboardingPage

class OnboardingAdapter(private val model: OnboardingPage) : a_2<OnboardingViewHolder>() {

    override fun a() = R.layout.item_go_onboarding

    override fun a(view: View): OnboardingViewHolder = OnboardingViewHolder(view)

    /**
     * Every holder is bound from the single model passed to the constructor, so all views show the
     * same OnboardingPage.
     */
    override fun a(viewHolder: OnboardingViewHolder) {
        viewHolder.apply {
            itemBinding.bind(model)
        }
    }
}
