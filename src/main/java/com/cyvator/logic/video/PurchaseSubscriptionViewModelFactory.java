/*
 * Creates PurchaseSubscriptionViewModel objects from seven dependencies: schedulers, the billing
 * and content repositories, the result bus, the error parser, analytics and a Brand. The
 * constructor stores one Provider per dependency; get() resolves them all and passes the values to
 * the static provide(), which invokes the view model constructor. create() is the static form of
 * the constructor.
 */
package com.cyvator.logic.video;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.api.brand.Brand;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.BillingRepository;
import com.cyvator.logic.auth2.ContentRepository;

/**
 * Implementing Factory makes this class a javax.inject.Provider too, so injection code can call
 * get() on it like any other Provider.
 */
public final class PurchaseSubscriptionViewModelFactory
    implements Factory<PurchaseSubscriptionViewModel> {
  /**
   * Each Provider is final and assigned once; the factory holds no other state.
   */
  private final Provider<SchedulersProvider> schedulersProvider;
  private final Provider<BillingRepository> billingRepository;
  private final Provider<ContentRepository> contentRepository;
  private final Provider<ResultBus> resultBus;
  private final Provider<ErrorParser> errorParser;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<Brand> brand;

  public PurchaseSubscriptionViewModelFactory(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BillingRepository> billingRepository,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Brand> brand) {

    // Assignments only; no Provider is invoked or validated here.
    this.schedulersProvider = schedulersProvider;
    this.billingRepository = billingRepository;
    this.contentRepository = contentRepository;
    this.resultBus = resultBus;
    this.errorParser = errorParser;
    this.analyticsTracker = analyticsTracker;
    this.brand = brand;
  }

  @Override
  public PurchaseSubscriptionViewModel get() {
    // Every call resolves all seven providers, billingRepository before contentRepository, and
    // brand last. An exception from any Provider aborts the call before a view model exists.
    return provide(
        schedulersProvider.get(),
        billingRepository.get(),
        contentRepository.get(),
        resultBus.get(),
        errorParser.get(),
        analyticsTracker.get(),
        brand.get());
  }

  public static PurchaseSubscriptionViewModelFactory create(
      Provider<SchedulersProvider> schedulersProvider,
      Provider<BillingRepository> billingRepository,
      Provider<ContentRepository> contentRepository,
      Provider<ResultBus> resultBus,
      Provider<ErrorParser> errorParser,
      Provider<AnalyticsTracker> analyticsTracker,
      Provider<Brand> brand) {
    // Forwards the providers unchanged, giving the same factory the constructor would build.
    return new PurchaseSubscriptionViewModelFactory(
        schedulersProvider,
        billingRepository,
        contentRepository,
        resultBus,
        errorParser,
        analyticsTracker,
        brand);
  }

  public static PurchaseSubscriptionViewModel provide(
      SchedulersProvider schedulersProvider,
      BillingRepository billingRepository,
      ContentRepository contentRepository,
      ResultBus resultBus,
      ErrorParser errorParser,
      AnalyticsTracker analyticsTracker,
      Brand brand) {
    // Argument order must track the PurchaseSubscriptionViewModel constructor; all seven types
    // differ, so a mismatch is a compile error.
    return new PurchaseSubscriptionViewModel(
        schedulersProvider,
        billingRepository,
        contentRepository,
        resultBus,
        errorParser,
        analyticsTracker,
        brand);
  }
}
