/*
 * An image button that shows one of two drawables depending on its checked flag, with both
 * drawables and the starting state read from XML attributes. The checked setter redraws at once,
 * and the init block loads the attributes and then redraws again once the image IDs are known.
 */
package com.cyvator.xpass.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.shapeable.ShapeableHandler
import com.cyvator.xpass.common.shapeable.ShapeableView

class CommonStateButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : AppCompatImageButton(context, attrs, defStyleAttr), ShapeableView<CommonStateButton> {

    override val shapeableHandler: ShapeableHandler<CommonStateButton> = ShapeableHandler<CommonStateButton> { this }

    private var checkedImageRes: Int = 0
    private var uncheckedImageRes: Int = 0
    var checked: Boolean = false
        set(value) {
            field = value
            updateImage()
        }

    init {
        // Runs before the state attributes are read; shapeableHandler is already set because its
        // initializer comes before this block.
        shapeableHandler.initAttributes(attrs)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonStateButton, 0, 0)
        // Setting checked here already calls updateImage while both image IDs are still 0, which
        // is why updateImage is called again once they are read.
        checked = typedArray.getBoolean(1, false)
        checkedImageRes = typedArray.getResourceId(0, 0)
        uncheckedImageRes = typedArray.getResourceId(2, 0)
        updateImage()
        // The TypedArray is recycled only after every value has been read from it.
        typedArray.recycle()
    }

    private fun updateImage() {
        setImageResource(if (checked) checkedImageRes else uncheckedImageRes)
    }

    companion object

}
