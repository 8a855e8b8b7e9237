/*
 * A form field view: a ConstraintLayout that inflates a title label, a TextInputLayout and its
 * TextInputEditText, all configured from an InputType state. The constructor reads the state and
 * the title flag from XML attributes, then setupEditText sets the keyboard type and hint and
 * creates the InputViewHandler that every later public call relies on. setInputViewState switches
 * the state and keeps the handler in sync, setupViews applies styling and the Done action when the
 * owner calls it, and the promo methods switch the field between applied, failed and reset looks.
 */
package com.cyvator.xpass.views.input

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.cyvator.binding2.InputLayoutBinding
import com.cyvator.cyclebar.R
import com.cyvator.extensions.setTextAppearanceCompat
import com.cyvator.xpass.common.CommonLabel
import com.cyvator.xpass.extensions.KeyboardUtils
import com.cyvator.xpass.extensions.pxToDpFloat
import com.cyvator.xpass.extensions.setMargins

class XpassInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this view makes the inflated label, layout and field its children.
     */
    private val binding = InputLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    private val editText: TextInputEditText
        get() = binding.editText

    private val titleLabel: CommonLabel
        get() = binding.titleLabel

    private val inputLayout: TextInputLayout
        get() = binding.inputLayout

    /**
     * Assigned in setupEditText during init, so the public methods can use it.
     */
    private lateinit var mInputViewHandler : InputViewHandler

    private lateinit var mState: InputType
    /**
     * Affects only setInputViewState, the one place that writes the title label.
     */
    private var showTitle: Boolean

    var text: String
        get() = editText.text.toString()
        set(value) {
            editText.setText(value)
        }

    init {
        // Copies this view's id onto the inner field.
        editText.id = this.id

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.XpassInputView)

        val defaultState = InputType.CARD_NUMBER
        // The attribute's integer is taken as an ordinal of InputType, so its values must follow
        // the order of the constants; -1 when unset gives CARD_NUMBER.
        mState = typedArray.getInt(0, -1).let { index ->
            if (index >= 0) InputType.values()[index] else defaultState
        }

        showTitle = typedArray.getBoolean(1, true)

        setupEditText()

        // The typed array is released only after every attribute has been read.
        typedArray.recycle()
    }

    private fun setupEditText() {
        editText.apply {
            val inputType = mState.getInputTypes().first()
            setInputType(inputType)
            // Type 0 is TYPE_NULL, so the field then cannot gain focus by touch.
            if (inputType == 0) {
                isFocusableInTouchMode = false
            }
            // The hint is the layout's (the field stands inside it), so a later state's hint replaces it.
            inputLayout.hint = this@XpassInputView.context.getString(mState.getPlaceholder())

            mInputViewHandler = InputViewHandler(this, mState)

            // Losing focus triggers validation of the current text.
            setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    mInputViewHandler.validateInput(this@XpassInputView.text)
                }
            }
        }
    }

    fun setInputViewListener(inputViewListener: InputViewListener) {
        mInputViewHandler.listener = inputViewListener
    }

    /**
     * mState and the handler's type must change together; unlike setupEditText, this also turns
     * touch focus back on for a non-zero type.
     */
    fun setInputViewState(newState: InputType) {
        mState = newState
        mInputViewHandler.inputType = newState
        val inputType = newState.getInputTypes().first()
        editText.inputType = inputType
        editText.isFocusableInTouchMode = inputType != 0
        inputLayout.hint = context.getString(newState.getPlaceholder())
        if (showTitle) {
            titleLabel.text = context.getString(newState.getPlaceholder())
        }
    }

    /**
     * Takes a string resource id, such as one from getErrorMessage.
     */
    fun showError(message: Int) {
        inputLayout.error = context.getString(message)
    }

    fun clearError() {
        if (inputLayout.error != null) {
            inputLayout.error = null
        }
    }

    fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(editText)
    }

    /**
     * Not called from init, so margins, box outline, title style and the Done action apply only
     * after the owner calls this.
     */
    fun setupViews() {

        val horizontalInputPadding = context.resources.getDimension(R.dimen.keyline_1)
        inputLayout.setMargins(horizontalInputPadding.pxToDpFloat(), null, horizontalInputPadding.pxToDpFloat(), null)

        inputLayout.apply {

            // Zero width in both states hides the box outline.
            boxStrokeWidth = 0
            boxStrokeWidthFocused = 0

        }

        titleLabel.apply {
            setTextAppearanceCompat(R.style.Text_Title)
            setTextColorRes(R.color.black)
        }

        editText.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE

            setPadding(0, context.resources.getDimensionPixelSize(R.dimen.keyline_1), 0, 0)

            // Done hides the keyboard and clears focus, which fires the focus listener and so
            // validates the text; other actions return false for default handling.
            setOnEditorActionListener { v, actionId, event ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        KeyboardUtils.hideKeyboard(editText)
                        v.clearFocus()
                        return@setOnEditorActionListener true
                    }
                    else -> return@setOnEditorActionListener false
                }
            }
        }

    }

    fun resetPromoState() {
        // Sets the error to an empty string rather than null and removes the end icon.
        inputLayout.error = ""
        inputLayout.endIconMode = END_ICON_NONE
    }

    /**
     * Success shows helper text and a close icon and disables the field; failure only shows an
     * error and leaves the field editable.
     */
    fun setPromoApplied(success: Boolean = true, callback: (() -> Unit)? = null) {
        if (success) {
            inputLayout.helperText = inputLayout.context.getString(R.string.purchase_promo_code_applied)

            inputLayout.endIconMode = END_ICON_CUSTOM

            inputLayout.endIconDrawable = ResourcesCompat.getDrawable(
                    inputLayout.context.resources,
                    R.drawable.ic_close_filled,
                    inputLayout.context.theme
            )

            editText.isEnabled = false

            // Clearing the applied code re-enables the input
            inputLayout.setEndIconOnClickListener {
                // Clears through the text property, then restores the editable, icon-less state
                // before running callback.
                text = ""
                editText.isEnabled = true
                inputLayout.helperText = ""
                inputLayout.endIconMode = END_ICON_NONE
                callback?.invoke()
            }

        } else {
            inputLayout.error = context.resources.getString(R.string.purchase_promo_code_error)
        }
    }

}
