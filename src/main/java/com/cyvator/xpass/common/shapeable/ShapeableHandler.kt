package com.cyvator.xpass.common.shapeable

import android.util.AttributeSet
import android.view.View
import com.cyvator.cyclebar.R
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * Keeps the shape of the view that [viewProvider] returns: the corner radius comes from the
 * layout's cornerRadius attribute and is drawn as a rounded background.
 */
class ShapeableHandler<T>(private val viewProvider: () -> T) {

    var shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel()
        set(value) {
            field = value
            val view = viewProvider() as? View ?: return
            // A ShapeableImageView draws its own outline; other views get a shaped background.
            if (view is ShapeableImageView) {
                view.shapeAppearanceModel = value
                return
            }
            view.background = MaterialShapeDrawable(value).apply {
                (view.background as? MaterialShapeDrawable)?.fillColor?.let { fillColor = it }
            }
        }

    fun initAttributes(attrs: AttributeSet?) {
        val view = viewProvider() as? View ?: return
        val typedArray = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeableView)
        val radius = typedArray.getDimension(R.styleable.ShapeableView_cornerRadius, 0f)
        typedArray.recycle()
        if (radius > 0f) {
            shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build()
        }
    }
}
