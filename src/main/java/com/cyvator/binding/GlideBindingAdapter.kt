/*
 * Builds Glide image requests from binding attributes using the RequestManager passed to the
 * constructor. The adapters are instance methods, so data binding has to reach this class through
 * a binding component. Each call gathers placeholder, error and transformation settings into one
 * RequestOptions, applies it to the main request and to any thumbnail or error request, and loads
 * the result into the ImageView.
 */
package com.cyvator.binding

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.BindingAdapter
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

/**
 * Glide extensions for use in databinding.
 */
class GlideBindingAdapter(private val requestManager: RequestManager) {
    @BindingAdapter(
            value = ["src",
                "placeholderDrawable",
                "placeholderImage",
                "error",
                "errorDrawable",
                "thumbnailRadius",
                "cornerRadius",
                "circleCrop",
                "centerCrop",
                "crossFade",
                "requestListener"],
            requireAll = false
    )
    /**
     * With requireAll=false, unset attributes arrive as Java defaults (null, 0, 0f or false), so 0
     * and 0f below mean the feature is off.
     */
    fun ImageView.setImageUrl(
        src: String?,
        placeholderDrawable: Drawable?,
        placeholderImage: Int,
        error: Int?,
        errorDrawable: Drawable?,
        thumbnailRadius: Float,
        cornerRadius: Float,
        circleCrop: Boolean,
        centerCrop: Boolean,
        crossFade: Boolean,
        requestListener: RequestListener<Drawable>?
    ) {
        var builder = requestManager.load(src)
        val transformations: List<Transformation<Bitmap>> = mutableListOf()
        var requestOptions: RequestOptions = RequestOptions()
        placeholderDrawable?.let { requestOptions.placeholder(it) }
        errorDrawable?.let { requestOptions.error(it) }
        // Transformations run in the order added: center crop, circle crop, rounded corners, then
        // blur. For example centerCrop with cornerRadius 8.6 crops to the view's bounds, then
        // rounds the corners by 8 pixels, since radii are truncated by toInt.
        if (centerCrop) (transformations as MutableList<Transformation<Bitmap>>).add(CenterCrop())
        if (circleCrop) (transformations as MutableList<Transformation<Bitmap>>).add(CircleCrop())
        if (cornerRadius > 0f) (transformations as MutableList<Transformation<Bitmap>>).add(RoundedCorners(cornerRadius.toInt()))
        if (thumbnailRadius > 0f) (transformations as MutableList<Transformation<Bitmap>>).add(jp.wasabeef.glide.transformations.BlurTransformation(thumbnailRadius.toInt()))
        // transform is called only when at least one transformation was requested.
        if (transformations.size > 0) {
            requestOptions = requestOptions.transform(*transformations.toTypedArray())
        }
        if (placeholderImage != 0) {
            // placeholderImage is loaded as a thumbnail request with the same options, so it is
            // shaped like the final image while the main request loads.
            builder = builder.thumbnail(requestManager.load(placeholderImage).apply(requestOptions))
        }
        // The error resource becomes a fallback request, shaped by the same options.
        if (error != null) builder = builder.error(requestManager.load(error).apply(requestOptions))
        if (crossFade) builder = builder.transition(withCrossFade())
        builder.apply(requestOptions).into(this)
    }

    @BindingAdapter(value = ["drawableImage"])
    fun ImageView.setImageDrawableCompat(drawableId: Int) {
        // AppCompatResources can also inflate vector drawables on older API levels.
        val drawable = AppCompatResources.getDrawable(this.context, drawableId)
        this.setImageDrawable(drawable)
    }

    @BindingAdapter(
            value = ["src",
                "reset",
                "cornerRadius",
                "circleCrop"],
            requireAll = false
    )
    /**
     * Shares the src, cornerRadius and circleCrop attribute names with setImageUrl but takes src
     * as an Int resource id. Here the order is center crop, rounded corners, then circle crop.
     */
    fun ImageView.setImageResources(
        src: Int,
        reset: Boolean,
        cornerRadius: Float,
        circleCrop: Boolean
    ) {
        val builder = requestManager.load(src)
        val requestOptions: RequestOptions = RequestOptions()
        if (reset) requestOptions.centerCrop()
        val transformations: MutableList<Transformation<Bitmap>> = mutableListOf()
        if (reset) transformations.add(CenterCrop())
        if (cornerRadius > 0f) transformations.add(RoundedCorners(cornerRadius.toInt()))
        if (circleCrop) transformations.add(CircleCrop())
        requestOptions.transform(*transformations.toTypedArray())
        builder.apply(requestOptions).into(this)
    }
}
