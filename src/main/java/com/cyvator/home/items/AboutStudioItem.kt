/*
 * Builds the home-list row that describes one studio. bindViewHolder gives the listener and a
 * ClassInfoViewModel to the row's generated binding, then fills that model with the studio and two
 * display flags. isSameItem and isContentSame let the list decide whether an old row can be reused
 * and whether it must be rebound.
 */
package com.cyvator.home.items

import android.view.View
import com.listadapter.core.StatsItem
import com.listadapter.core.StatsViewHolder
import com.cyvator.api.entities.Studio
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.home.cards.ClassInfoViewModel

internal class AboutStudioItem(private val studio: Studio, private val isFeatured: Boolean, private val listener: HomeListener, private val isOwned: Boolean) : StatsItem<StatsViewHolder>() {

    /**
     * Created once per item, so rebinding the same item refills this same model instead of
     * creating a new one.
     */
    private val helper = ClassInfoViewModel()

    override val layoutId: Int = R.layout.item_home_about_studio

    override fun createViewHolder(view: View): StatsViewHolder = AboutStudioViewHolder(view)

    override fun bindViewHolder(holder: StatsViewHolder) {
        holder as AboutStudioViewHolder

        holder.itemBinding.apply {
            setListener(this@AboutStudioItem.listener)
            setHelper(this@AboutStudioItem.helper)
            helper.classInfo = studio
            helper.showInstructor = isFeatured
            helper.showLocation = isOwned
        }
    }

    /**
     * Any two AboutStudioItem instances count as the same row, so only isContentSame tells a
     * changed studio from an unchanged one.
     */
    override fun isSameItem(newItem: StatsItem<*>) = newItem is AboutStudioItem

    /**
     * The content match covers studio, isFeatured and isOwned.
     */
    override fun isContentSame(newItem: StatsItem<*>) = newItem is AboutStudioItem && newItem.studio == studio && newItem.isFeatured == isFeatured && newItem.isOwned == isOwned

}
