/*
 * Builds MembershipDetailsViewModel objects for Dagger from three Provider-held dependencies: a
 * SchedulersProvider, an AuthService and an ErrorParser. get() delegates to createViewModel(),
 * which reads each provider once per call and forwards the values in a fixed order to
 * newInstance(), which calls the view model constructor.
 */
package com.cyvator.logic.purchase;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MembershipDetailsViewModelFactory implements Factory<MembershipDetailsViewModel> {
  private final Provider<SchedulersProvider> userSession;

  private final Provider<AuthService> billingRepository;

  /**
   * Supplies the ErrorParser, which is always passed as the third constructor argument.
   */
  private final Provider<ErrorParser> analytics;

  @Override
  public MembershipDetailsViewModel get() {
    return createViewModel();
  }

  /**
   * Only stores the three providers and fetches nothing, so no dependency is created until get()
   * runs.
   */
  public MembershipDetailsViewModelFactory(Provider<SchedulersProvider> userSession,
      Provider<AuthService> billingRepository, Provider<ErrorParser> analytics) {
    this.userSession = userSession;
    this.billingRepository = billingRepository;
    this.analytics = analytics;
  }

  public MembershipDetailsViewModel createViewModel() {
    // Java evaluates these arguments left to right, so the providers are queried in this order,
    // and a provider that throws stops the later ones from being asked.
    return newInstance(userSession.get(), billingRepository.get(), analytics.get());
  }

  public static MembershipDetailsViewModelFactory create(Provider<SchedulersProvider> userSession,
      Provider<AuthService> billingRepository, Provider<ErrorParser> analytics) {
    return new MembershipDetailsViewModelFactory(userSession, billingRepository, analytics);
  }

  /**
   * Forwards its arguments by position, so their order must match the MembershipDetailsViewModel
   * constructor's parameters.
   */
  public static MembershipDetailsViewModel newInstance(SchedulersProvider userSession,
      AuthService billingRepository, ErrorParser analytics) {
    return new MembershipDetailsViewModel(userSession, billingRepository, analytics);
  }
}
