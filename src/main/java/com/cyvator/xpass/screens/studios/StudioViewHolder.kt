/*
 * Fills one studio row from an XpassStudioModel: brand name as title, studio name as subtitle,
 * brand icon, distance and a view button. Each text and image setter takes model.visible as its
 * first argument, and the same flag decides whether the button carries a click handler.
 * StudiosAdapter supplies addDivider, which controls only the line under the row.
 */
package com.cyvator.xpass.screens.studios

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.extensions.setSkeletonImage
import com.cyvator.xpass.extensions.setTextOrEmpty
import com.cyvator.xpass.models.common.XpassStudioModel

/**
 * Recycler view holder that displays a single studio row.
 */
class StudioViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Views are looked up once per holder and reused across every bind.
     */
    private val titleLabel = view.findViewById<CommonLabel>(R.id.lblTitle)
    private val subtitleLabel = view.findViewById<CommonLabel>(R.id.lblSubtitle)
    private val brandIcon = view.findViewById<CommonImageView>(R.id.imgBrandIcon)
    private val distanceLabel = view.findViewById<CommonLabel>(R.id.lblDistance)
    private val viewButton = view.findViewById<Button>(R.id.btnView)
    private val divider = view.findViewById<View>(R.id.vLine)

    fun bind(
        model: XpassStudioModel,
        listener: StudioListener,
        addDivider: Boolean,
    ) {
        // Background sizes in dp are applied on every bind before the content, whatever
        // model.visible is.
        titleLabel.showBackground(90.dpToPxInt(), 20.dpToPxInt())
        subtitleLabel.showBackground(60.dpToPxInt(), 15.dpToPxInt())
        distanceLabel.showBackground(90.dpToPxInt(), 15.dpToPxInt())

        titleLabel.setText(model.visible, model.brand.brand.displayName)
        subtitleLabel.setText(model.visible, model.name)
        brandIcon.setSkeletonImage(model.visible, imageRes = model.brand.brand.iconRes)
        // distanceFromLocation fills the format argument of the miles string.
        distanceLabel.setText(
            model.visible,
            distanceLabel.context.getString(
                R.string.xpass_studio_collection_view_miles,
                model.distanceFromLocation
            )
        )
        viewButton.setTextOrEmpty(
            model.visible,
            viewButton.context.getString(R.string.xpass_studio_collection_view_button)
        )

        // The click handler is only attached here when model.visible is false; taps within 500
        // ms of each other count once.
        if (!model.visible) {
            viewButton.setOnClickListener(DebouncedClickListener(500L, scope) {
                listener.onStudioClicked(model)
            })
        } else {
            // Clearing matters because holders are recycled: without it, a row rebound with
            // visible true would keep the previous model's handler and report the wrong studio.
            viewButton.setOnClickListener(null)
        }

        // StudiosAdapter passes false only for the last row of its list.
        divider.isVisible = addDivider
    }
}
