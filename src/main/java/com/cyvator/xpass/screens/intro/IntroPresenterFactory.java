package com.cyvator.xpass.screens.intro;

import dagger.internal.Factory;

import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * Builds an XpassIntroViewModel from a cache manager alone. Its static builder is named
 * newPresenter, not newInstance as in the other factories.
 */
public final class IntroPresenterFactory implements e_2 {

    private final javax.inject.Provider<XpassCacheManager> repositoryProvider;




    @Override
    public Object d() {
        return provide();
    }

    public IntroPresenterFactory(javax.inject.Provider<XpassCacheManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }


    /**
     * A new view model is built on every call.
     */
    public XpassIntroViewModel provide() {
        return newPresenter(
                repositoryProvider.d()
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
