/*
 * Builds the button's background from a SlantedButtonConfiguration read from MaterialButton
 * attributes. The background is a RippleDrawable that wraps a two-layer LayerDrawable: the filled
 * surface shape is layer 0 and the stroke outline is layer 1, and both use SlantedButtonShape. The
 * init block reads the configuration, installs the background, and then adds the configuration's
 * insets to the existing padding. The tint overrides write to the configuration and reach back
 * into layer 0 through getLayerShapeDrawable, so they depend on that layer order.
 */
package com.cyvator.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.util.AttributeSet
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatButton
import com.cyvator.cyclebar.R

class ShapedButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialButtonStyle
) : AppCompatButton(context, attributeSet, defStyleAttr) {

    /**
     * This is declared above the init block so that it is assigned before obtainStyledAttributes
     * uses it, because Kotlin runs initializers in source order.
     */
    @StyleRes
    private val DEFAULT_STYLE = R.style.Widget_MaterialComponents_Button

    /**
     * The tint overrides check isInitialized, so a call that arrives before setConfiguration is
     * ignored instead of throwing.
     */
    private lateinit var configuration: SlantedButtonConfiguration

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.MaterialButton, defStyleAttr, DEFAULT_STYLE)
        // A null result from fromAttributes falls back to a default configuration.
        val configuration =
            SlantedButtonConfiguration.fromAttributes(
                context,
                typedArray
            ) ?: SlantedButtonConfiguration()
        typedArray.recycle()
        // Padding is read before setConfiguration replaces the background, because a new
        // background can change the view's padding. The insets are added to these saved values;
        // for example, a start padding of 16 plus an insetLeft of 4 gives 20.
        val startPadding = paddingStart
        val topPadding = paddingTop
        val endPadding = paddingEnd
        val bottomPadding = paddingBottom
        setConfiguration(configuration)
        setPaddingRelative(
            startPadding + configuration.insetLeft,
            topPadding + configuration.insetTop,
            endPadding + configuration.insetRight,
            bottomPadding + configuration.insetBottom
        )
    }

    internal fun setConfiguration(configuration: SlantedButtonConfiguration) {
        this.configuration = configuration
        // Each call rebuilds every layer from the configuration, so tints stored by the overrides
        // below carry over into the new background.
        background = createBackground()
    }

    private fun createBackground(): Drawable {
        val strokeShapeDrawable = ShapeDrawable()
        strokeShapeDrawable.shape =
            SlantedButtonShape(
                configuration = configuration,
                paintStyle = Paint.Style.STROKE
            )
        // The stroke is tinted only from the configuration; neither tint override touches this
        // layer.
        strokeShapeDrawable.setTintList(configuration.strokeColor)

        val surfaceShapeDrawable = ShapeDrawable()
        surfaceShapeDrawable.shape = SlantedButtonShape(configuration = configuration)
        surfaceShapeDrawable.setTintList(configuration.backgroundTint)
        surfaceShapeDrawable.setTintMode(configuration.backgroundTintMode)
        // The surface layer is drawn first, under the stroke, and getSurfaceShapeDrawable relies
        // on it being at index 0.
        val layerDrawable = LayerDrawable(arrayOf(surfaceShapeDrawable, strokeShapeDrawable))
        return RippleDrawable(
            configuration.rippleColor,
            layerDrawable,
            null
        )
    }

    override fun setBackgroundTintList(list: ColorStateList?) {
        if (::configuration.isInitialized) {
            configuration.backgroundTint = list
            getSurfaceShapeDrawable()?.setTintList(list)
        }
    }

    override fun setBackgroundTintMode(mode: PorterDuff.Mode?) {
        if (::configuration.isInitialized) {
            // A null mode is stored as SRC_IN.
            configuration.backgroundTintMode = mode ?: PorterDuff.Mode.SRC_IN
            getSurfaceShapeDrawable()?.setTintMode(configuration.backgroundTintMode)
        }
    }

    private fun getSurfaceShapeDrawable(): ShapeDrawable? {
        return getLayerShapeDrawable(0)
    }

    private fun getStrokeShapeDrawable(): ShapeDrawable? {
        return getLayerShapeDrawable(1)
    }

    private fun getLayerShapeDrawable(index: Int): ShapeDrawable? {
        // This returns null when the background is not this RippleDrawable/LayerDrawable structure
        // or has too few layers; the setters then only update the configuration.
        return (background as? RippleDrawable)?.getDrawable(0)
            ?.let { it as? LayerDrawable }
            ?.takeIf { it.numberOfLayers > index }
            ?.getDrawable(index)
            ?.let { it as? ShapeDrawable }
    }
}
