/*
 * Builds a NetworkConnectivityMonitor from a ConnectivityManager supplied by a Provider. Each
 * get() call asks the provider again and returns a new monitor.
 */
package com.cyvator.api.connectivity;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.net.ConnectivityManager;

public final class ConnectivityFactory implements Factory<NetworkConnectivityMonitor> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityFactory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public NetworkConnectivityMonitor get() {
    // The manager is fetched here rather than in the constructor, so the provider is consulted
    // only when a monitor is requested.
    return provide(connectivityManagerProvider.get());
  }

  public static ConnectivityFactory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityFactory(connectivityManagerProvider);
  }

  public static NetworkConnectivityMonitor provide(ConnectivityManager connectivityManager) {
    return new NetworkConnectivityMonitor(connectivityManager);
  }
}
