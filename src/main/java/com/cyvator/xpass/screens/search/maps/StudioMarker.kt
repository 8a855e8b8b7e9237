/*
 * Builds a Google Maps marker for one studio, placed at the given coordinates and titled with the
 * studio name. The pin icon starts from a layered drawable. Its icon layer is swapped for the
 * brand's pin image and its background layer for the studio's status drawable. The result is
 * rendered into a bitmap.
 */
package com.cyvator.xpass.screens.search.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.cyvator.cyclebar.R
import com.cyvator.xpass.models.common.XpassStudioModel

class StudioMarker(private var coordinates: LatLng, private var studio: XpassStudioModel) {
    fun createMarkerOptions(context: Context): MarkerOptions {
        val pinIcon = createPinIcon(context)
        return MarkerOptions()
            .position(coordinates)
            .title(studio.name)
            .icon(pinIcon)
    }

    private fun createPinIcon(context: Context): BitmapDescriptor {
        // The cast throws if img_branded_map_pin is not a layer-list, and setDrawableByLayerId
        // replaces only layers whose ids exist in it.
        val layerDrawable = ContextCompat.getDrawable(context, R.drawable.img_branded_map_pin) as LayerDrawable
        val brandIcon = ContextCompat.getDrawable(context, studio.brand.brand.mapPinRes)
        val backgroundIcon = ContextCompat.getDrawable(context, studio.status.drawableRes)
        layerDrawable.setDrawableByLayerId(R.id.branded_map_pin_icon, brandIcon)
        layerDrawable.setDrawableByLayerId(R.id.branded_map_pin_background, backgroundIcon)
        return layerDrawable.createBitmapDescriptor()
    }

    private fun Drawable.createBitmapDescriptor(): BitmapDescriptor {
        val canvas = Canvas()
        // Bitmap.createBitmap throws if the intrinsic width or height is zero or negative, as it
        // is for a drawable with no intrinsic size.
        val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
        canvas.setBitmap(bitmap)
        // The bounds must match the bitmap size so that draw fills the bitmap exactly.
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}
