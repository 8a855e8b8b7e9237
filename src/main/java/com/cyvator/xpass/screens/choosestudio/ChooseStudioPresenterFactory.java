package com.cyvator.xpass.screens.choosestudio;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.api.method.switchmap.XpoBackendManager;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.xpass.managers.XpassBackendManager;
import com.cyvator.xpass.managers.XpassCacheManager;
import com.cyvator.xpass.managers.XpassLocationManager;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link ChooseStudioViewModel}, and it will automatically inject the specified dependencies.
 *
 */
public final class ChooseStudioPresenterFactory implements Factory<ChooseStudioViewModel> {
  private final javax.inject.Provider<XpassBackendManager> productProvider;

  private final javax.inject.Provider<XpassCacheManager> slotProvider;

  private final javax.inject.Provider<XpoBackendManager> studioInfoProvider;

  private final javax.inject.Provider<AuthService> studioLogicProvider;

  private final javax.inject.Provider<XpassLocationManager> paymentProvider;

  /**
   * The five providers are kept as given, with no null checks; a null one fails only once get()
   * calls get() on it.
   */
  public ChooseStudioPresenterFactory(
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider,
      javax.inject.Provider<XpoBackendManager> studioInfoProvider,
      javax.inject.Provider<AuthService> studioLogicProvider,
      javax.inject.Provider<XpassLocationManager> paymentProvider) {

    this.productProvider = productProvider;
    this.slotProvider = slotProvider;
    this.studioInfoProvider = studioInfoProvider;
    this.studioLogicProvider = studioLogicProvider;
    this.paymentProvider = paymentProvider;
  }

  /**
   * Same as get(); each call gives a new ChooseStudioViewModel.
   */

  /**
   * Calls get() on every provider once per call, in the order of the fields, and passes the results
   * on by position.
   */
  public ChooseStudioViewModel get() {
    return create(
        productProvider.get(),
        slotProvider.get(),
        studioInfoProvider.get(),
        studioLogicProvider.get(),
        paymentProvider.get()
        );
  }

  /**
   * Creates a factory for {@link ChooseStudioViewModel}, that will inject the specified dependencies.
   */
  public static ChooseStudioPresenterFactory create(
      javax.inject.Provider<XpassBackendManager> productProvider,
      javax.inject.Provider<XpassCacheManager> slotProvider,
      javax.inject.Provider<XpoBackendManager> studioInfoProvider,
      javax.inject.Provider<AuthService> studioLogicProvider,
      javax.inject.Provider<XpassLocationManager> paymentProvider) {
    return new ChooseStudioPresenterFactory(productProvider, slotProvider, studioInfoProvider, studioLogicProvider, paymentProvider);
  }

  /**
   * Arguments are positional, so this order must match the ChooseStudioViewModel constructor. The
   * names studioInfo and studioLogic do not route values; only position does.
   */
  public static ChooseStudioViewModel create(
      XpassBackendManager product,
      XpassCacheManager slot,
      XpoBackendManager studioInfo,
      AuthService studioLogic,
      XpassLocationManager payment) {
    return new ChooseStudioViewModel(
        product,
        slot,
        studioInfo,
        studioLogic,
        payment);
  }
}
