package com.cyvator.gofragment.onboarding

import com.cyvator.gofragment.OnboardingPage

class OnboardingAdapter(onboardingPage: OnboardingPage) : CarouselEntry<OnboardingPage>(onboardingPage) {
    /**
     * Every onboarding entry reports position 0, whatever its place in the list.
     */
    override fun getPosition() = 0

    override fun getViewHolderClass(): Class<OnboardingViewHolder> = OnboardingViewHolder::class.java
}
