/*
 * Builds StudioSelectionFragment in two steps. The constructor receives the view-model factory,
 * then ActivityPresenterInjector.inject is handed the new fragment and an RxPermissions from the
 * second provider.
 */
package com.cyvator.auth;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvator.core.ActivityPresenterInjector;
import com.cyvator.core.auth.StudioSelectionContract;
import com.cyvator.core.di.ViewModelFactory;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class StudioSelectionFragmentFactory implements Factory<StudioSelectionFragment> {
  private final Provider<ViewModelFactory<StudioSelectionContract.ViewModel>> viewModelProvider;

  private final Provider<RxPermissions> helperProvider;

  public StudioSelectionFragmentFactory(
      Provider<ViewModelFactory<StudioSelectionContract.ViewModel>> viewModelProvider,
      Provider<RxPermissions> helperProvider) {
    this.viewModelProvider = viewModelProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public StudioSelectionFragment get() {
    StudioSelectionFragment instance = newInstance(viewModelProvider.get());
    // Runs after construction because it needs the finished instance, so the view-model provider
    // is read before the RxPermissions provider.
    ActivityPresenterInjector.inject(instance, helperProvider.get());
    return instance;
  }

  public static StudioSelectionFragmentFactory create(
      Provider<ViewModelFactory<StudioSelectionContract.ViewModel>> viewModelProvider,
      Provider<RxPermissions> helperProvider) {
    return new StudioSelectionFragmentFactory(viewModelProvider, helperProvider);
  }

  /**
   * Performs only the constructor step; a fragment built here has not been passed through
   * ActivityPresenterInjector.inject.
   */
  public static StudioSelectionFragment newInstance(
      ViewModelFactory<StudioSelectionContract.ViewModel> viewModel) {
    return new StudioSelectionFragment(viewModel);
  }
}
