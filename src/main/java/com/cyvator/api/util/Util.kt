package com.cyvator.api.util

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import org.joda.time.DateTimeField
import java.util.Locale

/** True when the active network can reach the internet. */
fun isOnline(connectivityManager: ConnectivityManager): Boolean {
    val network = connectivityManager.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}

/** The lower-case English name of a day of the week ("monday"), as the API keys opening hours. */
fun DateTimeField.getFullName(day: Int): String = getAsText(day, Locale.US).lowercase(Locale.US)

/** The short English name of a day of the week ("Mon"). */
fun DateTimeField.getShortName(day: Int): String = getAsShortText(day, Locale.US)
