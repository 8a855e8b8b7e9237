/*
 * Creates EditProfileViewModel instances for Dagger from six stored Providers. Each get() call
 * pulls one value from every provider and forwards them to the static create overload, the only
 * place the view model constructor is called. The create overload that takes providers lets
 * callers get a factory without using the constructor.
 */
package com.cyvator.logic.account;

import dagger.internal.Factory;
import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.resources.ResourceLookup;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;
import javax.inject.Provider;

public final class EditProfileViewModelFactory implements Factory<EditProfileViewModel> {
  private final Provider<SchedulersProvider> sessionProvider;

  private final Provider<UserRepository> userProvider;

  private final Provider<ClassRepository> settingsProvider;

  private final Provider<ResourceLookup> apiProvider;

  /**
   * Despite its name, this field supplies the ErrorParser, which is passed fifth; the
   * AnalyticsTracker from errorHandlerProvider comes last.
   */
  private final Provider<ErrorParser> userRepositoryProvider;

  private final Provider<AnalyticsTracker> errorHandlerProvider;

  public EditProfileViewModelFactory(Provider<SchedulersProvider> sessionProvider,
      Provider<UserRepository> userProvider, Provider<ClassRepository> settingsProvider,
      Provider<ResourceLookup> apiProvider, Provider<ErrorParser> userRepositoryProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
    this.apiProvider = apiProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public EditProfileViewModel get() {
    // Argument order follows the fields: schedulers, user repository, class repository, resource
    // lookup, error parser, analytics tracker. It must stay aligned with create(...) below.
    return create(sessionProvider.get(), userProvider.get(), settingsProvider.get(), apiProvider.get(), userRepositoryProvider.get(), errorHandlerProvider.get());
  }

  public static EditProfileViewModelFactory create(
      Provider<SchedulersProvider> sessionProvider, Provider<UserRepository> userProvider,
      Provider<ClassRepository> settingsProvider, Provider<ResourceLookup> apiProvider,
      Provider<ErrorParser> userRepositoryProvider,
      Provider<AnalyticsTracker> errorHandlerProvider) {
    return new EditProfileViewModelFactory(sessionProvider, userProvider, settingsProvider, apiProvider, userRepositoryProvider, errorHandlerProvider);
  }

  /**
   * Both create overloads share a name and are told apart only by taking Providers or resolved
   * instances.
   */
  public static EditProfileViewModel create(SchedulersProvider session, UserRepository user,
      ClassRepository settings, ResourceLookup api, ErrorParser userRepository,
      AnalyticsTracker errorHandler) {
    return new EditProfileViewModel(session, user, settings, api, userRepository, errorHandler);
  }
}
