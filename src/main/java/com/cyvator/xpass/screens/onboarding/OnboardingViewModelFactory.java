/*
 * Builds OnboardingViewModel2 for the dependency graph: get() forwards to provide(), which
 * resolves the XpassCacheManager and Brand providers in that order and passes both to the static
 * newViewModel, which calls the view model's constructor.
 */
package com.cyvator.xpass.screens.onboarding;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.api.brand.Brand;
import com.cyvator.xpass.managers.XpassCacheManager;

public final class OnboardingViewModelFactory implements Factory<OnboardingViewModel2> {
  private final Provider<XpassCacheManager> repositoryProvider;

  /**
   * Declared with the fully qualified Brand type, which is the same type imported above, so
   * create() can take a Provider<Brand> for it.
   */
  private final Provider<com.cyvator.api.brand.Brand> apiProvider;

  public OnboardingViewModelFactory(Provider<XpassCacheManager> repositoryProvider,
                                    Provider<com.cyvator.api.brand.Brand> apiProvider) {
    this.repositoryProvider = repositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public OnboardingViewModel2 get() {
    return provide();
  }

  public OnboardingViewModel2 provide() {
    return newViewModel(repositoryProvider.get(), apiProvider.get());
  }

  public static OnboardingViewModelFactory create(Provider<XpassCacheManager> repositoryProvider, Provider<Brand> apiProvider) {
    return new OnboardingViewModelFactory(repositoryProvider, apiProvider);
  }

  /**
   * The parameter names repeat the provider field names but receive resolved instances, not
   * providers.
   */
  public static OnboardingViewModel2 newViewModel(XpassCacheManager repositoryProvider, Brand apiProvider) {
    return new OnboardingViewModel2(repositoryProvider, apiProvider);
  }
}
