/*
 * A shapeable image view that can repaint its background as a tinted, stroked drawable following
 * its current shape appearance. It exposes itself to ShapeableView through a handler lambda that
 * returns this view.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.shapeable.ShapeableHandler
import com.cyvator.xpass.common.shapeable.ShapeableView

class CommonImageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyleAttr: Int = 0 ): ShapeableImageView(context, attrs, defaultStyleAttr), ShapeableView<CommonImageView> {

    /**
     * Holds color resource IDs rather than resolved colors; they are resolved through
     * ContextCompat only when applyTint builds the drawable.
     */
    private var tintColor: Int = R.color.transparent
    private var strokeWidth: Int = 0
    private var strokeColor: Int = R.color.transparent

    override val shapeableHandler: ShapeableHandler<CommonImageView> = ShapeableHandler<CommonImageView> { this }

    /**
     * Builds a new MaterialShapeDrawable from the current shapeAppearanceModel on each call, so
     * call it again after a shape change for the background to follow; within this class the
     * stroke stays at width 0 with a transparent color.
     */
    fun applyTint(maskTintColor: Int) {
        tintColor = maskTintColor
        val shapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        shapeDrawable.setStroke(strokeWidth.toFloat(), ContextCompat.getColor(context, strokeColor))
        shapeDrawable.setTint(ContextCompat.getColor(context, tintColor))
        ViewCompat.setBackground(this, shapeDrawable)
    }
}
