/*
 * Builds VodSplashFragment from two providers: the view-model factory is passed to the
 * constructor, and the RxPermissions value is fetched afterwards and given, along with the new
 * fragment, to ActivityPresenterInjector.inject. Both providers are queried on each
 * createFragment() call, the view-model provider first.
 */
package com.cyvator.splash;

import dagger.internal.Factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvator.core.ActivityPresenterInjector;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.splash.VodSplashContract;

import javax.inject.Provider;

/**
 * Builds VodSplashFragment in two steps: construct with the view-model factory, then hand the RxPermissions
 * value to ActivityPresenterInjector.
 */
public final class VodSplashFragmentFactory implements Factory<VodSplashFragment> {
  private final Provider<ViewModelFactory<VodSplashContract.ViewModel>> viewModelProvider;

  /**
   * Read only for the inject step after construction and never passed to the fragment constructor.
   */
  private final Provider<RxPermissions> logicProvider;

  public VodSplashFragmentFactory(
      Provider<ViewModelFactory<VodSplashContract.ViewModel>> viewModelProvider,
      Provider<RxPermissions> logicProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
  }

  @Override public VodSplashFragment get() {
    return createFragment();
  }

  public VodSplashFragment createFragment() {
    // The constructor runs before injectEventTracker, so the RxPermissions value is not supplied while it
    // executes.
    VodSplashFragment instance = newFragment(viewModelProvider.get());
    // If logicProvider.get() or the inject call throws, the fragment already constructed is lost
    // and nothing is returned.
    ActivityPresenterInjector.inject(instance, logicProvider.get());
    return instance;
  }

  public static VodSplashFragmentFactory create(
      Provider<ViewModelFactory<VodSplashContract.ViewModel>> viewModelProvider,
      Provider<RxPermissions> logicProvider) {
    return new VodSplashFragmentFactory(viewModelProvider, logicProvider);
  }

  /**
   * A fragment from this method alone has not been through ActivityPresenterInjector.inject.
   */
  public static VodSplashFragment newFragment(
      ViewModelFactory<VodSplashContract.ViewModel> viewModelFactory) {
    return new VodSplashFragment(viewModelFactory);
  }
}
