/*
 * Supplies MilestoneDetailViewModel instances to Dagger. On every get() call it resolves a
 * schedulers provider, a UserRepository provider and an AuthService provider and hands them to the
 * static create overload that calls the view model constructor.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.UserRepository;
import javax.inject.Provider;

public final class MilestoneDetailViewModelFactory implements Factory<MilestoneDetailViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  /**
   * Provides the UserRepository that becomes the second constructor argument of the view model.
   */
  private final Provider<UserRepository> milestoneProvider;

  private final Provider<AuthService> accountProvider;

  public MilestoneDetailViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<UserRepository> milestoneProvider, Provider<AuthService> accountProvider) {
    this.sessionProvider = sessionProvider;
    this.milestoneProvider = milestoneProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public MilestoneDetailViewModel get() {
    return create(sessionProvider.get(), milestoneProvider.get(), accountProvider.get());
  }

  public static MilestoneDetailViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<UserRepository> milestoneProvider,
      Provider<AuthService> accountProvider) {
    return new MilestoneDetailViewModelFactory(sessionProvider, milestoneProvider, accountProvider);
  }

  /**
   * Direct construction path used by get(); callers that already hold resolved instances can use
   * it without a factory.
   */
  public static MilestoneDetailViewModel create(SchedulersProvider session,
      UserRepository milestone, AuthService account) {
    return new MilestoneDetailViewModel(session, milestone, account);
  }
}
