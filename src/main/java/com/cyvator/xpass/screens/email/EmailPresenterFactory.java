package com.cyvator.xpass.screens.email;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link XpassEmailViewModel}, and it will automatically inject the specified dependencies.
 *
 */
public final class EmailPresenterFactory implements Factory<XpassEmailViewModel> {
  private final javax.inject.Provider<XpassBackendManager> productProvider;

  private final javax.inject.Provider<XpassCacheManager> slotProvider;

  /**
   * Keeps both providers as given; a null one fails only when get() calls get() on it.
   */
  public EmailPresenterFactory(
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider) {

    this.productProvider = productProvider;
    this.slotProvider = slotProvider;
  }


  /**
   * A new XpassEmailViewModel per call, from productProvider.get() then slotProvider.get().
   */
  public XpassEmailViewModel get() {
    return create(
        productProvider.get(),
        slotProvider.get()
        );
  }

  /**
   * Creates a factory for {@link XpassEmailViewModel}, that will inject the specified dependencies.
   */
  public static EmailPresenterFactory create(
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider) {
    return new EmailPresenterFactory(productProvider, slotProvider);
  }

  /**
   * Arguments are positional, so this order must match the XpassEmailViewModel constructor.
   */
  public static XpassEmailViewModel create(
      XpassBackendManager product,
      XpassCacheManager slot) {
    return new XpassEmailViewModel(
        product,
        slot);
  }
}
