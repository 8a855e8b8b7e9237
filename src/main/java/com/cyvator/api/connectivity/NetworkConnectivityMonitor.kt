/*
 * Registers at construction for cellular and Wi-Fi network callbacks and turns them into a
 * connected flag, which is pushed to a subject only when its value flips.
 */
package com.cyvator.api.connectivity

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.cyvator.api.util.isOnline
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

public class NetworkConnectivityMonitor(private val connectivityManager: ConnectivityManager) : ConnectivityManager.NetworkCallback() {

    private val connectionSubject = BehaviorSubject.create<Boolean>()
    /**
     * Starts false, so a first report of false emits nothing and subscribers get no value until a
     * network becomes available.
     */
    private var connected: Boolean = false

    init {
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build(), this)
    }

    public fun isConnected(): Boolean {
        return connected
    }

    private fun setConnected(connected: Boolean) {
        if (this.connected != connected) {
            this.connected = connected
            connectionSubject.onNext(connected)
        }
    }

    override fun onAvailable(network: Network) {
        setConnected(true)
    }

    override fun onLost(network: Network) {
        // Rather than forcing false, the new state comes from isOnline, since another network may
        // still be up.
        setConnected(isOnline(connectivityManager))
    }

    /**
     * Emits the connectivity state whenever it changes.
     */
    public fun observeConnected(): Observable<Boolean> {
        // As a BehaviorSubject, it hands each new subscriber the latest emitted state first.
        return connectionSubject
    }
}
