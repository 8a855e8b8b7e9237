/*
 * Holds the insets, stroke and colours that a slanted button shape is drawn from, built from
 * MaterialButton styleable attributes. fromAttributes reads insets and stroke width as pixels that
 * default to 0. It resolves the tint, stroke and ripple colours through resolveColorStateList, and
 * the ripple falls back to gray when the attribute is absent. backgroundTintMode is never read
 * from attributes, so it keeps SRC_IN unless it is set afterwards. The caller passes in the
 * TypedArray, and it is not recycled here.
 */
package com.cyvator.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.PorterDuff
import com.cyvator.cyclebar.R
import com.cyvator.extensions.getColorStateListCompat

/**
 * backgroundTintMode and backgroundTint are var, so they can change after construction. Because
 * this is a data class, they also take part in equals and hashCode.
 */
internal data class SlantedButtonConfiguration(
    val insetLeft: Int = 0,
    val insetRight: Int = 0,
    val insetTop: Int = 0,
    val insetBottom: Int = 0,
    var backgroundTintMode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN,
    var backgroundTint: ColorStateList? = null,
    val strokeWidth: Int = 0,
    val strokeColor: ColorStateList? = null,
    val rippleColor: ColorStateList = ColorStateList.valueOf(Color.GRAY)
) {
    companion object {
        fun fromAttributes(context: Context, attributes: TypedArray): SlantedButtonConfiguration {
            // getDimensionPixelOffset truncates, while strokeWidth below uses
            // getDimensionPixelSize, which rounds and keeps any nonzero value at least 1 px. A 1.6
            // px dimension becomes an inset of 1 but a stroke of 2.
            val insetLeft = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetLeft, 0)
            val insetRight = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetRight, 0)
            val insetTop = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetTop, 0)
            val insetBottom = attributes.getDimensionPixelOffset(R.styleable.MaterialButton_android_insetBottom, 0)

            val backgroundTint = attributes.resolveColorStateList(context, R.styleable.MaterialButton_backgroundTint)
            val strokeWidth = attributes.getDimensionPixelSize(R.styleable.MaterialButton_strokeWidth, 0)
            val strokeColor = attributes.resolveColorStateList(context, R.styleable.MaterialButton_strokeColor)
            // resolveColorStateList returns null for an undefined attribute, which is what
            // triggers the gray default.
            val rippleColor = attributes.resolveColorStateList(context, R.styleable.MaterialButton_rippleColor)
                ?: ColorStateList.valueOf(Color.GRAY)

            return SlantedButtonConfiguration(
                insetLeft = insetLeft,
                insetRight = insetRight,
                insetTop = insetTop,
                insetBottom = insetBottom,
                backgroundTint = backgroundTint,
                strokeWidth = strokeWidth,
                strokeColor = strokeColor,
                rippleColor = rippleColor
            )
        }

        /**
         * First tries the attribute as a resource id resolved through the context. If the
         * attribute is missing, is not a reference (id 0), or that lookup gives null, it falls
         * back to TypedArray.getColorStateList, which wraps a plain colour value and returns null
         * for an undefined attribute.
         */
        private fun TypedArray.resolveColorStateList(context: Context, index: Int): ColorStateList? {
            if (hasValue(index)) {
                val id = getResourceId(index, 0)
                if (id != 0) {
                    val csl = context.getColorStateListCompat(id)
                    if (csl != null) {
                        return csl
                    }
                }
            }

            return getColorStateList(index)
        }
    }
}
