/*
 * Wraps one OnboardingPage as a carousel item that inflates item_go_onboarding and binds the page
 * into it.
 */
package com.cyvator.gofragment.onboarding

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R
import com.cyvator.gofragment.OnboardingPage

class OnboardingAdapter(private val model: OnboardingPage) : StatsItem<OnboardingViewHolder>() {

    override val layoutId = R.layout.item_go_onboarding

    override fun createViewHolder(view: View): OnboardingViewHolder = OnboardingViewHolder(view)

    /**
     * The page model is set again on every bind, so a reused holder always shows this item's page.
     */
    override fun bindViewHolder(viewHolder: OnboardingViewHolder) {
        viewHolder.apply {
            itemBinding.setModel(model)
        }
    }
}
