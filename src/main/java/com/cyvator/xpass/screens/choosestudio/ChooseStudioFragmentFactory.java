package com.cyvator.xpass.screens.choosestudio;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link XpassChooseStudioFragment}, and it will automatically inject the specified dependencies.
 *
 */
public final class ChooseStudioFragmentFactory implements Factory<XpassChooseStudioFragment> {
  private final javax.inject.Provider<ViewModelFactory<ChooseStudioViewModel>> presenterProvider;

  public ChooseStudioFragmentFactory(javax.inject.Provider<ViewModelFactory<ChooseStudioViewModel>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Delegates to get(), so the interface call also builds a new fragment each time.
   */

  /**
   * A new XpassChooseStudioFragment per call; presenterProvider.get() is called each time.
   */
  public XpassChooseStudioFragment get() {
    return create(presenterProvider.get());
  }

  /**
   * Creates a factory for {@link XpassChooseStudioFragment}, that will inject the specified dependencies.
   */
  public static ChooseStudioFragmentFactory create(javax.inject.Provider<ViewModelFactory<ChooseStudioViewModel>> presenterProvider) {
    return new ChooseStudioFragmentFactory(presenterProvider);
  }

  /**
   * The overload is resolved by parameter type. This one takes no provider and builds the fragment
   * directly.
   */
  public static XpassChooseStudioFragment create(ViewModelFactory<ChooseStudioViewModel> viewModelFactory) {
    return new XpassChooseStudioFragment(viewModelFactory);
  }
}
