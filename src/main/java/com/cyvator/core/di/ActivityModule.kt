/*
 * Dagger module for objects scoped to the main activity component: an RxPermissions instance built
 * on the injected activity and an event subject for home content.
 */
package com.cyvator.core.di

import com.cyvator.core.home.HomeContract
import com.cyvator.core.mvp.MvpActivity
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.Subject
import io.reactivex.subjects.UnicastSubject

/**
 * A module that provides objects that live during an activity's lifetime.
 */

@Module
class ActivityModule {

    @Provides
    @MainActivityScope
    fun provideRxPermissions(activity: MvpActivity<*, *, *>): com.tbruyelle.rxpermissions2.RxPermissions = com.tbruyelle.rxpermissions2.RxPermissions(activity)

    @Provides
    @MainActivityScope
    @HomeEventBus
    fun provideHomeEventSubject(): Subject<HomeContract.HomeContent> {
        // A UnicastSubject buffers events until its first observer subscribes and accepts only
        // that single observer, so home content events have one consumer per activity scope.
        return UnicastSubject.create<HomeContract.HomeContent>()
    }
}
