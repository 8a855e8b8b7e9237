/*
 * Holds a row's view binding so that bind code can reach the onboarding views.
 */
package com.cyvator.xpass.screens.onboarding.adapter

import com.listadapter.core.StatsViewHolder
import com.cyvator.binding2.OnboardingRowBinding

class OnboardingViewHolder(
    val binding: OnboardingRowBinding
) : StatsViewHolder(binding.root)
