/*
 * Supplies an AuthTokenProvider that AppModule builds from the app preferences. The preferences
 * are fetched from their provider again on every call to get.
 */
package com.cyvator.logic.module;

import com.cyvator.api.auth.AuthTokenProvider;
import com.cyvator.logic.preferences.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceProvider implements Factory<AuthTokenProvider> {
  private final AppModule module;
  
  private final Provider<AppPreferences> appPreferencesProvider;
  
  public ApiServiceProvider(AppModule module, Provider<AppPreferences> appPreferencesProvider) {
    this.module = module;
    this.appPreferencesProvider = appPreferencesProvider;
  }
  
  @Override
  public AuthTokenProvider get() { return provideAuthTokenProvider(this.module, this.appPreferencesProvider.get()); }
  
  public static ApiServiceProvider create(AppModule module, Provider<AppPreferences> appPreferencesProvider) { return new ApiServiceProvider(module, appPreferencesProvider); }
  
  /**
   * The value returned by the module's provideAppPreferences passes through checkNotNull. A null
   * therefore fails here as a NullPointerException carrying the given message, rather than a null
   * AuthTokenProvider reaching whoever injected it.
   */
  public static AuthTokenProvider provideAuthTokenProvider(AppModule module, AppPreferences appPreferences) { return Preconditions.checkNotNull(module.provideAppPreferences(appPreferences), "Cannot return null from a non-@Nullable @Provides method"); }
}
