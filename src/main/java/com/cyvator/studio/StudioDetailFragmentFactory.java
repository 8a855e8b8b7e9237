/*
 * Adapts a provider of StudioDetailContract view-model factories into a Dagger Factory of
 * StudioDetailFragment: get() delegates to createFragment(), which fetches a ViewModelFactory and
 * passes it to the static newFragment(). The static create() and newFragment() let callers build
 * the factory, or a fragment from a ViewModelFactory they already hold, without going through an
 * instance.
 */
package com.cyvator.studio;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.studio.StudioDetailContract;

/**
 * Builds a StudioDetailFragment on each createFragment or get() call. It reads viewModelProvider
 * every time instead of keeping one ViewModelFactory.
 */
public final class StudioDetailFragmentFactory implements Factory<StudioDetailFragment> {
  private final Provider<ViewModelFactory<StudioDetailContract.ViewModel>> viewModelProvider;

  @Override
  public StudioDetailFragment get() {
    return createFragment();
  }

  public StudioDetailFragmentFactory(
      Provider<ViewModelFactory<StudioDetailContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public StudioDetailFragment createFragment() {
    // The provider is called before the constructor runs, so any exception it throws propagates
    // out and no fragment is built.
    return newFragment(viewModelProvider.get());
  }

  public static StudioDetailFragmentFactory create(
      Provider<ViewModelFactory<StudioDetailContract.ViewModel>> viewModelProvider) {
    return new StudioDetailFragmentFactory(viewModelProvider);
  }

  public static StudioDetailFragment newFragment(
      ViewModelFactory<StudioDetailContract.ViewModel> viewModelFactory) {
    return new StudioDetailFragment(viewModelFactory);
  }
}
