/*
 * Builds PurchaseTermsViewModel objects for Dagger from a single Provider of SchedulersProvider.
 * Its get() delegates to createViewModel(), which reads the provider and passes the value through
 * newInstance() to the view model constructor.
 */
package com.cyvator.logic.purchase;

import com.cyvator.core.schedulers.SchedulersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseTermsViewModelFactory implements Factory<PurchaseTermsViewModel> {
  private final Provider<SchedulersProvider> userSession;

  @Override
  public PurchaseTermsViewModel get() {
    return createViewModel();
  }

  public PurchaseTermsViewModelFactory(Provider<SchedulersProvider> userSession) {
    this.userSession = userSession;
  }

  public PurchaseTermsViewModel createViewModel() {
    // Reads the provider on every call, so each get() yields a new PurchaseTermsViewModel.
    return newInstance(userSession.get());
  }

  public static PurchaseTermsViewModelFactory create(Provider<SchedulersProvider> userSession) {
    return new PurchaseTermsViewModelFactory(userSession);
  }

  public static PurchaseTermsViewModel newInstance(SchedulersProvider userSession) {
    return new PurchaseTermsViewModel(userSession);
  }
}
