/*
 * Forwards a lifecycle owner's start, resume, pause and stop events to a MapView and ignores every
 * other event.
 */
package com.cyvator.studios

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.maps.MapView
import java.lang.ref.WeakReference

internal class MapViewLifecycleObserver(
    mapView: MapView
) : LifecycleObserver {

    /**
     * Holding the map only weakly means this observer does not keep it alive, and once it has been
     * collected each forwarded call is skipped.
     */
    private val ref = WeakReference(mapView)

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> ref.get()?.onStart()
            Lifecycle.Event.ON_RESUME -> ref.get()?.onResume()
            Lifecycle.Event.ON_PAUSE -> ref.get()?.onPause()
            Lifecycle.Event.ON_STOP -> ref.get()?.onStop()
            else -> {}
        }
    }

}
