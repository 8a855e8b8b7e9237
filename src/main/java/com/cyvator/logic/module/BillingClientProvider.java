package com.cyvator.logic.module;

import android.app.Application;

import com.android.billingclient.api.BillingClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Passes the current Application to module.provideBillingClientBuilder and returns its result
 * unchanged.
 */
public final class BillingClientProvider implements Factory<c_2.b_2> {
  private final AppModule module;
  
  private final Provider<Application> applicationProvider;
  
  public BillingClientProvider(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }
  
  @Override
  public c_2.b_2 get() { return provideBillingClientBuilder(this.module, this.applicationProvider.get()); }
  
  public static BillingClientProvider create(AppModule module, Provider<Application> applicationProvider) { return new BillingClientProvider(module, applicationProvider); }
  
  /**
   * A null from the module throws a NullPointerException with this message. Any non-null value
   * passes through untouched.
   */
  public static c_2.b_2 provideBillingClientBuilder(AppModule module, Application application) { return Preconditions.checkNotNull(module.provideBillingClientBuilder(application), "Cannot return null from a non-@Nullable @Provides method"); }
}
