package com.cyvator.home.items

import android.view.View
import com.b.a.b_2
import com.b.a.a_2
import com.cyvator.api.entities.Studio
import com.cyvator.cyclebar.R
import com.cyvator.home.callbacks.HomeListener
import com.cyvator.home.cards.ClassInfoViewModel

internal class AboutStudioItem(private val studio: Studio, private val isFeatured: Boolean, private val listener: HomeListener, private val isOwned: Boolean) : a_2() {

    /**
     * Each item owns its own helper, which is refilled on every bind.
     */
    private val helper = ClassInfoViewModel()

    override fun a(): Int = R.layout.item_home_about_studio

    override fun a(view: View): b_2 = AboutStudioViewHolder(view)

    override fun a(holder: b_2) {
        holder as AboutStudioViewHolder

        holder.itemBinding.apply {
            setListener(this@AboutStudioItem.listener)
            setHelper(this@AboutStudioItem.helper)
            helper.setClassInfo(studio)
            // isFeatured controls the instructor and isOwned controls the location shown by the
            // helper.
            helper.setShowInstructor(isFeatured)
            helper.setShowLocation(isOwned)
        }
    }

    override fun a(newItem: a_2) = newItem is AboutStudioItem

    /**
     * The content match covers only studio and isFeatured.
     */
    override fun b(newItem: a_2) = newItem is AboutStudioItem && newItem.studio == studio && newItem.isFeatured == isFeatured

}
