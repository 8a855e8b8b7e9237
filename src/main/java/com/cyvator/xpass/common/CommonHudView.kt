package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.cyvator.binding2.XpassLayoutHudBinding

internal class CommonHudView(context: Context, attrs: AttributeSet?) : CommonView(context, attrs) {
    /**
     * Inflated with attachToParent true, which makes the HUD layout a child of this view.
     */
    private val viewBinding = XpassLayoutHudBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVisible(value: Boolean) {
        if (value) {
            show()
        } else {
            hide()
        }
    }

    fun show() {
        viewBinding.viewMain.visibility = View.VISIBLE
    }

    fun hide() {
        // GONE rather than INVISIBLE, so the hidden HUD takes no layout space.
        viewBinding.viewMain.visibility = View.GONE
    }
}
