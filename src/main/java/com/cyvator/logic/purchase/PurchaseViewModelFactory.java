/*
 * Builds PurchaseViewModel objects for Dagger from six Provider-held dependencies:
 * SchedulersProvider, PackageRepository, AuthService, ResultBus, ErrorParser and AnalyticsTracker.
 * Building the factory with the constructor or create() only stores the providers. Each get() goes
 * through createViewModel(), which reads every provider once and hands the values to
 * newInstance(), which calls the view model constructor.
 */
package com.cyvator.logic.purchase;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseViewModelFactory implements Factory<PurchaseViewModel> {
  private final Provider<SchedulersProvider> userSession;

  private final Provider<PackageRepository> purchaseRepository;

  private final Provider<AuthService> billingRepository;

  /**
   * Supplies the ResultBus, passed fourth, after the AuthService and before the ErrorParser.
   */
  private final Provider<ResultBus> purchaseManager;

  private final Provider<ErrorParser> analytics;

  private final Provider<AnalyticsTracker> navigator;

  @Override
  public PurchaseViewModel get() {
    return createViewModel();
  }

  /**
   * Fetches nothing here; the providers are only read later, when a view model is built.
   */
  public PurchaseViewModelFactory(Provider<SchedulersProvider> userSession,
      Provider<PackageRepository> purchaseRepository, Provider<AuthService> billingRepository,
      Provider<ResultBus> purchaseManager, Provider<ErrorParser> analytics,
      Provider<AnalyticsTracker> navigator) {
    this.userSession = userSession;
    this.purchaseRepository = purchaseRepository;
    this.billingRepository = billingRepository;
    this.purchaseManager = purchaseManager;
    this.analytics = analytics;
    this.navigator = navigator;
  }

  public PurchaseViewModel createViewModel() {
    // The six providers are queried left to right on each call, giving a new PurchaseViewModel
    // every time; the first provider that throws stops the rest from being asked.
    return newInstance(userSession.get(), purchaseRepository.get(), billingRepository.get(), purchaseManager.get(), analytics.get(), navigator.get());
  }

  public static PurchaseViewModelFactory create(Provider<SchedulersProvider> userSession,
      Provider<PackageRepository> purchaseRepository, Provider<AuthService> billingRepository,
      Provider<ResultBus> purchaseManager, Provider<ErrorParser> analytics,
      Provider<AnalyticsTracker> navigator) {
    return new PurchaseViewModelFactory(userSession, purchaseRepository, billingRepository, purchaseManager, analytics, navigator);
  }

  /**
   * Forwards its six arguments by position, so this order must match the PurchaseViewModel
   * constructor's parameters.
   */
  public static PurchaseViewModel newInstance(SchedulersProvider userSession,
      PackageRepository purchaseRepository, AuthService billingRepository,
      ResultBus purchaseManager, ErrorParser analytics, AnalyticsTracker navigator) {
    return new PurchaseViewModel(userSession, purchaseRepository, billingRepository, purchaseManager, analytics, navigator);
  }
}
