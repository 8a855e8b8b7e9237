package com.cyvator.xpass.screens.promo;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.AnalyticsManager;
import com.cyvator.xpass.managers.XpassBackendManager;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link PromoViewModel}, and it will automatically inject the specified dependencies.
 *
 */
public final class SummaryPresenterFactory implements Factory<PromoViewModel> {
  private final javax.inject.Provider<AnalyticsManager> bookingProvider;

  private final javax.inject.Provider<XpassBackendManager> productProvider;

  /**
   * Stores both providers without checks; a null one fails at the first get().
   */
  public SummaryPresenterFactory(
      javax.inject.Provider<AnalyticsManager> bookingProvider,
      javax.inject.Provider<XpassBackendManager> productProvider) {

    this.bookingProvider = bookingProvider;
    this.productProvider = productProvider;
  }

  /**
   * Delegates to get(), so each call yields a new PromoViewModel.
   */

  /**
   * Builds a new PromoViewModel per call, from bookingProvider.get() then productProvider.get().
   */
  public PromoViewModel get() {
    return create(
        bookingProvider.get(),
        productProvider.get()
        );
  }

  /**
   * Creates a factory for {@link PromoViewModel}, that will inject the specified dependencies.
   */
  public static SummaryPresenterFactory create(
      javax.inject.Provider<AnalyticsManager> bookingProvider,
      javax.inject.Provider<XpassBackendManager> productProvider) {
    return new SummaryPresenterFactory(bookingProvider, productProvider);
  }

  /**
   * Passed by position, so the order must match the PromoViewModel constructor.
   */
  public static PromoViewModel create(
      AnalyticsManager booking,
      XpassBackendManager product) {
    return new PromoViewModel(
        booking,
        product);
  }
}
