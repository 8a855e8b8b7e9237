package com.cyvator.xpass.screens.bookingalert;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.logic.ResultBus;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link BookingAlertPresenter}, and it will automatically inject the specified dependencies.
 *
 */
public final class BookingAlertPresenterFactory implements Factory<BookingAlertPresenter> {
  private final javax.inject.Provider<ResultBus> logicProvider;

  private final javax.inject.Provider<XpassBackendManager> productProvider;

  private final javax.inject.Provider<XpassCacheManager> slotProvider;

  /**
   * Providers are stored without checks; a null one surfaces as a NullPointerException the first
   * time get() runs.
   */
  public BookingAlertPresenterFactory(
      javax.inject.Provider<ResultBus> logicProvider,
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider) {

    this.logicProvider = logicProvider;
    this.productProvider = productProvider;
    this.slotProvider = slotProvider;
  }


  /**
   * A new BookingAlertPresenter per call. Each provider's get() is called once per call, in field
   * order.
   */
  public BookingAlertPresenter get() {
    return create(
        logicProvider.get(),
        productProvider.get(),
        slotProvider.get()
        );
  }

  /**
   * Creates a factory for {@link BookingAlertPresenter}, that will inject the specified dependencies.
   */
  public static BookingAlertPresenterFactory create(
      javax.inject.Provider<ResultBus> logicProvider,
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider) {
    return new BookingAlertPresenterFactory(logicProvider, productProvider, slotProvider);
  }

  /**
   * Passed by position, so this order must match the BookingAlertPresenter constructor.
   */
  public static BookingAlertPresenter create(
      ResultBus logic,
      XpassBackendManager product,
      XpassCacheManager slot) {
    return new BookingAlertPresenter(
        logic,
        product,
        slot);
  }
}
