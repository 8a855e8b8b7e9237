/*
 * Shows one onboarding page as a list row: it supplies the row layout, inflates a binding for each
 * new holder, and on bind fills both labels and the image from the page's resource ids.
 */
package com.cyvator.xpass.screens.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R
import com.cyvator.binding2.OnboardingRowBinding
import com.cyvator.xpass.models.brand.OnboardingPage

class OnboardingAdapter(
    private val viewState: OnboardingPage
) : StatsItem<OnboardingViewHolder>() {

    override val layoutId: Int get() {
        return R.layout.xpass_row_onboarding
    }

    /**
     * The passed view must be a ViewGroup or the cast throws; the row is inflated with it as
     * parent but is not attached to it.
     */
    override fun createViewHolder(view: View): OnboardingViewHolder {
        val binding = OnboardingRowBinding.inflate(
            LayoutInflater.from(view.context),
            view as ViewGroup,
            false
        )
        return OnboardingViewHolder(binding)
    }

    override fun bindViewHolder(viewHolder: OnboardingViewHolder) {
        val context = viewHolder.itemView.context

        val viewBinding = viewHolder.binding
        viewBinding.titleTextLabel.text = context.getString(viewState.topTextRes)
        viewBinding.bottomTextLabel.text = context.getString(viewState.bottomTextRes)
        viewBinding.imageView.setImageResource(viewState.imageRes)
    }
}
