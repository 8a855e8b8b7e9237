/*
 * Hands out a BillingClient.Builder that AppModule obtains for the current Application. What
 * leaves this factory is a builder, not a finished client.
 */
package com.cyvator.logic.module;

import android.app.Application;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BillingClientProvider implements Factory<com.android.billingclient.api.BillingClient.Builder> {
  private final AppModule module;
  
  private final Provider<Application> applicationProvider;
  
  public BillingClientProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public com.android.billingclient.api.BillingClient.Builder get() { return provideBillingClientBuilder(this.module, this.applicationProvider.get()); }
  
  public static BillingClientProvider create(AppModule module, Provider<Application> applicationProvider) { return new BillingClientProvider(module, applicationProvider); }
  
  /**
   * A null builder from the module is turned into a NullPointerException with the given message,
   * so consumers can rely on receiving a non-null builder.
   */
  public static com.android.billingclient.api.BillingClient.Builder provideBillingClientBuilder(AppModule module, Application application) { return Preconditions.checkNotNull(module.provideBillingClientBuilder(application), "Cannot return null from a non-@Nullable @Provides method"); }
}
