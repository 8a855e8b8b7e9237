/*
 * An AppCompatImageButton subclass whose click-listener override only forwards to the superclass,
 * so it behaves exactly like a plain AppCompat image button when clicked.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageButton

class CommonImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageButton(context, attrs, defStyleAttr) {
    override fun setOnClickListener(clickListener: View.OnClickListener?) {
        super.setOnClickListener(clickListener)
    }
}
