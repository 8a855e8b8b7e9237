package com.cyvator.xpass.screens.intro;

import a.a.e_2;

import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * Builds an XpassIntroViewModel from a cache manager alone. Its static builder is named
 * newPresenter, not newInstance as in the other factories.
 */
public final class IntroPresenterFactory implements e_2 {

    private final javax.a.a_2<XpassCacheManager> repositoryProvider;




    @Override
    public Object d() {
        return provide();
    }

    public IntroPresenterFactory(javax.a.a_2<XpassCacheManager> repositoryProvider) {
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

    public static IntroPresenterFactory create(javax.a.a_2<XpassCacheManager> repositoryProvider) {
        return new IntroPresenterFactory(repositoryProvider);
    }

    public static XpassIntroViewModel newPresenter(
            XpassCacheManager repository) {
        return new XpassIntroViewModel(
                repository
        );
    }
}
