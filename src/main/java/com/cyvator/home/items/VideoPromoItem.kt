/*
 * Builds a promo card row from a PromoCard and a plan. The card's headline, description and
 * call-to-action text fill the binding, Glide loads the card image into the icon view, and the
 * action button calls listener.showPlan with the plan.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.bumptech.glide.Glide
import com.cyvator.api.entities.PromoCard
import com.cyvator.core.video.entities.PlanDto
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

internal class VideoPromoItem(private val promoCard: PromoCard, private val plan: PlanDto, private val listener: HomeListener) : StatsItem<StatsViewHolder>() {

    override val layoutId: Int = R.layout.item_home_video_promo

    override fun createViewHolder(view: View): StatsViewHolder = VideoPromoViewHolder(view)
    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as VideoPromoViewHolder

        holder.itemBinding.apply {
            setTitle(promoCard.headline)
            setSubtitle(promoCard.description)
            setButtonText(promoCard.cta)
            // Glide.with on the item view ties the request to that view's lifecycle. Loading into
            // icon replaces any earlier request left on a reused view.
            Glide.with(holder.itemView).load(promoCard.imageUrl).into(icon)

            actionButton.setOnClickListener { listener.showPlan(plan) }
        }
    }

    /**
     * Any two promo items share identity, so when several promo cards are listed, only
     * isContentSame separates them.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is VideoPromoItem

    /**
     * A content match needs an equal plan, an equal listener and equal promo card text and image.
     */
    override fun isContentSame(newItem: StatsItem<*>) = newItem is VideoPromoItem && newItem.plan == plan && newItem.listener == listener &&
        newItem.promoCard.headline == promoCard.headline && newItem.promoCard.description == promoCard.description &&
        newItem.promoCard.cta == promoCard.cta && newItem.promoCard.imageUrl == promoCard.imageUrl

}
