/*
 * Supplies XpassDownloadFragment instances through the injection Factory interface. get() goes
 * through provideFragment(), which pulls a ViewModelFactory from the stored provider and passes it
 * to newInstance, so every call builds a new fragment.
 */
package com.cyvator.xpassdialog;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.xpassdialog.XpassDownloadContract;

import javax.inject.Provider;

public final class XpassDownloadFactory implements Factory<XpassDownloadFragment> {
  private final Provider<ViewModelFactory<XpassDownloadContract.ViewModel>> viewModelProvider;

  public XpassDownloadFactory(Provider<ViewModelFactory<XpassDownloadContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XpassDownloadFragment get() {
    return provideFragment();
  }

  public XpassDownloadFragment provideFragment() {
    // The provider is queried again on each call; nothing is cached here.
    return newInstance(viewModelProvider.get());
  }

  public static XpassDownloadFactory create(Provider<ViewModelFactory<XpassDownloadContract.ViewModel>> viewModelProvider) {
    return new XpassDownloadFactory(viewModelProvider);
  }

  /**
   * Static, so a caller already holding a ViewModelFactory can build the fragment without going
   * through a provider.
   */
  public static XpassDownloadFragment newInstance(ViewModelFactory<XpassDownloadContract.ViewModel> viewModel) {
    return new XpassDownloadFragment(viewModel);
  }
}
