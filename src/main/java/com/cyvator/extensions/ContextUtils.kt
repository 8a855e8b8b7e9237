/*
 * Kotlin extensions on Context that wrap colour and drawable lookups, typed system-service access
 * and a location permission check. They spare callers the compat calls and casts.
 */
package com.cyvator.extensions

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

fun Context.getColorCompat(@ColorRes id: Int) = ContextCompat.getColor(this, id)
/**
 * The non-null assertion makes a missing drawable throw here rather than hand null to the caller.
 */
fun Context.getDrawableCompat(@DrawableRes resId: Int) = ContextCompat.getDrawable(this, resId)!!
fun Context.getColorStateListCompat(@ColorRes id: Int) = AppCompatResources.getColorStateList(this, id)
/**
 * Each service getter casts the result of getSystemService with a plain cast, so a null or
 * unexpected result throws at the call.
 */
val Context.layoutInflater get() = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
fun Context.getAlarmManager() = getSystemService(Context.ALARM_SERVICE) as AlarmManager
fun Context.getLocationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager
fun Context.getNotificationManager() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/**
 * From API 23, fine location is checked at runtime. Below that, permissions are granted at install
 * time, so the function simply returns true.
 */
fun Context.hasLocationPermission() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
  ContextCompat.checkSelfPermission(
    this,
    Manifest.permission.ACCESS_FINE_LOCATION
  ) == PackageManager.PERMISSION_GRANTED
} else {
  true
}
