/*
 * Binds one class row of the schedule list from an XpassClassModel. Every text and image setter
 * receives the model's open flag along with its value. The same flag decides whether the book
 * button and the whole row get click listeners that call ScheduleListener. Placeholder backgrounds
 * are sized in dp converted to pixels before any content is set.
 */
package com.cyvator.xpass.screens.schedule2

import android.view.View
import android.widget.Button
import com.cyvator.cyclebar.R
import com.cyvator.extensions.setStyle
import com.cyvator.xpass.extensions.dpToPxInt
import com.cyvator.xpass.extensions.setSkeletonImage
import com.cyvator.xpass.extensions.setTextOrEmpty
import com.cyvator.xpass.common.BaseViewHolder
import com.cyvator.xpass.common.CommonImageView
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.common.DebouncedClickListener
import com.cyvator.xpass.models.common.XpassClassModel

class ScheduleClassViewHolder(view: View): BaseViewHolder(view) {
    private val bookButton: Button = view.findViewById(R.id.btnBook)
    private val titleLabel: CommonLabel = view.findViewById(R.id.lblTitle)
    private val secondaryNameLabel: CommonLabel = view.findViewById(R.id.lblSecondaryClassName)
    private val subtitleLabel: CommonLabel = view.findViewById(R.id.lblSubtitle)
    private val infoLabel: CommonLabel = view.findViewById(R.id.lblInfo)
    private val brandIcon: CommonImageView = view.findViewById(R.id.imgBrandIcon)
    private val pointCountLabel: CommonLabel = view.findViewById(R.id.lblPointCount)

    fun bind(model: XpassClassModel, listener: ScheduleListener) = model.run{
        // Each label gets a fixed placeholder background, given as width then height. For example,
        // the title gets 100 by 15 dp converted to pixels.
        titleLabel.showBackground(100.dpToPxInt(), 15.dpToPxInt())
        subtitleLabel.showBackground(180.dpToPxInt(), 10.dpToPxInt())
        infoLabel.showBackground(120.dpToPxInt(), 10.dpToPxInt())
        pointCountLabel.showBackground(80.dpToPxInt(), 10.dpToPxInt())
        secondaryNameLabel.showBackground(80.dpToPxInt(), 10.dpToPxInt())

        brandIcon.setSkeletonImage(open, imageRes = getBrandCount())
        titleLabel.setText(open, title)
        subtitleLabel.setText(open, getSummary())
        infoLabel.setText(open, getSubtitle())
        pointCountLabel.setText(open, getPriceLabel())
        secondaryNameLabel.setText(open, instructor.name)

        brandIcon.setSkeletonImage(open, imageRes = getBrandCount())
        // The button text resource and the button style applied below both come from
        // getStatusType(), so a status change updates the button's label and look together.
        val buttonText = bookButton.context.getString(getStatusType().buttonTextRes)
        bookButton.setTextOrEmpty(open, buttonText)
        // No listener is attached when open is true, and one left by an earlier bind of this
        // recycled holder is cleared.
        if (!open) {
            bookButton.setOnClickListener(DebouncedClickListener(
                500L,
                scope = scopeOf()
            ) {
                listener.onBookClicked(model)
            })
        } else {
            bookButton.setOnClickListener(null)
        }
        bookButton.setStyle(getStatusType().buttonStyleRes)
        if (!open) {
            // The row click follows the same rule as the book button: a debounced listener with
            // scopeOf() when open is false, and null otherwise, so a recycled holder drops
            // listeners left by its earlier bind.
            itemView.setOnClickListener(DebouncedClickListener(
                500L,
                scope = scopeOf()
            ) {
                listener.onClassClicked(model)
            })
        } else {
            itemView.setOnClickListener(null)
        }
    }

}
