package com.cyvator.xpass.screens.promo;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link PromoFragment}, and it will automatically inject the specified dependencies.
 *
 */
public final class SummaryFragmentFactory implements Factory<PromoFragment> {
  private final javax.inject.Provider<ViewModelFactory<PromoViewModel>> presenterProvider;

  public SummaryFragmentFactory(javax.inject.Provider<ViewModelFactory<PromoViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns get() as Object for the interface.
   */

  /**
   * Builds a new PromoFragment on each call, calling presenterProvider.get() again every time.
   */
  public PromoFragment get() {
    return create(presenterProvider.get());
  }

  /**
   * Creates a factory for {@link PromoFragment}, that will inject the specified dependencies.
   */
  public static SummaryFragmentFactory create(javax.inject.Provider<ViewModelFactory<PromoViewModel>> presenterProvider) {
    return new SummaryFragmentFactory(presenterProvider);
  }

  /**
   * Picked by argument type over the other create; it returns the fragment, not a factory.
   */
  public static PromoFragment create(ViewModelFactory<PromoViewModel> viewModelFactory) {
    return new PromoFragment(viewModelFactory);
  }
}
