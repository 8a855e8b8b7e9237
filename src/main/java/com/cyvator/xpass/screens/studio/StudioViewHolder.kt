/*
 * Fills one studio row with the brand name, the studio name, the brand icon, the distance text and
 * a view button. Each field is set through a helper that takes model.visible, and the background
 * sizes are set first on every bind. The button's click handler depends on the same flag, so the
 * content and the clickability of a row change together.
 */
package com.cyvator.xpass.screens.studio

import com.cyvator.xpass.screens.studios.StudioListener
import android.view.View
import android.widget.Button
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.extensions.setSkeletonImage
import com.cyvator.xpass.extensions.setTextOrEmpty
import com.cyvator.xpass.models.common.XpassStudioModel

class StudioViewHolder(view: View) : BaseViewHolder(view) {
    private val title = view.findViewById<CommonLabel>(R.id.lblTitle)
    private val subtitle = view.findViewById<CommonLabel>(R.id.lblSubtitle)
    private val brandIcon = view.findViewById<CommonImageView>(R.id.imgBrandIcon)
    private val distance = view.findViewById<CommonLabel>(R.id.lblDistance)
    private val viewButton = view.findViewById<Button>(R.id.btnView)

    fun bind(model: XpassStudioModel, listener: StudioListener) {
        // Background sizes are given in dp and converted to pixels, so they scale with screen
        // density. Title and distance use 90 and the subtitle 60 for the first argument.
        title.showBackground(90.dpToPxInt(), 20.dpToPxInt())
        subtitle.showBackground(60.dpToPxInt(), 15.dpToPxInt())
        distance.showBackground(90.dpToPxInt(), 15.dpToPxInt())

        // Each field takes model.visible, so one flag switches every label, the icon and the
        // button together.
        title.setText(model.visible, model.brand.brand.displayName)
        subtitle.setText(model.visible, model.name)
        brandIcon.setSkeletonImage(model.visible, imageRes = model.brand.brand.iconRes)
        // The distance value is formatted into a string resource, so its wording and units come
        // from resources.
        distance.setText(model.visible, distance.context.getString(R.string.xpass_studio_collection_view_miles, model.distanceFromLocation))
        viewButton.setTextOrEmpty(model.visible, viewButton.context.getString(R.string.xpass_studio_collection_view_button))

        // Holders are recycled, so both branches must set the listener; otherwise a row could keep
        // a click handler from an earlier bind.
        if (!model.visible) {
            // Repeated taps within 500 ms are debounced, and the handler runs in the holder's
            // scope.
            viewButton.setOnClickListener(DebouncedClickListener(500L, scope) {
                listener.onStudioClicked(model)
            })
        } else {
            viewButton.setOnClickListener(null)
        }

    }
}
