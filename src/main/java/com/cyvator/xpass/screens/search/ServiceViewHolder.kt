/*
 * Binds a service availability model to one search row. Placeholder sizes are set first. Each
 * label, image and the button then gets its content together with model.active. Last, the button's
 * click handler is either set or cleared.
 */
package com.cyvator.xpass.screens.search

import android.view.View
import android.widget.Button
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.extensions.setSkeletonImage
import com.cyvator.xpass.extensions.setTextOrEmpty
import com.cyvator.xpass.models.common.XpassServiceAvailabilityModel

class ServiceViewHolder(view: View): BaseViewHolder(view) {
    private val bannerImage: CommonImageView = view.findViewById(R.id.imgBanner)
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
    private val subtitleLabel: CommonLabel = view.findViewById(R.id.lblSubtitle)
    private val infoLabel: CommonLabel = view.findViewById(R.id.lblInfo)
    private val brandImage: CommonImageView = view.findViewById(R.id.imgBrand)
    private val availabilityButton: Button = view.findViewById(R.id.btnAvailability)

    fun bind(model: XpassServiceAvailabilityModel, listener: ServiceClickListener) {
        // Placeholder sizes are dp values converted by dpToPxInt: the title gets 90 by 20, the
        // subtitle 60 by 15 and the info 90 by 15.
        titleLabel.showBackground(
            width = 90.dpToPxInt(),
            height = 20.dpToPxInt()
        )
        subtitleLabel.showBackground(
            width = 60.dpToPxInt(),
            height = 15.dpToPxInt()
        )
        infoLabel.showBackground(
            width = 90.dpToPxInt(),
            height = 15.dpToPxInt()
        )
        // The title and subtitle are fixed strings. Only the info text, the images and the button
        // depend on the model, and each setter receives model.active.
        titleLabel.setText(model.active, "One-to-One Stretches")
        subtitleLabel.setText(model.active, "Multiple Durations")
        infoLabel.setText(model.active, model.name)
        // The banner takes the brand name as its url and the brand image takes the brand code as a
        // resource, so both images come from brand fields and not from the service name.
        bannerImage.setSkeletonImage(model.active, url = model.getBrandName())
        brandImage.setSkeletonImage(model.active, imageRes = model.getBrandCode())
        availabilityButton.setTextOrEmpty(model.active, availabilityButton.context
            .getString(R.string.xpass_search_services_availability_title))
        // The click handler is attached only when model.active is false.
        if (!model.active) {
            availabilityButton.setOnClickListener {
                listener.onServiceClick(model)
            }
        } else {
            // Holders are recycled, so the handler must be cleared here; otherwise a row bound
            // earlier to another model would keep reporting that old model to onServiceClick.
            availabilityButton.setOnClickListener(null)
        }
    }

}
