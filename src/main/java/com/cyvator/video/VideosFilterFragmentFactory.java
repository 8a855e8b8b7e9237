/*
 * Supplies VideosFilterFragment objects through Dagger's Factory interface: get() delegates to
 * createFragment(), which reads the provider and passes the ViewModelFactory to the static
 * newFragment(). The static create() builds this factory from a provider without reading it.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideosFilterContract;

/**
 * Creates a VideosFilterFragment on each createFragment or get() call. The provider is read every
 * time, so this class holds no ViewModelFactory.
 */
public final class VideosFilterFragmentFactory implements Factory<VideosFilterFragment> {
  private final javax.inject.Provider<ViewModelFactory<VideosFilterContract.ViewModel>> viewModelProvider;

  @Override
  public VideosFilterFragment get() {
    return createFragment();
  }

  public VideosFilterFragmentFactory(
      javax.inject.Provider<ViewModelFactory<VideosFilterContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public VideosFilterFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static VideosFilterFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<VideosFilterContract.ViewModel>> viewModelProvider) {
    return new VideosFilterFragmentFactory(viewModelProvider);
  }

  /**
   * Callable without a factory instance; it only runs the constructor, passing the given
   * ViewModelFactory straight through.
   */
  public static VideosFilterFragment newFragment(
      ViewModelFactory<VideosFilterContract.ViewModel> viewModelFactory) {
    return new VideosFilterFragment(viewModelFactory);
  }
}
