package com.cyvator.studio;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.studio.StudioDetailContract;

/**
 * Builds a StudioDetailFragment on each createFragment or d() call. It reads viewModelProvider
 * every time instead of keeping one ViewModelFactory.
 */
public final class StudioDetailFragmentFactory implements e_2 {
  private final javax.inject.Provider<ViewModelFactory<StudioDetailContract.ViewModel>> viewModelProvider;

  @Override
  public Object d() {
    return createFragment();
  }

  public StudioDetailFragmentFactory(
      javax.inject.Provider<ViewModelFactory<StudioDetailContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public StudioDetailFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static StudioDetailFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<StudioDetailContract.ViewModel>> viewModelProvider) {
    return new StudioDetailFragmentFactory(viewModelProvider);
  }

  /**
   * Static path for callers that already hold a ViewModelFactory, so no provider read happens
   * here.
   */
  public static StudioDetailFragment newFragment(
      ViewModelFactory<StudioDetailContract.ViewModel> viewModelFactory) {
    return new StudioDetailFragment(viewModelFactory);
  }
}
