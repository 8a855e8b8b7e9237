/*
 * Builds StudiosFragment objects in two steps: createFragment() constructs the fragment from a
 * ViewModelFactory and a ResultBus, then passes it with an RxPermissions instance to
 * ActivityPresenterInjector.inject. get() delegates to createFragment(), and the static create()
 * and newFragment() build the factory or a bare fragment directly; a fragment made through
 * newFragment() alone never goes through the RxPermissions step.
 */
package com.cyvator.studios;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.cyvator.core.ActivityPresenterInjector;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.core.studios.StudiosContract;
import com.cyvator.logic.ResultBus;

public final class StudiosFragmentFactory implements Factory<StudiosFragment> {
  private final Provider<ViewModelFactory<StudiosContract.ViewModel>> viewModelProvider;

  private final Provider<ResultBus> logicProvider;

  /**
   * Read only in createFragment(), after the fragment has been constructed.
   */
  private final Provider<com.tbruyelle.rxpermissions2.RxPermissions> dependencyProvider;

  @Override
  public StudiosFragment get() {
    return createFragment();
  }

  public StudiosFragmentFactory(
      Provider<ViewModelFactory<StudiosContract.ViewModel>> viewModelProvider,
      Provider<ResultBus> logicProvider, Provider<com.tbruyelle.rxpermissions2.RxPermissions> dependencyProvider) {
    this.viewModelProvider = viewModelProvider;
    this.logicProvider = logicProvider;
    this.dependencyProvider = dependencyProvider;
  }

  public StudiosFragment createFragment() {
    // Each provider is read once per call, so two calls can receive different ViewModelFactory,
    // ResultBus and RxPermissions objects if the providers hand out new ones.
    StudiosFragment fragment = newFragment(viewModelProvider.get(), logicProvider.get());
    ActivityPresenterInjector.inject(fragment, dependencyProvider.get());
    return fragment;
  }

  public static StudiosFragmentFactory create(
      Provider<ViewModelFactory<StudiosContract.ViewModel>> viewModelProvider,
      Provider<ResultBus> logicProvider, Provider<com.tbruyelle.rxpermissions2.RxPermissions> dependencyProvider) {
    return new StudiosFragmentFactory(viewModelProvider, logicProvider, dependencyProvider);
  }

  public static StudiosFragment newFragment(ViewModelFactory<StudiosContract.ViewModel> viewModelFactory,
      ResultBus logic) {
    return new StudiosFragment(viewModelFactory, logic);
  }
}
