package com.cyvator.video;

import a.a.e_2;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideosContract;
import com.cyvator.logic.preferences.AppPreferences;

public final class VideosFragmentFactory implements e_2 {
  private final javax.a.a_2<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider;

  private final javax.a.a_2<AppPreferences> logicProvider;

  @Override
  public Object d() {
    return createFragment();
  }

  public VideosFragmentFactory(
      javax.a.a_2<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider,
      javax.a.a_2<AppPreferences> logicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
  }

  public VideosFragment createFragment() {
    VideosFragment fragment = newFragment(viewModelProvider.d());
    // preferenceStore is set only after the constructor returns, so VideosFragment's constructor
    // cannot see the AppPreferences passed here.
    VideosFragmentInjector.injectLogic(fragment, logicProvider.d());
    return fragment;
  }

  public static VideosFragmentFactory create(
      javax.a.a_2<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider,
      javax.a.a_2<AppPreferences> logicProvider) {
    return new VideosFragmentFactory(viewModelProvider, logicProvider);
  }

  /**
   * A fragment built here does not get preferenceStore from this class. Only createFragment adds
   * it.
   */
  public static VideosFragment newFragment(
      ViewModelFactory<VideosContract.ViewModel> viewModelFactory) {
    return new VideosFragment(viewModelFactory);
  }
}
