/*
 * A ConstraintLayout that inflates a fixed layout holding a title, a TextInputLayout and a side
 * button. It configures these from XML attributes and reroutes EditText children into the input
 * layout, so callers reach the field through inputLayout or editText.
 */
package com.cyvator.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.cyvator.cyclebar.R
import com.cyvator.extensions.layoutInflater

class XpoInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These lazy lookups resolve on first use, which is inside init after the inflate call, so the
     * ids already exist.
     */
    private val titleTextView by lazy { findViewById<TextView>(R.id.title_text_view) }

    val inputLayout by lazy { findViewById<TextInputLayout>(R.id.text_input) }

    val sideButton by lazy { findViewById<MaterialButton>(R.id.side_button) }

    /**
     * Reads through to inputLayout, so it reflects whatever EditText that layout currently holds.
     */
    val editText get() = inputLayout.editText

    init {
        layoutInflater.inflate(R.layout.widget_xpo_input_layout, this, true)

        // Attribute indices within the XpoInputLayout styleable
        context.obtainStyledAttributes(attrs, R.styleable.XpoInputLayout, defStyleAttr, 0)?.apply {
            // Missing string attributes become empty text rather than null.
            titleTextView.text = getString(4) ?: ""
            inputLayout.isPasswordVisibilityToggleEnabled = getBoolean(0, false)
            sideButton.text = getString(3) ?: ""
            // A missing drawable attribute leaves the button without an icon.
            sideButton.icon = getDrawable(2)
            sideButton.isClickable = getBoolean(1, false)
            recycle()
        }
    }

    fun setSideButtonText(buttonText: String) {
        sideButton.text = buttonText
    }

    /**
     * An EditText child goes into inputLayout instead of this layout, and every other view is
     * added here as usual.
     */
    override fun addView(child: View) {
        when (child is EditText) {
            true -> inputLayout.addView(child)
            false -> super.addView(child)
        }
    }

    /**
     * The params given with an EditText are not passed on, so inputLayout adds it with its own
     * defaults.
     */
    override fun addView(child: View, params: ViewGroup.LayoutParams) {
        when (child is EditText) {
            true -> inputLayout.addView(child)
            false -> super.addView(child, params)
        }
    }
}
