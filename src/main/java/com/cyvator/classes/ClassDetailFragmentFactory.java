/*
 * Creates ClassDetailFragment objects for Dagger and gives each one a ViewModelFactory for the
 * class-detail view model through the fragment's constructor. get resolves the provider on every
 * call and builds a new fragment each time, so no fragment is reused.
 */
package com.cyvator.classes;

import com.cyvator.core.classes.ClassDetailContract;
import com.cyvator.core.di.ViewModelFactory;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ClassDetailFragmentFactory implements Factory<ClassDetailFragment> {

    private final Provider<ViewModelFactory<ClassDetailContract.ViewModel>> viewModelFactoryProvider;

    public ClassDetailFragmentFactory(
            Provider<ViewModelFactory<ClassDetailContract.ViewModel>> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static ClassDetailFragmentFactory create(
            Provider<ViewModelFactory<ClassDetailContract.ViewModel>> viewModelFactoryProvider) {
        return new ClassDetailFragmentFactory(viewModelFactoryProvider);
    }

    public static ClassDetailFragment provideClassDetailFragment(ViewModelFactory<ClassDetailContract.ViewModel> viewModelFactory) {
        return new ClassDetailFragment(viewModelFactory);
    }

    @Override
    public ClassDetailFragment get(){
        // The factory is fetched on each call, so a provider that returns a new ViewModelFactory
        // each time gives each fragment its own.
        return provideClassDetailFragment(viewModelFactoryProvider.get());
    }
}
