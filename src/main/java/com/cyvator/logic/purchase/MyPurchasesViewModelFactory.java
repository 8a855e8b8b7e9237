/*
 * Builds MyPurchasesViewModel objects for Dagger from eight Provider-held dependencies, among them
 * a SchedulersProvider, PackageRepository, AuthService, ContentRepository, Brand, ErrorParser,
 * ResultBus and AnalyticsTracker. The constructor or the static create() only stores the
 * providers. Each get() call goes through createViewModel(), which takes one value from every
 * provider and hands all eight to newInstance(), which calls the view model constructor. No state
 * is shared between calls apart from the stored providers.
 */
package com.cyvator.logic.purchase;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ContentRepository;
import com.cyvator.logic.auth2.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyPurchasesViewModelFactory implements Factory<MyPurchasesViewModel> {
  private final Provider<SchedulersProvider> userSession;

  private final Provider<PackageRepository> purchaseRepository;

  private final Provider<AuthService> billingRepository;

  private final Provider<ContentRepository> subscription;

  /**
   * Supplies the Brand, which is passed fifth, between the ContentRepository and the ErrorParser.
   */
  private final Provider<Brand> apiClient;

  private final Provider<ErrorParser> analytics;

  private final Provider<ResultBus> purchaseManager;

  private final Provider<AnalyticsTracker> navigator;

  @Override
  public MyPurchasesViewModel get() {
    return createViewModel();
  }

  /**
   * Stores the providers without calling them, so building the factory never creates any of the
   * eight dependencies.
   */
  public MyPurchasesViewModelFactory(Provider<SchedulersProvider> userSession,
      Provider<PackageRepository> purchaseRepository, Provider<AuthService> billingRepository,
      Provider<ContentRepository> subscription, Provider<Brand> apiClient,
      Provider<ErrorParser> analytics, Provider<ResultBus> purchaseManager,
      Provider<AnalyticsTracker> navigator) {
    this.userSession = userSession;
    this.purchaseRepository = purchaseRepository;
    this.billingRepository = billingRepository;
    this.subscription = subscription;
    this.apiClient = apiClient;
    this.analytics = analytics;
    this.purchaseManager = purchaseManager;
    this.navigator = navigator;
  }

  public MyPurchasesViewModel createViewModel() {
    // Every call asks all eight providers again, left to right, and returns a new
    // MyPurchasesViewModel; whether those dependency instances are shared between view models
    // depends only on what each Provider returns.
    return newInstance(userSession.get(), purchaseRepository.get(), billingRepository.get(), subscription.get(), apiClient.get(), analytics.get(), purchaseManager.get(), navigator.get());
  }

  /**
   * Static shortcut that takes the same eight providers in the same order as the constructor and
   * returns a new factory.
   */
  public static MyPurchasesViewModelFactory create(Provider<SchedulersProvider> userSession,
      Provider<PackageRepository> purchaseRepository, Provider<AuthService> billingRepository,
      Provider<ContentRepository> subscription, Provider<Brand> apiClient,
      Provider<ErrorParser> analytics, Provider<ResultBus> purchaseManager,
      Provider<AnalyticsTracker> navigator) {
    return new MyPurchasesViewModelFactory(userSession, purchaseRepository, billingRepository, subscription, apiClient, analytics, purchaseManager, navigator);
  }

  /**
   * Passes its eight arguments by position to the view model constructor, so reordering parameters
   * here or there without the other changes which dependency lands in which slot; since all eight
   * types differ, a mismatch shows up as a compile error.
   */
  public static MyPurchasesViewModel newInstance(SchedulersProvider userSession,
      PackageRepository purchaseRepository, AuthService billingRepository,
      ContentRepository subscription, Brand apiClient, ErrorParser analytics,
      ResultBus purchaseManager, AnalyticsTracker navigator) {
    return new MyPurchasesViewModel(userSession, purchaseRepository, billingRepository, subscription, apiClient, analytics, purchaseManager, navigator);
  }
}
