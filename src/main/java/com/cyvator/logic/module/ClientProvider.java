/*
 * Produces an AmplitudeClient by giving AppModule both the Application and the AppConfig.
 */
package com.cyvator.logic.module;

import android.app.Application;

import com.amplitude.api.AmplitudeClient;
import com.cyvator.api.entities.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ClientProvider implements Factory<com.amplitude.api.AmplitudeClient> {
  private final AppModule module;
  
  private final Provider<Application> applicationProvider;
  
  private final Provider<AppConfig> appConfigProvider;
  
  public ClientProvider(AppModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appConfigProvider = appConfigProvider;
  }
  
  @Override
  public com.amplitude.api.AmplitudeClient get() { return provideClient(this.module, this.applicationProvider.get(), this.appConfigProvider.get()); }
  
  public static ClientProvider create(AppModule module, Provider<Application> applicationProvider, Provider<AppConfig> appConfigProvider) { return new ClientProvider(module, applicationProvider, appConfigProvider); }
  
  /**
   * Both arguments go to module.provideAmplitude unchanged. A null client is rejected here with a
   * NullPointerException carrying the given message, instead of being passed on to consumers.
   */
  public static com.amplitude.api.AmplitudeClient provideClient(AppModule module, Application application, AppConfig appConfig) { return Preconditions.checkNotNull(module.provideAmplitude(application, appConfig), "Cannot return null from a non-@Nullable @Provides method"); }
}
