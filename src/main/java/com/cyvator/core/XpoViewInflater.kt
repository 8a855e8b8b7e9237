/*
 * Replaces the Material button creation so that a button whose SlantedButton attribute is true
 * becomes a ShapedButton. The attribute is read with materialButtonStyle as the default style.
 * Every other button gets the normal Material button.
 */
package com.cyvator.core

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.theme.MaterialComponentsViewInflater
import com.cyvator.cyclebar.R
import com.cyvator.widget.ShapedButton

class XpoViewInflater : MaterialComponentsViewInflater() {

  override fun createButton(context: Context, attrs: AttributeSet): AppCompatButton {
    val styledAttrs = context.obtainStyledAttributes(
        attrs, R.styleable.SlantedButton, R.attr.materialButtonStyle, 0)
    // Index 0 is the first attribute of the SlantedButton styleable, defaulting to false; the
    // array is recycled before the choice is made.
    val slanted = styledAttrs.getBoolean(0, false)
    styledAttrs.recycle()
    return if (slanted) ShapedButton(context, attrs) else super.createButton(context, attrs)
  }
}
