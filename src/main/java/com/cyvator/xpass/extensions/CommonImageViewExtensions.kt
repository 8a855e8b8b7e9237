/*
 * Fills a CommonImageView from a URL through Glide, with one placeholder drawable shown while
 * loading and on failure. It can also clear the view to a tinted blank skeleton.
 */
package com.cyvator.xpass.extensions

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyvator.cyclebar.R
import com.cyvator.xpass.common.CommonImageView

fun CommonImageView.loadImage(url: String) {
    Glide.with(context)
        .load(url)
        .centerCrop()
        .apply(
            RequestOptions().apply {
                placeholder(R.drawable.ic_img_placeholder)
                error(R.drawable.ic_img_placeholder)
            }
        )
        .into(this)
}

fun CommonImageView.setSkeletonImage(
    isSkeleton: Boolean = false,
    tint: Int = R.color.xpass_greyLight,
    imageRes: Int? = null,
    url: String? = null
) {
    if (isSkeleton) {
        // The image is cleared before the tint is applied, so no previous picture remains under
        // the skeleton tint.
        setImageResource(android.R.color.transparent)
        applyTint(tint)
    } else {
        // setImageResource returns Unit, never null, so url is used only when imageRes is null. If
        // both are null, the view keeps its current image.
        imageRes?.let {
            setImageResource(it)
        } ?: url?.let {
            loadImage(it)
        }
    }
}
