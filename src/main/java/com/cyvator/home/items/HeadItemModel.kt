/*
 * Binds the signed-in home header. The listener and load state reach the binding on every bind.
 * Only in the DATA state does populate pick a greeting, fill the location and lifetime rides
 * label, and set the loading flag from the rides data. Diffing compares six fields of the package
 * state one by one, not whole-object equality.
 */
package com.cyvator.home.items

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.brand.Brand
import com.cyvator.api.brand.isCycleBar
import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.LoadState
import com.cyvator.cyclebar.R
import com.cyvator.extensions.formatNumber
import com.cyvator.extensions.getColorCompat
import com.cyvator.home.callbacks.HomeListener

class HeadItemModel(
        private val listener: HomeListener,
        private val data: HomeContract.HomeContent.PackageState
) : StatsItem<StatsViewHolder>() {

    override fun createViewHolder(view: View): StatsViewHolder = createHolder(view)
    fun createHolder(view: View) = HeadViewHolder(view)

    override val layoutId = R.layout.item_home_head

    override fun bindViewHolder(holder: StatsViewHolder) = populate(holder as HeadViewHolder)

    fun populate(viewHolder: HeadViewHolder) {

        val binding = viewHolder.itemBinding
        binding.location = listener
        binding.state = data.state

        if (data.state == LoadState.DATA) {

            // The checks run in order, so no-data wins over active membership: a member with no
            // data still gets the no-data title, and anyone who is neither gets the non-membership
            // title.
            val greeting = when {
                data.isNoData -> {
                    binding.root.context.getString(R.string.home_header_title_no_data, data.firstName)
                }
                data.isActiveMember -> {
                    binding.root.context.getString(R.string.home_header_title_active_member, data.firstName)
                }
                else -> {
                    binding.root.context.getString(R.string.home_header_title_non_membership, data.firstName)
                }
            }

            // The brand check selects a plain welcome string; the other branch reuses the greeting
            // chosen above and colours part of it.
            val txt = if (isCycleBar(Brand.fromSlug("cycleBar"))) {
                binding.root.context.getString(R.string.home_header_title_plain_welcome, data.firstName)
            } else {
                // everything after the first line break uses the secondary colour
                val text: CharSequence = greeting
                val builder = SpannableStringBuilder(text)
                // The span runs from the first newline to the end of the text, so the greeting
                // string needs a newline for indexOf to give a valid start.
                builder.setSpan(ForegroundColorSpan(binding.root.context.getColorCompat(R.color.home_greeting_secondary_text_color)), text.indexOf("\n"), text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

                builder
            }


            binding.hint = txt
            // the studio the header's data carries, as the guest header shows it
            binding.locationText.text = data.studio?.getNameAndState()

            // lifetimeRides passes through formatNumber before it fills the string resource.
            binding.label = binding.root.context.getString(R.string.home_header_title_lifetime_rides, data.lifetimeRides.formatNumber())
            // True only when data exists, rides are not zero and the label is non-empty; with 0
            // rides it is false.
            binding.loading = !data.isNoData
                    && data.lifetimeRides != 0
                    && binding.label.orEmpty().isNotEmpty()
        }

        // Set on every bind, outside the DATA check.
        binding.enabled = isCycleBar(Brand.fromSlug("cycleBar"))
    }

    override fun isSameItem(newItem: StatsItem<*>) = newItem is HeadItemModel

    override fun isContentSame(newItem: StatsItem<*>) =
            isSameItem(newItem) && (newItem as HeadItemModel).let {
        it.data.state == data.state
                && it.data.firstName == data.firstName
                && it.data.isNoData == data.isNoData
                && it.data.isActiveMember == data.isActiveMember
                && it.data.lifetimeRides == data.lifetimeRides
                && it.data.studio == data.studio
    }
}
