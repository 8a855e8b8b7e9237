/*
 * A heads-up view that inflates its layout straight into itself and toggles that layout's
 * container between shown and removed. setVisible routes a flag to show or hide, and both act only
 * on the container view.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.cyvator.binding2.HudLayoutBinding

class CommonHudView(context: Context, attrs: AttributeSet?) : CommonView(context, attrs) {
    private val viewBinding = HudLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    fun setVisible(value: Boolean) {
        if (value) {
            show()
        } else {
            hide()
        }
    }

    /**
     * GONE in hide, rather than INVISIBLE, lets the container drop out of layout so it takes no
     * space while hidden.
     */
    fun show() {
        viewBinding.containerView.visibility = View.VISIBLE
    }

    fun hide() {
        viewBinding.containerView.visibility = View.GONE
    }
}
