/*
 * Produces PackageStatusPresenter instances through Dagger's Factory interface from five stored
 * javax.inject providers. get() delegates to createPresenter(), which resolves the providers once
 * each, in the order PackageStatusPresenter's constructor expects, and passes the values to
 * newInstance(). Every request returns a new presenter; the constructor and create() only record
 * the providers and resolve none of them.
 */
package com.cyvator.logic.home.presenters;

import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.PackageRepository;
import com.cyvator.logic.auth2.UserRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PackageStatusPresenterFactory
    implements Factory<PackageStatusPresenter> {
  /**
   * Providers are kept instead of instances, so each presenter gets the dependency the binding
   * supplies when the presenter is created; sharing between presenters is decided by the binding's
   * scope.
   */
  private final Provider<PackageRepository> packageRepository;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<AuthService> authService;

  private final Provider<UserRepository> userRepository;

  private final Provider<ClassRepository> classRepository;

  public PackageStatusPresenterFactory(Provider<PackageRepository> packageRepositoryProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<AuthService> authServiceProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ClassRepository> classRepositoryProvider) {
    // No validation on assignment; a null provider shows up only as a NullPointerException on the
    // first get().
    this.packageRepository = packageRepositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.authService = authServiceProvider;
    this.userRepository = userRepositoryProvider;
    this.classRepository = classRepositoryProvider;
  }

  @Override
  public PackageStatusPresenter get() {
    return createPresenter();
  }

  public PackageStatusPresenter createPresenter() {
    // Five lookups per call in constructor order; if any provider throws, the exception propagates
    // and no presenter is built.
    return newInstance(
        packageRepository.get(),
        schedulersProvider.get(),
        authService.get(),
        userRepository.get(),
        classRepository.get());
  }

  public static PackageStatusPresenterFactory
      create(Provider<PackageRepository> packageRepositoryProvider,
          Provider<SchedulersProvider> schedulersProvider,
          Provider<AuthService> authServiceProvider,
          Provider<UserRepository> userRepositoryProvider,
          Provider<ClassRepository> classRepositoryProvider) {
    return new PackageStatusPresenterFactory(
        packageRepositoryProvider,
        schedulersProvider,
        authServiceProvider,
        userRepositoryProvider,
        classRepositoryProvider);
  }

  /** Proxies {@link PackageStatusPresenter#PackageStatusPresenter(PackageRepository, SchedulersProvider, AuthService, UserRepository, ClassRepository)}. */
  public static PackageStatusPresenter newInstance(PackageRepository packageRepository,
      SchedulersProvider schedulersProvider,
      AuthService authService,
      UserRepository userRepository,
      ClassRepository classRepository) {
    // Argument order matches PackageStatusPresenter's constructor; the five types are distinct, so
    // a swap does not compile.
    return new PackageStatusPresenter(packageRepository, schedulersProvider, authService,
        userRepository, classRepository);
  }
}
