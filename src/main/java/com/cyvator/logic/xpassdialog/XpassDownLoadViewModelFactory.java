/*
 * Creates XpassDownLoadViewModel objects that depend on a single SchedulersProvider: get resolves
 * the stored provider and passes its value to provideXpassDownLoadViewModel, which calls the
 * constructor.
 */
package com.cyvator.logic.xpassdialog;

import dagger.internal.Factory;

import com.cyvator.core.schedulers.SchedulersProvider;

import javax.inject.Provider;

public final class XpassDownLoadViewModelFactory implements Factory<XpassDownLoadViewModel> {

    private final Provider<SchedulersProvider> sessionProvider;

    public XpassDownLoadViewModelFactory(Provider<SchedulersProvider> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public XpassDownLoadViewModel get() {
        // A new view model is built on every call, and the provider is resolved each time rather
        // than at construction.
        return provideXpassDownLoadViewModel(sessionProvider.get());
    }

    public static XpassDownLoadViewModelFactory create(Provider<SchedulersProvider> sessionProvider) {
        return new XpassDownLoadViewModelFactory(sessionProvider);
    }

    public static XpassDownLoadViewModel provideXpassDownLoadViewModel(SchedulersProvider sessionProvider) {
        return new XpassDownLoadViewModel(sessionProvider);
    }
}
