package com.cyvator.xpass.screens.onboarding.adapter

import com.listadapter.core.StatsViewHolder
import com.cyvator.databinding.XpassRowOnboardingBinding

/**
 * Keeps the binding so the adapter sets row views directly.
 */
internal class OnboardingViewHolder(
    val binding: XpassRowOnboardingBinding
) : StatsViewHolder(binding.root)
