package com.cyvator.xpass.screens.cards;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link XpassCardsFragment}, and it will automatically inject the specified dependencies.
 *
 */
public final class CardsFragmentFactory implements Factory<XpassCardsFragment> {
  private final javax.inject.Provider<ViewModelFactory<XpassCardsViewModel>> presenterProvider;

  public CardsFragmentFactory(javax.inject.Provider<ViewModelFactory<XpassCardsViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }


  /**
   * Builds a fresh XpassCardsFragment on every call; presenterProvider.get() is called each time,
   * not cached.
   */
  public XpassCardsFragment get() {
    return create(presenterProvider.get());
  }

  /**
   * Creates a factory for {@link XpassCardsFragment}, that will inject the specified dependencies.
   */
  public static CardsFragmentFactory create(javax.inject.Provider<ViewModelFactory<XpassCardsViewModel>> presenterProvider) {
    return new CardsFragmentFactory(presenterProvider);
  }

  /**
   * Chosen over the other create by argument type: a plain ViewModelFactory gives the fragment
   * itself.
   */
  public static XpassCardsFragment create(ViewModelFactory<XpassCardsViewModel> viewModelFactory) {
    return new XpassCardsFragment(viewModelFactory);
  }
}
