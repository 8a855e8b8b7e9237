/*
 * Builds a HomeFragment for the dependency graph. The view-model factory is passed to the
 * constructor, and three more dependencies are then set on the new instance through separate
 * static injector helpers before it is returned. Each call to get asks every provider for a value,
 * so whether instances are shared depends on how those providers are scoped.
 */
package com.cyvator.home;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvator.core.ActivityLogicInjector;
import com.cyvator.core.ActivityPresenterInjector;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.home.HomeContract;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.preferences.AppPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HomeFragmentFactory implements Factory<HomeFragment> {
  private final Provider<ViewModelFactory<HomeContract.ViewModel>> viewModelProvider;
  
  private final Provider<RxPermissions> sessionProvider;
  
  private final Provider<ResultBus> repositoryProvider;
  
  private final Provider<AppPreferences> cacheProvider;
  
  public HomeFragmentFactory(Provider<ViewModelFactory<HomeContract.ViewModel>> viewModelProvider, Provider<RxPermissions> sessionProvider, Provider<ResultBus> repositoryProvider, Provider<AppPreferences> cacheProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }
  
  @Override
  public HomeFragment get() {
    // The view-model factory must be resolved first because the fragment cannot be constructed
    // without it. The setter-style injections below need an existing instance to write into.
    HomeFragment homeFragment = newFragment(this.viewModelProvider.get());
    ActivityPresenterInjector.inject(homeFragment, this.sessionProvider.get());
    ActivityLogicInjector.inject(homeFragment, this.repositoryProvider.get());
    // All three injections finish before the return, so a caller of get never receives a fragment
    // with these dependencies still unset.
    HomeFragmentInjector.injectPresenter(homeFragment, this.cacheProvider.get());
    return homeFragment;
  }
  
  public static HomeFragmentFactory create(Provider<ViewModelFactory<HomeContract.ViewModel>> viewModelProvider, Provider<RxPermissions> sessionProvider, Provider<ResultBus> repositoryProvider, Provider<AppPreferences> cacheProvider) {
    return new HomeFragmentFactory(viewModelProvider, sessionProvider, repositoryProvider, cacheProvider);
  }
  
  /**
   * Builds the fragment from its constructor argument alone, so the fields filled by the injectors
   * stay unset until someone injects them.
   */
  public static HomeFragment newFragment(ViewModelFactory<HomeContract.ViewModel> viewModelFactory) {
    return new HomeFragment(viewModelFactory);
  }
}
