/*
 * Builds one onboarding list row. On bind it joins two texts into a single spannable, one per
 * line, each tinted with its own color and uppercased when a boolean resource asks for it. It then
 * passes that text, the page index and the highlight flag to the holder's binding.
 */
package com.cyvator.onboarding.adapter

import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.toSpannable
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorCompat

class OnboardingAdapter(
    private val pageIndex: Int,
    private val primaryText: String,
    private val secondaryText: String,
    private val highlighted: Boolean
) : StatsItem<OnboardingViewHolder>() {

    private val layoutRes = R.layout.item_onboarding

    // Layout resource of this item
    override val layoutId = layoutRes

    // Creates the view holder for the inflated layout
    override fun createViewHolder(view: View) = OnboardingViewHolder(view)

    // Binds the two colored text lines and the flags to the view holder
    override fun bindViewHolder(viewHolder: OnboardingViewHolder) {
        viewHolder.run {
            val context = itemView.context
            // Read from resources on every bind, so a configuration-specific value of this flag
            // can change the casing without changing the item. uppercase() is locale-invariant.
            val useUppercaseTitles = context.resources.getBoolean(R.bool.use_uppercase_titles)

            val (first, second) = if (useUppercaseTitles)
                primaryText.uppercase() to secondaryText.uppercase()
            else primaryText to secondaryText

            val description = buildSpannedString {
                color(context.getColorCompat(R.color.onboarding_hint_primary)) {
                    append(first)
                }
                // Both spans are always appended around the newline, so an empty primaryText still
                // leaves a blank first line above the secondary text.
                append("\n")
                color(context.getColorCompat(R.color.onboarding_hint_secondary)) {
                    append(second)
                }
            }.toSpannable()

            itemBinding.apply {
                setTextColor(pageIndex)
                setText(description)
                setBold(highlighted)
            }
        }
    }
}
