package com.cyvator.xpass.screens.onboarding.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.b.a.a_2
import com.cyvator.cyclebar.R
import com.cyvator.binding2.OnboardingRowBinding as XpassRowOnboardingBinding
import com.cyvator.xpass.models.brand.OnboardingPage

internal class OnboardingAdapter(
    private val viewState: OnboardingPage
) : a_2<OnboardingViewHolder>() {

    override fun a(): Int {
        return R.layout.xpass_row_onboarding
    }

    /**
     * Inflates with attachToRoot false, so the row is not added to the passed view yet; the cast
     * fails unless that view is a ViewGroup.
     */
    override fun a(view: View): OnboardingViewHolder {
        val binding = XpassRowOnboardingBinding.inflate(
            LayoutInflater.from(view.context),
            view as ViewGroup,
            false
        )
        return OnboardingViewHolder(binding)
    }

    override fun a(viewHolder: OnboardingViewHolder) {
        val context = viewHolder.itemView.context

        val viewBinding = viewHolder.binding
        // Every row shows the same single page, because the holder's position is never read.
        viewBinding.lblTitleText.text = context.getString(viewState.topTextRes)
        viewBinding.lblBottomText.text = context.getString(viewState.bottomTextRes)
        viewBinding.imageView.setImageResource(viewState.imageRes)
    }
}
