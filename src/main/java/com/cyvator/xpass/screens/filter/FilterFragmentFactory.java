/*
 * Produces XpassFilterFragment objects for Dagger. get() goes through createFragment(), which
 * reads one ViewModelFactory<FilterViewModel> from viewProvider and feeds it to the static
 * newFragment(). It shares the FilterViewModel factory type with the city search fragment factory
 * in this package.
 */
package com.cyvator.xpass.screens.filter;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class FilterFragmentFactory implements Factory<XpassFilterFragment> {

    private final javax.inject.Provider<ViewModelFactory<FilterViewModel>> viewProvider;


    @Override
    public XpassFilterFragment get() {
        return createFragment();
    }

    public FilterFragmentFactory(
            javax.inject.Provider<ViewModelFactory<FilterViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * No fragment is kept between calls, so two get() calls give two distinct fragments, each
     * built around its own provider lookup.
     */
    public XpassFilterFragment createFragment() {
        return newFragment(
                viewProvider.get()
        );
    }

    public static FilterFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<FilterViewModel>> viewProvider) {
        return new FilterFragmentFactory(viewProvider);
    }

    public static XpassFilterFragment newFragment(
            ViewModelFactory<FilterViewModel> viewFactory) {
        return new XpassFilterFragment(
                viewFactory
        );
    }
}
