package com.cyvator.xpass.screens.onboarding.adapter

import com.b.a.b_2
import com.cyvator.binding2.OnboardingRowBinding as XpassRowOnboardingBinding
/**
 * Keeps the binding so the adapter sets row views directly.
 */
internal class OnboardingViewHolder(
    val binding: XpassRowOnboardingBinding
) : b_2(binding.root)
