/*
 * Supplies VideoDetailsFragment objects to Dagger: get() delegates to createFragment(), which
 * reads the provider and passes its ViewModelFactory to the static newFragment(). The static
 * create() builds this factory from a provider, and newFragment() builds a fragment from a
 * ViewModelFactory already in hand.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideoDetailsContract;

/**
 * Builds a VideoDetailsFragment per createFragment or get() call. viewModelProvider is read again
 * every time rather than keeping one result.
 */
public final class VideoDetailsFragmentFactory implements Factory<VideoDetailsFragment> {
  /**
   * Final and assigned only in the constructor, which stores the provider without reading or
   * checking it.
   */
  private final javax.inject.Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider;

  @Override
  public VideoDetailsFragment get() {
    return createFragment();
  }

  public VideoDetailsFragmentFactory(
      javax.inject.Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public VideoDetailsFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static VideoDetailsFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider) {
    return new VideoDetailsFragmentFactory(viewModelProvider);
  }

  public static VideoDetailsFragment newFragment(
      ViewModelFactory<VideoDetailsContract.ViewModel> viewModelFactory) {
    return new VideoDetailsFragment(viewModelFactory);
  }
}
