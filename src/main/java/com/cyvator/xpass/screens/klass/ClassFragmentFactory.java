/*
 * Produces XpassClassFragment objects for Dagger. get() calls createFragment(), which fetches a
 * ViewModelFactory<XpassClassViewModel> from viewProvider and hands it to the static
 * newFragment(). The static create() builds the factory from just the provider.
 */
package com.cyvator.xpass.screens.klass;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class ClassFragmentFactory implements Factory<XpassClassFragment> {

    private final javax.inject.Provider<ViewModelFactory<XpassClassViewModel>> viewProvider;


    @Override
    public XpassClassFragment get() {
        return createFragment();
    }

    public ClassFragmentFactory(
            javax.inject.Provider<ViewModelFactory<XpassClassViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * Nothing is cached, so each call builds a separate fragment and asks the provider again.
     */
    public XpassClassFragment createFragment() {
        return newFragment(
                viewProvider.get()
        );
    }

    public static ClassFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<XpassClassViewModel>> viewProvider) {
        return new ClassFragmentFactory(viewProvider);
    }

    public static XpassClassFragment newFragment(
            ViewModelFactory<XpassClassViewModel> viewFactory) {
        return new XpassClassFragment(
                viewFactory
        );
    }
}
