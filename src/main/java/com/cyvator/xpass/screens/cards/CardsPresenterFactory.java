package com.cyvator.xpass.screens.cards;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link XpassCardsViewModel}, and it will automatically inject the specified dependencies.
 *
 */
public final class CardsPresenterFactory implements Factory<XpassCardsViewModel> {
  private final javax.inject.Provider<XpassBackendManager> productProvider;

  private final javax.inject.Provider<XpassCacheManager> slotProvider;

  /**
   * No null checks here; a null provider fails only when get() calls get() on it.
   */
  public CardsPresenterFactory(
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider) {

    this.productProvider = productProvider;
    this.slotProvider = slotProvider;
  }


  /**
   * A new XpassCardsViewModel per call, built from get() of each provider in field order.
   */
  public XpassCardsViewModel get() {
    return create(
        productProvider.get(),
        slotProvider.get()
        );
  }

  /**
   * Creates a factory for {@link XpassCardsViewModel}, that will inject the specified dependencies.
   */
  public static CardsPresenterFactory create(
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider) {
    return new CardsPresenterFactory(productProvider, slotProvider);
  }

  /**
   * Arguments are passed by position, so this order must match the XpassCardsViewModel constructor.
   */
  public static XpassCardsViewModel create(
      XpassBackendManager product,
      XpassCacheManager slot) {
    return new XpassCardsViewModel(
        product,
        slot);
  }
}
