package com.cyvator.core.home

import io.reactivex.subjects.Subject

/**
 * One module of the home screen: it loads for a [HomeModuleHost], reports its state to the channel
 * it is attached to, and reacts to the screen's module events.
 */
interface HomeModuleProvider {
    fun id(): Int
    fun attachChannel(channel: Subject<HomeContract.Module>)
    fun load(host: HomeModuleHost)
    fun onEvent(event: HomeContract.ModuleEvent)
}
