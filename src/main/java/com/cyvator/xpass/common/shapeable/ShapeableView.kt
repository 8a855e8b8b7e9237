package com.cyvator.xpass.common.shapeable

import com.google.android.material.shape.ShapeAppearanceModel

/**
 * A view whose outline (corner radius) is kept by its [shapeableHandler].
 */
interface ShapeableView<T> {
    val shapeableHandler: ShapeableHandler<T>

    /** Rounds every corner to [cornerRadius] pixels. */
    fun updateShape(cornerRadius: Int) {
        shapeableHandler.shapeAppearanceModel =
            ShapeAppearanceModel.builder().setAllCornerSizes(cornerRadius.toFloat()).build()
    }
}
