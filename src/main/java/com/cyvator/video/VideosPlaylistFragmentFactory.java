/*
 * Adapts a provider of VideosPlaylistContract view-model factories into VideosPlaylistFragment
 * objects: get() delegates to createFragment(), which fetches a ViewModelFactory and passes it to
 * the static newFragment(). The static create() wraps a provider in a new factory, and
 * newFragment() serves callers that already hold a ViewModelFactory.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideosPlaylistContract;

/**
 * Creates a VideosPlaylistFragment per createFragment or get() call. The view-model provider is read
 * again each time rather than cached in this factory.
 */
public final class VideosPlaylistFragmentFactory implements Factory<VideosPlaylistFragment> {
  private final javax.inject.Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> viewModelProvider;

  @Override
  public VideosPlaylistFragment get() {
    return createFragment();
  }

  public VideosPlaylistFragmentFactory(
      javax.inject.Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public VideosPlaylistFragment createFragment() {
    // A provider failure propagates from here before any VideosPlaylistFragment is constructed.
    return newFragment(viewModelProvider.get());
  }

  public static VideosPlaylistFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<VideosPlaylistContract.ViewModel>> viewModelProvider) {
    return new VideosPlaylistFragmentFactory(viewModelProvider);
  }

  public static VideosPlaylistFragment newFragment(
      ViewModelFactory<VideosPlaylistContract.ViewModel> viewModelFactory) {
    return new VideosPlaylistFragment(viewModelFactory);
  }
}
