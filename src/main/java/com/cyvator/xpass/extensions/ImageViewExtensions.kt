/*
 * Loads URLs into any ImageView with the same Glide request used for CommonImageView, and tints an
 * ImageView from a color resource.
 */
package com.cyvator.xpass.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.cyvator.cyclebar.R

fun ImageView.loadImage(url: String) {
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

/**
 * The context is used only to resolve the color resource. The color becomes a single-state tint
 * list, so every view state shows it.
 */
fun ImageView.setTint(context: Context, @ColorRes color: Int) {
    val tintColor = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    ImageViewCompat.setImageTintList(this, tintColor)
}
