/*
 * Supplies a Subject of HomeContract.HomeContent from the stored ActivityModule's
 * provideHomeEventSubject. It needs no other dependency and rejects a null result.
 */
package com.cyvator.core.di;

import static dagger.internal.Preconditions.checkNotNull;

import com.cyvator.core.home.HomeContract;

import dagger.internal.Factory;
import io.reactivex.subjects.Subject;

/**
 * Delegates to ActivityModule on every get(). Whether callers share one Subject depends only on what
 * the module returns.
 */
public final class HomeObservableFactory implements Factory<Subject<HomeContract.HomeContent>> {
    /**
     * The module reference is fixed at construction, so every get call goes to the same
     * ActivityModule instance.
     */
    private final ActivityModule module;

    public HomeObservableFactory(ActivityModule module) {
        this.module = module;
    }

    public static HomeObservableFactory create(ActivityModule module) {
        return new HomeObservableFactory(module);
    }

    public static Subject<HomeContract.HomeContent> provideHomeEventSubject(ActivityModule instance) {
        // A null Subject from the module becomes a NullPointerException with this message.
        return checkNotNull(instance.provideHomeEventSubject(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Subject<HomeContract.HomeContent> get(){
        return provideHomeEventSubject(module);
    }
}
