package com.cyvator.xpass.screens.instructor;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;

/**
 * Creates an XpassInstructorFragment from a ViewModelFactory<InstructorViewModel> provider. It
 * keeps no fragment between calls.
 */
public final class InstructorFragmentFactory implements e_2 {

    private final javax.inject.Provider<ViewModelFactory<InstructorViewModel>> viewProvider;


    @Override
    public Object d() {
        return createFragment();
    }

    public InstructorFragmentFactory(
            javax.inject.Provider<ViewModelFactory<InstructorViewModel>> viewProvider) {
        this.viewProvider = viewProvider;
    }


    /**
     * The provider is asked each time, so repeated calls give distinct fragments.
     */
    public XpassInstructorFragment createFragment() {
        return newFragment(
                viewProvider.d()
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
