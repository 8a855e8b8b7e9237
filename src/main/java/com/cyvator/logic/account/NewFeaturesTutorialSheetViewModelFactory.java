/*
 * Creates NewFeaturesTutorialSheetViewModel instances for Dagger from one SchedulersProvider
 * provider. It is resolved on every get() call and passed to the static create overload that calls
 * the view model constructor.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.schedulers.SchedulersProvider;
import javax.inject.Provider;

public final class NewFeaturesTutorialSheetViewModelFactory
    implements Factory<NewFeaturesTutorialSheetViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  public NewFeaturesTutorialSheetViewModelFactory(Provider<SchedulersProvider> sessionProvider) {
    this.sessionProvider = sessionProvider;
  }

  @Override
  public NewFeaturesTutorialSheetViewModel get() {
    return create(sessionProvider.get());
  }

  public static NewFeaturesTutorialSheetViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider) {
    return new NewFeaturesTutorialSheetViewModelFactory(sessionProvider);
  }

  /**
   * Overloads the create that returns a factory; the parameter type, Provider or resolved
   * instance, decides which one runs.
   */
  public static NewFeaturesTutorialSheetViewModel create(SchedulersProvider session) {
    return new NewFeaturesTutorialSheetViewModel(session);
  }
}
