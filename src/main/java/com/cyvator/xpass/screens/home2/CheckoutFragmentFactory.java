package com.cyvator.xpass.screens.home2;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link HomeFragment2}, and it will automatically inject the specified dependencies.
 *
 */
public final class CheckoutFragmentFactory implements Factory<HomeFragment2> {
  private final javax.inject.Provider<ViewModelFactory<HomeViewModel2>> presenterProvider;

  public CheckoutFragmentFactory(javax.inject.Provider<ViewModelFactory<HomeViewModel2>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns the same result as get(), typed as Object for the interface.
   */

  /**
   * Builds a new HomeFragment2 on every call and calls presenterProvider.get() afresh each time. A
   * null provider fails here with a NullPointerException, not in the constructor.
   */
  public HomeFragment2 get() {
    return create(presenterProvider.get());
  }

  /**
   * Creates a factory for {@link HomeFragment2}, that will inject the specified dependencies.
   */
  public static CheckoutFragmentFactory create(javax.inject.Provider<ViewModelFactory<HomeViewModel2>> presenterProvider) {
    return new CheckoutFragmentFactory(presenterProvider);
  }

  public static HomeFragment2 create(ViewModelFactory<HomeViewModel2> viewModelFactory) {
    return new HomeFragment2(viewModelFactory);
  }
}
