/*
 * A fixed private-training row whose layout needs no data, so binding does nothing. Since the item
 * holds no state, any PrivateTrainingItem is both the same row and the same content as another.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.cyvator.cyclebar.R

class PrivateTrainingItem : StatsItem<PrivateTrainingViewHolder>() {

    override val layoutId: Int = R.layout.item_home_private_training

    override fun createViewHolder(view: View): PrivateTrainingViewHolder {
        return PrivateTrainingViewHolder(view)
    }

    override fun bindViewHolder(viewHolder: PrivateTrainingViewHolder) {
    }

    override fun isSameItem(newItem: StatsItem<*>): Boolean {
        return newItem is PrivateTrainingItem
    }

    override fun isContentSame(newItem: StatsItem<*>): Boolean {
        return isSameItem(newItem)
    }
}
