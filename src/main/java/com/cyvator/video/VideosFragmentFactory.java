/*
 * Builds VideosFragment objects by constructing each one from a ViewModelFactory and then setting
 * its AppPreferences through VideosFragmentInjector.injectLogic. get() delegates to
 * createFragment(); the static create() builds this factory from both providers, while the static
 * newFragment() only runs the constructor, so a fragment made through it alone has no preferences
 * set.
 */
package com.cyvator.video;

import dagger.internal.Factory;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.video.VideosContract;
import com.cyvator.logic.preferences.AppPreferences;

public final class VideosFragmentFactory implements Factory<VideosFragment> {
  private final javax.inject.Provider<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider;

  private final javax.inject.Provider<AppPreferences> logicProvider;

  @Override
  public VideosFragment get() {
    return createFragment();
  }

  public VideosFragmentFactory(
      javax.inject.Provider<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider,
      javax.inject.Provider<AppPreferences> logicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
  }

  public VideosFragment createFragment() {
    // The fragment must exist before injectLogic can assign its preferenceStore field, so
    // construction comes first.
    VideosFragment fragment = newFragment(viewModelProvider.get());
    VideosFragmentInjector.injectLogic(fragment, logicProvider.get());
    return fragment;
  }

  public static VideosFragmentFactory create(
      javax.inject.Provider<ViewModelFactory<VideosContract.ViewModel>> viewModelProvider,
      javax.inject.Provider<AppPreferences> logicProvider) {
    return new VideosFragmentFactory(viewModelProvider, logicProvider);
  }

  public static VideosFragment newFragment(
      ViewModelFactory<VideosContract.ViewModel> viewModelFactory) {
    return new VideosFragment(viewModelFactory);
  }
}
