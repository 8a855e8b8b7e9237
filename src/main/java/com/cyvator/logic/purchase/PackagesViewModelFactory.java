/*
 * Builds PackagesViewModel objects for Dagger from seven Provider-held dependencies:
 * SchedulersProvider, PackageRepository, ResultBus, ErrorParser, AuthService, ClassRepository and
 * AnalyticsTracker. Its get() delegates to createViewModel(), which reads each provider once and
 * passes the values to newInstance(), which calls the view model constructor. The providers are
 * stored once and reused for every view model built.
 */
package com.cyvator.logic.purchase;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.PackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PackagesViewModelFactory implements Factory<PackagesViewModel> {
  private final Provider<SchedulersProvider> userSession;

  private final Provider<PackageRepository> purchaseRepository;

  /**
   * Supplies the ResultBus; here it is passed third, right after the PackageRepository, unlike in
   * the purchase factories that put it later.
   */
  private final Provider<ResultBus> purchaseManager;

  private final Provider<ErrorParser> analytics;

  private final Provider<AuthService> billingRepository;

  /**
   * Supplies the ClassRepository, passed sixth, before the AnalyticsTracker.
   */
  private final Provider<ClassRepository> packageRepository;

  private final Provider<AnalyticsTracker> navigator;

  @Override
  public PackagesViewModel get() {
    return createViewModel();
  }

  /**
   * Keeps the providers unevaluated, so no dependency is created while the factory itself is
   * built.
   */
  public PackagesViewModelFactory(Provider<SchedulersProvider> userSession,
      Provider<PackageRepository> purchaseRepository, Provider<ResultBus> purchaseManager,
      Provider<ErrorParser> analytics, Provider<AuthService> billingRepository,
      Provider<ClassRepository> packageRepository, Provider<AnalyticsTracker> navigator) {
    this.userSession = userSession;
    this.purchaseRepository = purchaseRepository;
    this.purchaseManager = purchaseManager;
    this.analytics = analytics;
    this.billingRepository = billingRepository;
    this.packageRepository = packageRepository;
    this.navigator = navigator;
  }

  public PackagesViewModel createViewModel() {
    // Queries the seven providers left to right on each call and returns a new PackagesViewModel
    // every time; if a provider throws, the providers after it are not asked.
    return newInstance(userSession.get(), purchaseRepository.get(), purchaseManager.get(), analytics.get(), billingRepository.get(), packageRepository.get(), navigator.get());
  }

  public static PackagesViewModelFactory create(Provider<SchedulersProvider> userSession,
      Provider<PackageRepository> purchaseRepository, Provider<ResultBus> purchaseManager,
      Provider<ErrorParser> analytics, Provider<AuthService> billingRepository,
      Provider<ClassRepository> packageRepository, Provider<AnalyticsTracker> navigator) {
    return new PackagesViewModelFactory(userSession, purchaseRepository, purchaseManager, analytics, billingRepository, packageRepository, navigator);
  }

  /**
   * Arguments go to the constructor by position, so this order must stay the same as the
   * PackagesViewModel constructor's parameter order.
   */
  public static PackagesViewModel newInstance(SchedulersProvider userSession,
      PackageRepository purchaseRepository, ResultBus purchaseManager, ErrorParser analytics,
      AuthService billingRepository, ClassRepository packageRepository,
      AnalyticsTracker navigator) {
    return new PackagesViewModel(userSession, purchaseRepository, purchaseManager, analytics, billingRepository, packageRepository, navigator);
  }
}
