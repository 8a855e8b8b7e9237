/*
 * Produces UpsellViewModel instances from eight dependencies. Its first six match
 * PurchaseSubscriptionViewModelFactory in type and order, and it adds an AuthService before the
 * Brand. The constructor stores a Provider per dependency, get() resolves all of them, and the
 * static provide() builds the view model; create() offers the constructor as a static method.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.api.brand.Brand;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BillingRepository;
import com.cyvator.logic.auth2.ContentRepository;

/**
 * Dagger's Factory extends javax.inject.Provider, so this instance can be supplied wherever a
 * Provider<UpsellViewModel> is wanted.
 */
public final class UpsellViewModelFactory implements Factory<UpsellViewModel> {
  /**
   * The eight Provider fields follow constructor order, with authService seventh and brand eighth.
   */
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<BillingRepository> billingRepository;
  private final Provider<ContentRepository> contentRepository;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<AuthService> authService;
  private final Provider<Brand> brand;

  public UpsellViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BillingRepository> billingRepository,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<AuthService> authService,
      Provider<Brand> brand) {

    // No Provider is called yet; resolution is deferred to get().
    this.schedulersProvider = schedulersProvider;
    this.billingRepository = billingRepository;
    this.contentRepository = contentRepository;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
    this.analyticsTracker = analyticsTracker;
    this.authService = authService;
    this.brand = brand;
  }

  @Override
  public UpsellViewModel get() {
    // All eight providers are resolved left to right on each call, so authService is fetched just
    // before brand. Each call yields a new UpsellViewModel.
    return provide(
        schedulersProvider.get(),
        billingRepository.get(),
        contentRepository.get(),
        resultBus.get(),
        errorParser.get(),
        analyticsTracker.get(),
        authService.get(),
        brand.get());
  }

  public static UpsellViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BillingRepository> billingRepository,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<AuthService> authService,
      Provider<Brand> brand) {
    // Static equivalent of new UpsellViewModelFactory with the same eight providers.
    return new UpsellViewModelFactory(
        schedulersProvider,
        billingRepository,
        contentRepository,
        resultBus,
        errorParser,
        analyticsTracker,
        authService,
        brand);
  }

  public static UpsellViewModel provide(
      SchedulersProvider schedulersProvider,
      BillingRepository billingRepository,
      ContentRepository contentRepository,
      ResultBus resultBus,
      ErrorParser errorParser,
      AnalyticsTracker analyticsTracker,
      AuthService authService,
      Brand brand) {
    // Accepts already-resolved instances, so callers with the dependencies in hand need no
    // providers.
    return new UpsellViewModel(
        schedulersProvider,
        billingRepository,
        contentRepository,
        resultBus,
        errorParser,
        analyticsTracker,
        authService,
        brand);
  }
}
