/*
 * Fills one discover row with a brand's name and banner image, and wires a tap on the row to a
 * BrandClickListener.
 */
package com.cyvator.xpass.screens.factories.adapters

import android.view.View
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.CommonView
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.extensions.setSkeletonImage
import com.cyvator.xpass.models.common.XpassDiscoverBrandModel

class BrandViewHolder(view: View) : BaseViewHolder(view) {
    private val image: CommonImageView = view.findViewById(R.id.imgBg)
    private val title: CommonLabel =view.findViewById(R.id.lblTitle)
    private val layout: CommonView =view.findViewById(R.id.layoutMain)

    fun bind(model: XpassDiscoverBrandModel, listener: BrandClickListener) {
        // The label gets a white background sized 125 by 25 dp, converted to pixels.
        title.showBackground(125.dpToPxInt(), 25.dpToPxInt(), R.color.white)
        title.setText(model.active, model.name)

        image.setSkeletonImage(model.active, url = model.bannerImageName)
        title.text = model.name

        // Only rows whose model is not active get a click handler, debounced to 500 ms on the
        // holder's scope. The else branch clears any handler left from an earlier bind, since
        // RecyclerView reuses holders.
        if (!model.active) {
            layout.setOnClickListener(DebouncedClickListener(500L, scope) {
                listener.onBrandSelected(model)
            })
        } else {
            layout.setOnClickListener(null)
        }
    }
}
