/*
 * Adapts a provider of VideoCategoryContract view-model factories into VideoCategoryFragment
 * objects: get() delegates to createFragment(), which fetches a ViewModelFactory and passes it to
 * the static newFragment(). The static create() wraps a provider in a new factory without reading
 * it.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideoCategoryContract;

/**
 * Creates VideoCategoryFragment instances. Each createFragment or get() call reads viewModelProvider
 * anew, so no ViewModelFactory is cached in this class.
 */
public final class VideoCategoryFragmentFactory implements Factory<VideoCategoryFragment> {
  private final javax.inject.Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> viewModelProvider;

  @Override
  public VideoCategoryFragment get() {
    return createFragment();
  }

  public VideoCategoryFragmentFactory(
      javax.inject.Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public VideoCategoryFragment createFragment() {
    return newFragment(viewModelProvider.get());
  }

  public static VideoCategoryFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<VideoCategoryContract.ViewModel>> viewModelProvider) {
    return new VideoCategoryFragmentFactory(viewModelProvider);
  }

  /**
   * Usable without a factory instance; it only runs the constructor, with the ViewModelFactory
   * passed straight through.
   */
  public static VideoCategoryFragment newFragment(
      ViewModelFactory<VideoCategoryContract.ViewModel> viewModelFactory) {
    return new VideoCategoryFragment(viewModelFactory);
  }
}
