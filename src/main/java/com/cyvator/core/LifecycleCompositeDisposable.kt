/*
 * Holds Rx disposables in one CompositeDisposable per lifecycle event. When an observed owner
 * reports an event, that event's group is cleared. clear() disposes the members but keeps the
 * composite usable for later adds under the same event.
 */
package com.cyvator.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class LifecycleCompositeDisposable : LifecycleObserver {

  private val disposables = mutableMapOf<Lifecycle.Event, CompositeDisposable>()

  @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
  fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
    disposables[event]?.clear()
  }

  fun addDisposable(disposable: Disposable, disposeEvent: Lifecycle.Event) {
    // The first add for an event creates its group; later adds join it.
    disposables.getOrPut(disposeEvent) { CompositeDisposable() }.add(disposable)
  }
}
