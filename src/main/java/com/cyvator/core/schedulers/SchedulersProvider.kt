/*
 * Supplies RxJava main-thread, I/O and computation schedulers; the methods are open, so a subclass
 * can swap them.
 */
package com.cyvator.core.schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

open class SchedulersProvider {

    open fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    open fun io(): Scheduler = Schedulers.io()
    open fun computation(): Scheduler = Schedulers.computation()

}
