/*
 * Creates MainViewModel instances by drawing one value from each of five providers and passing
 * them to the constructor in a fixed order. The static create and newViewModel methods let callers
 * build the factory, or the view model itself, without going through get.
 */
package com.cyvator.logic;

import com.cyvator.api.brand.Brand;
import com.cyvator.api.connectivity.NetworkConnectivityMonitor;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.AuthService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider;
  
  private final Provider<AuthService> authServiceProvider;
  
  private final Provider<Brand> brandProvider;
  
  private final Provider<ResultBus> resultBusProvider;
  
  private final Provider<SchedulersProvider> schedulersProvider;
  
  public MainViewModelFactory(Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<AuthService> authServiceProvider, Provider<Brand> brandProvider, Provider<ResultBus> resultBusProvider, Provider<SchedulersProvider> schedulersProvider) {
    this.networkConnectivityMonitorProvider = networkConnectivityMonitorProvider;
    this.authServiceProvider = authServiceProvider;
    this.brandProvider = brandProvider;
    this.resultBusProvider = resultBusProvider;
    this.schedulersProvider = schedulersProvider;
  }
  
  @Override
  public MainViewModel get() { return newViewModel(this.networkConnectivityMonitorProvider.get(), this.authServiceProvider.get(), this.brandProvider.get(), this.resultBusProvider.get(), this.schedulersProvider.get()); }
  
  public static MainViewModelFactory create(Provider<NetworkConnectivityMonitor> networkConnectivityMonitorProvider, Provider<AuthService> authServiceProvider, Provider<Brand> brandProvider, Provider<ResultBus> resultBusProvider, Provider<SchedulersProvider> schedulersProvider) { return new MainViewModelFactory(networkConnectivityMonitorProvider, authServiceProvider, brandProvider, resultBusProvider, schedulersProvider); }
  
  /**
   * Takes values that are already resolved, so a caller holding all five can skip the providers
   * entirely. Arguments reach the constructor unchanged and unchecked.
   */
  public static MainViewModel newViewModel(NetworkConnectivityMonitor networkConnectivityMonitor, AuthService authService, Brand brand, ResultBus resultBus, SchedulersProvider schedulersProvider) { return new MainViewModel(networkConnectivityMonitor, authService, brand, resultBus, schedulersProvider); }
}
