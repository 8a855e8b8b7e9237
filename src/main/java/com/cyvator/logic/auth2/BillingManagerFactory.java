/*
 * Creates BillingRepository objects for Dagger. Each get pulls a BillingClient.Builder from its
 * provider and hands the builder itself, not a built client, to the repository constructor.
 */
package com.cyvator.logic.auth2;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BillingManagerFactory implements Factory<BillingRepository> {
  private final Provider<com.android.billingclient.api.BillingClient.Builder> billingClient;

  public BillingManagerFactory(Provider<com.android.billingclient.api.BillingClient.Builder> billingClient) {
    this.billingClient = billingClient;
  }

  @Override
  public BillingRepository get() {
    return newInstance(billingClient.get());
  }

  public static BillingManagerFactory create(Provider<com.android.billingclient.api.BillingClient.Builder> billingClient) {
    return new BillingManagerFactory(billingClient);
  }

  /**
   * Each call makes a new BillingRepository around the given builder.
   */
  public static BillingRepository newInstance(com.android.billingclient.api.BillingClient.Builder billingClient) {
    return new BillingRepository(billingClient);
  }
}
