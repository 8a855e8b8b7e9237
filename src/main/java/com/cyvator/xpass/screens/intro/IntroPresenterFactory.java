/*
 * Builds XpassIntroViewModel objects whose single dependency is the cache manager. get() calls
 * provide(), which reads the provider and passes the result to the static newPresenter(). create()
 * wraps a provider in a new factory.
 */
package com.cyvator.xpass.screens.intro;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.XpassCacheManager;

public final class IntroPresenterFactory implements Factory<XpassIntroViewModel> {

    private final javax.inject.Provider<XpassCacheManager> repositoryProvider;




    @Override
    public XpassIntroViewModel get() {
        return provide();
    }

    public IntroPresenterFactory(javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * Each call queries repositoryProvider once and constructs a new view model, so repeated get()
     * calls never return the same instance.
     */
    public XpassIntroViewModel provide() {
        return newPresenter(
                repositoryProvider.get()
        );
    }

    public static IntroPresenterFactory create(javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        return new IntroPresenterFactory(repositoryProvider);
    }

    public static XpassIntroViewModel newPresenter(
            XpassCacheManager repository) {
        return new XpassIntroViewModel(
                repository
        );
    }
}
