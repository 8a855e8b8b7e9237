/*
 * Creates XpassInstructorFragment objects for Dagger, each built around a
 * ViewModelFactory<InstructorViewModel>. get() calls createFragment(), which fetches that
 * view-model factory from viewProvider and passes it to the static newFragment(). The static
 * create() builds the factory itself from just the provider.
 */
package com.cyvator.xpass.screens.instructor;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

public final class InstructorFragmentFactory implements Factory<XpassInstructorFragment> {

    private final javax.inject.Provider<ViewModelFactory<InstructorViewModel>> viewProvider;


    @Override
    public XpassInstructorFragment get() {
        return createFragment();
    }

    public InstructorFragmentFactory(
            javax.inject.Provider<ViewModelFactory<InstructorViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * Each call builds a new fragment and asks the provider again, so nothing is shared between
     * fragments through this class.
     */
    public XpassInstructorFragment createFragment() {
        return newFragment(
                viewProvider.get()
        );
    }

    public static InstructorFragmentFactory create(
            javax.inject.Provider<ViewModelFactory<InstructorViewModel>> viewProvider) {
        return new InstructorFragmentFactory(viewProvider);
    }

    public static XpassInstructorFragment newFragment(
            ViewModelFactory<InstructorViewModel> viewFactory) {
        return new XpassInstructorFragment(
                viewFactory
        );
    }
}
