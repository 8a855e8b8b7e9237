/*
 * Builds EmailCheckFragment instances by pulling a view-model factory, an RxPermissions and a
 * ResultBus from their providers and passing them to the fragment's constructor. Nothing is
 * cached, so each get() yields a new fragment with whatever the providers return at that moment.
 */
package com.cyvator.auth;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvator.core.auth.EmailCheckContract;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.logic.ResultBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailCheckFragmentFactory implements Factory<EmailCheckFragment> {
  private final Provider<ViewModelFactory<EmailCheckContract.ViewModel>> emailCheckViewModelProvider;

  private final Provider<RxPermissions> helperProvider;

  private final Provider<ResultBus> logicProvider;

  public EmailCheckFragmentFactory(
      Provider<ViewModelFactory<EmailCheckContract.ViewModel>> emailCheckViewModelProvider,
      Provider<RxPermissions> helperProvider,
      Provider<ResultBus> logicProvider) {
    this.emailCheckViewModelProvider = emailCheckViewModelProvider;
    this.helperProvider = helperProvider;
    this.logicProvider = logicProvider;
  }

  @Override
  public EmailCheckFragment get() {
    // Java evaluates these arguments left to right, so the providers are called in that order; the
    // argument order must match EmailCheckFragment's constructor.
    return newInstance(
        emailCheckViewModelProvider.get(), helperProvider.get(), logicProvider.get());
  }

  public static EmailCheckFragmentFactory create(
      Provider<ViewModelFactory<EmailCheckContract.ViewModel>> emailCheckViewModelProvider,
      Provider<RxPermissions> helperProvider,
      Provider<ResultBus> logicProvider) {
    return new EmailCheckFragmentFactory(emailCheckViewModelProvider, helperProvider, logicProvider);
  }

  /**
   * Lets callers build the fragment from resolved values without going through providers.
   */
  public static EmailCheckFragment newInstance(
      ViewModelFactory<EmailCheckContract.ViewModel> emailCheckViewModel,
      RxPermissions helper,
      ResultBus logic) {
    return new EmailCheckFragment(emailCheckViewModel, helper, logic);
  }
}
