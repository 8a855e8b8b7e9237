/*
 * Supplies XpassIntroFragment objects to Dagger. get() delegates to createFragment(), which draws
 * one ViewModelFactory<XpassIntroViewModel> from viewProvider and passes it to the static
 * newFragment(). The static create() builds this factory from the provider alone.
 */
package com.cyvator.xpass.screens.intro;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class IntroFragmentFactory implements Factory<XpassIntroFragment> {

    private final javax.inject.Provider<ViewModelFactory<XpassIntroViewModel>> viewProvider;




    @Override
    public XpassIntroFragment get() {
        return createFragment();
    }

    public IntroFragmentFactory(javax.inject.Provider<ViewModelFactory<XpassIntroViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * A new fragment comes back on every call, and the provider is asked anew each time.
     */
    public XpassIntroFragment createFragment() {
        return newFragment(
                viewProvider.get()
        );
    }

    public static IntroFragmentFactory create(javax.inject.Provider<ViewModelFactory<XpassIntroViewModel>> viewProvider) {
        return new IntroFragmentFactory(viewProvider);
    }

    public static XpassIntroFragment newFragment(
            ViewModelFactory<XpassIntroViewModel> viewFactory) {
        return new XpassIntroFragment(
                viewFactory
        );
    }
}
