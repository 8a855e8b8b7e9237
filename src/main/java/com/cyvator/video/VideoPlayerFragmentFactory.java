/*
 * Turns a provider of VideoPlayerContract view-model factories into VideoPlayerFragment objects:
 * get() delegates to createFragment(), which fetches a ViewModelFactory and hands it to the static
 * newFragment(). The static create() wraps a provider in a new factory without calling it.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideoPlayerContract;

/**
 * Produces VideoPlayerFragment instances. Every createFragment or get() call reads viewModelProvider
 * afresh instead of reusing a stored factory.
 */
public final class VideoPlayerFragmentFactory implements Factory<VideoPlayerFragment> {
  private final javax.inject.Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> viewModelProvider;

  @Override
  public VideoPlayerFragment get() {
    return createFragment();
  }

  public VideoPlayerFragmentFactory(
      javax.inject.Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public VideoPlayerFragment createFragment() {
    // The provider is read before the constructor runs, so an exception from it means no fragment
    // is built.
    return newFragment(viewModelProvider.get());
  }

  public static VideoPlayerFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<VideoPlayerContract.ViewModel>> viewModelProvider) {
    return new VideoPlayerFragmentFactory(viewModelProvider);
  }

  public static VideoPlayerFragment newFragment(
      ViewModelFactory<VideoPlayerContract.ViewModel> viewModelFactory) {
    return new VideoPlayerFragment(viewModelFactory);
  }
}
