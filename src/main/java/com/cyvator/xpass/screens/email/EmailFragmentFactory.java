package com.cyvator.xpass.screens.email;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link XpassEmailFragment}, and it will automatically inject the specified dependencies.
 *
 */
public final class EmailFragmentFactory implements Factory<XpassEmailFragment> {
  private final javax.inject.Provider<ViewModelFactory<XpassEmailViewModel>> presenterProvider;

  public EmailFragmentFactory(javax.inject.Provider<ViewModelFactory<XpassEmailViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Returns get() typed as Object.
   */

  /**
   * A new XpassEmailFragment on every call; presenterProvider.get() is called again each time.
   */
  public XpassEmailFragment get() {
    return create(presenterProvider.get());
  }

  /**
   * Creates a factory for {@link XpassEmailFragment}, that will inject the specified dependencies.
   */
  public static EmailFragmentFactory create(javax.inject.Provider<ViewModelFactory<XpassEmailViewModel>> presenterProvider) {
    return new EmailFragmentFactory(presenterProvider);
  }

  /**
   * The overload is chosen by argument type: a ViewModelFactory yields the fragment rather than a
   * factory.
   */
  public static XpassEmailFragment create(ViewModelFactory<XpassEmailViewModel> viewModelFactory) {
    return new XpassEmailFragment(viewModelFactory);
  }
}
