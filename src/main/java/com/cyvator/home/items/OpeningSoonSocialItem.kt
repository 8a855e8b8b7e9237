/*
 * Shows a studio that is opening soon, with its social links. Binding hands the studio and the
 * home listener to the row's binding, as studio and handler. Any two OpeningSoonSocialItems count
 * as the same row for diffing, whatever studio they hold. So a new studio only shows up as a
 * content difference, never as a different row.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.api.entities.Studio
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener

class OpeningSoonSocialItem(
    private val studio: Studio,
    private val listener: HomeListener
) : StatsItem<OpeningSoonSocialViewHolder>() {

    override val layoutId: Int = R.layout.item_home_opening_soon_social_links

    override fun createViewHolder(view: View): OpeningSoonSocialViewHolder {
        return OpeningSoonSocialViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: OpeningSoonSocialViewHolder) {
        with(viewHolder.itemBinding) {
            this.studio = this@OpeningSoonSocialItem.studio
            this.handler = this@OpeningSoonSocialItem.listener
        }
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is OpeningSoonSocialItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        // Content is equal only when the other OpeningSoonSocialItem has the same studio and
        // listener.
        return newItem is OpeningSoonSocialItem &&
            newItem.studio == studio &&
            newItem.listener == listener
    }
}
