package com.cyvator.xpass.screens.home2;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link HomeViewModel2}, and it will automatically inject the specified dependencies.
 *
 */
public final class CheckoutPresenterFactory implements Factory<HomeViewModel2> {
  private final javax.inject.Provider<ResultBus> logicProvider;

  private final javax.inject.Provider<SchedulersProvider> coreConfigProvider;

  private final javax.inject.Provider<AnalyticsManager> bookingProvider;

  private final javax.inject.Provider<XpassBackendManager> productProvider;

  private final javax.inject.Provider<XpassCacheManager> slotProvider;

  private final javax.inject.Provider<XpassLocationManager> paymentProvider;

  /**
   * Stores the six providers without checks; a null one only fails when get() calls get() on it.
   */
  public CheckoutPresenterFactory(
      javax.inject.Provider<ResultBus> logicProvider,
      javax.inject.Provider<SchedulersProvider> coreConfigProvider,
      javax.inject.Provider<AnalyticsManager> bookingProvider,
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider,
      javax.inject.Provider<XpassLocationManager> paymentProvider) {

    this.logicProvider = logicProvider;
    this.coreConfigProvider = coreConfigProvider;
    this.bookingProvider = bookingProvider;
    this.productProvider = productProvider;
    this.slotProvider = slotProvider;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Delegates to get(), so each call yields a new HomeViewModel2.
   */

  /**
   * Calls get() on each provider once, left to right in field order, and passes the results by
   * position into create(...).
   */
  public HomeViewModel2 get() {
    return create(
        logicProvider.get(),
        coreConfigProvider.get(),
        bookingProvider.get(),
        productProvider.get(),
        slotProvider.get(),
        paymentProvider.get()
        );
  }

  /**
   * Creates a factory for {@link HomeViewModel2}, that will inject the specified dependencies.
   */
  public static CheckoutPresenterFactory create(
      javax.inject.Provider<ResultBus> logicProvider,
      javax.inject.Provider<SchedulersProvider> coreConfigProvider,
      javax.inject.Provider<AnalyticsManager> bookingProvider,
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider,
      javax.inject.Provider<XpassLocationManager> paymentProvider) {
    return new CheckoutPresenterFactory(logicProvider, coreConfigProvider, bookingProvider, productProvider, slotProvider, paymentProvider);
  }

  /**
   * Arguments go by position into the HomeViewModel2 constructor, so their order here and in get()
   * must match it. Parameter names do not decide where a value lands.
   */
  public static HomeViewModel2 create(
      ResultBus logic,
      SchedulersProvider coreConfig,
      AnalyticsManager booking,
      XpassBackendManager product,
      XpassCacheManager slot,
      XpassLocationManager payment) {
    return new HomeViewModel2(
        logic,
        coreConfig,
        booking,
        product,
        slot,
        payment);
  }
}
