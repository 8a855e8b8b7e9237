package com.cyvator.video;

import a.a.e_2;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideoDetailsContract;

/**
 * Builds a VideoDetailsFragment per createFragment or d() call. viewModelProvider is read again
 * every time rather than keeping one result.
 */
public final class VideoDetailsFragmentFactory implements e_2 {
  private final javax.a.a_2<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider;

  @Override
  public Object d() {
    return createFragment();
  }

  public VideoDetailsFragmentFactory(
      javax.a.a_2<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public VideoDetailsFragment createFragment() {
    return newFragment(viewModelProvider.d());
  }

  public static VideoDetailsFragmentFactory create(
      javax.a.a_2<ViewModelFactory<VideoDetailsContract.ViewModel>> viewModelProvider) {
    return new VideoDetailsFragmentFactory(viewModelProvider);
  }

  /**
   * Static path for callers already holding a ViewModelFactory, so no provider is consulted.
   */
  public static VideoDetailsFragment newFragment(
      ViewModelFactory<VideoDetailsContract.ViewModel> viewModelFactory) {
    return new VideoDetailsFragment(viewModelFactory);
  }
}
