package com.cyvator.extensions

import android.widget.Button
import androidx.annotation.StyleRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.cyvator.cyclebar.R
import com.cyvator.widget.ShapedButton
import com.cyvator.widget.SlantedButtonConfiguration

/**
 * Applies style attributes to [Button]s and [MaterialButton]s.
 *
 * Note that while this style function is defined on [Button], for use with [MaterialButton]
 * additional styling will be made to apply attributes specific to [MaterialButton]s.
 *
 * @param styleResId a style resource id, for a button style
 */
fun Button.setStyle(@StyleRes styleResId: Int) {
    // The literal indices 0 to 4 must match positions in the R.styleable.XpoButton array.
    val a = context.obtainStyledAttributes(styleResId, R.styleable.XpoButton)
    // TypedArray returns null for an attribute the style omits, so the tint and colors are cleared
    // rather than kept.
    setBackgroundTintList(a.getColorStateList(1))
    setTextColor(a.getColorStateList(0))
    (this as? MaterialButton)?.run {
        // A missing stroke width falls back to 0.
        strokeWidth = a.getDimension(4, 0f).toInt()
        strokeColor = a.getColorStateList(3)
        rippleColor = a.getColorStateList(2)
    }
    // Recycled only after the last read, since a recycled TypedArray must not be read.
    a.recycle()
}

/**
 * Applies a style to [ShapedButton]s.
 *
 * The shape configuration is read from [R.styleable.MaterialButton] attributes through
 * [SlantedButtonConfiguration]; the text color is taken from the [R.styleable.XpoButton]
 * attributes, as in [Button.setStyle].
 *
 * @param styleResId a style resource id, for a xpo button style
 */
fun ShapedButton.setStyle(@StyleRes styleResId: Int) {
    // Shape and text color come from different styleables, so two arrays are obtained, each
    // recycled after use.
    val a = context.obtainStyledAttributes(styleResId, R.styleable.MaterialButton)
    setConfiguration(SlantedButtonConfiguration.fromAttributes(context, a))
    a.recycle()

    // also apply the text color from the button style
    val b = context.obtainStyledAttributes(styleResId, R.styleable.XpoButton)
    setTextColor(b.getColorStateList(0))
    b.recycle()
}

/**
 * Applies style attributes to [MaterialCardView].
 *
 * @param styleResId a style resource id, for a card style
 */
fun MaterialCardView.setStyle(@StyleRes styleResId: Int) {
    val a = context.obtainStyledAttributes(styleResId, R.styleable.XpoCard)
    setCardBackgroundColor(a.getColorStateList(0))
    setCardElevation(a.getDimension(2, 0f))
    setRadius(a.getDimension(1, 0f))
    setStrokeWidth(a.getDimension(4, 0f).toInt())
    // The card stroke color is read as a single color, and 0 (transparent) is used when it is
    // absent.
    setStrokeColor(a.getColor(3, 0))
    a.recycle()
}
