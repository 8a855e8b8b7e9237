/*
 * Produces XplusSubscriptionFragment objects for the injection graph. get() delegates to
 * provideFragment(), which takes a ViewModelFactory from the held provider and hands it to
 * newInstance, so each call constructs a fresh fragment rather than reusing one.
 */
package com.cyvator.xplussubscription;

import dagger.internal.Factory;

import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.xplussubscription.XplusSubscriptionContract;

import javax.inject.Provider;

public final class XplusSubscriptionFactory implements Factory<XplusSubscriptionFragment> {
  private final Provider<ViewModelFactory<XplusSubscriptionContract.ViewModel>> viewModelProvider;

  public XplusSubscriptionFactory(Provider<ViewModelFactory<XplusSubscriptionContract.ViewModel>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public XplusSubscriptionFragment get() {
    return provideFragment();
  }

  public XplusSubscriptionFragment provideFragment() {
    // The provider is read on every call, so this factory keeps no fragment or view model of its
    // own.
    return newInstance(viewModelProvider.get());
  }

  public static XplusSubscriptionFactory create(Provider<ViewModelFactory<XplusSubscriptionContract.ViewModel>> viewModelProvider) {
    return new XplusSubscriptionFactory(viewModelProvider);
  }

  /**
   * Static, so a fragment can be built from a ViewModelFactory directly, without a provider.
   */
  public static XplusSubscriptionFragment newInstance(ViewModelFactory<XplusSubscriptionContract.ViewModel> viewModel) {
    return new XplusSubscriptionFragment(viewModel);
  }
}
