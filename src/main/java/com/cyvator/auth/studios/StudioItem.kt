/*
 * Represents one studio as a list row: bindViewHolder copies the studio's name, formatted address,
 * image and flags into the card binding and wires two click callbacks. Both callbacks receive the
 * studio and the isSmall flag, which also picks the button style. The diff checks match rows by
 * studio id and treat content as unchanged only when the studio, isSmall and highlighted all
 * match.
 */
package com.cyvator.auth.studios

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.Studio
import com.cyvator.cyclebar.R

class StudioItem(
    private val studio: Studio,
    private val isSmall: Boolean,
    private val highlighted: Boolean,
    private val continueAction: (studio: Studio, isSmall: Boolean) -> Unit,
    private val itemClickAction: (studio: Studio, isSmall: Boolean) -> Unit
) : StatsItem<StudioViewHolder>() {

    override val layoutId = R.layout.item_studio

    override fun createViewHolder(view: View) = StudioViewHolder(view)

    override fun bindViewHolder(viewHolder: StudioViewHolder) {
        with(viewHolder.itemBinding) {
            setTitle(studio.name)
            // The placeholder string receives address, city and state, in that order, as its
            // format arguments.
            setSubtitle(root.context.getString(
                R.string.studio_address_placeholder,
                studio.address,
                studio.city,
                studio.state
            ))
            setSignedIn(isSmall)
            setVisible(studio.comingSoon)
            setButtonColor(if (isSmall) R.style.Widget_Xpo_Button_Small else R.style.Widget_Xpo_Button_Secondary_Small)
            setSelected(this@StudioItem.highlighted)
            setImageUrl(studio.storefrontPhotoUrl)
            actionButton.setOnClickListener {
                continueAction(studio, isSmall)
            }
            cardView.setOnClickListener {
                itemClickAction(studio, isSmall)
            }
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is StudioItem && newItem.studio.id == studio.id
    }

    /**
     * The callback lambdas are left out of this comparison, so a change in callbacks alone does
     * not count as a content change.
     */
    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return if (newItem is StudioItem) {
            newItem.studio == studio
                    && newItem.isSmall == isSmall
                    && newItem.highlighted == highlighted
        } else {
            false
        }
    }
}
