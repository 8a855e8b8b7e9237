/*
 * Hands out XpassCitySearchFragment objects through Dagger's Factory contract. get() routes
 * through createFragment(), which pulls a ViewModelFactory<FilterViewModel> from the stored
 * provider and passes it to the static newFragment(). The static create() wraps a provider when no
 * factory instance exists yet.
 */
package com.cyvator.xpass.screens.filter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class CitySearchFragmentFactory implements Factory<XpassCitySearchFragment> {

    private final javax.inject.Provider<ViewModelFactory<FilterViewModel>> viewProvider;


    @Override
    public XpassCitySearchFragment get() {
        return createFragment();
    }

    public CitySearchFragmentFactory(javax.inject.Provider<ViewModelFactory<FilterViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * The provider is queried on every call, so each fragment gets whatever the provider returns
     * at that moment. Each call also constructs a new fragment, since no instance is cached here.
     */
    public XpassCitySearchFragment createFragment() {
        return newFragment(
                viewProvider.get()
        );
    }

    public static CitySearchFragmentFactory create(javax.inject.Provider<ViewModelFactory<FilterViewModel>> viewProvider) {
        return new CitySearchFragmentFactory(viewProvider);
    }

    public static XpassCitySearchFragment newFragment(ViewModelFactory<FilterViewModel> viewFactory) {
        return new XpassCitySearchFragment(
                viewFactory
        );
    }
}
