/*
 * Builds ScheduleViewModel objects for Dagger from eight Provider-held dependencies:
 * BookingRepository, AuthService, ClassRepository, UserRepository, ResultBus, AnalyticsTracker,
 * ErrorParser and SchedulersProvider. Unlike the purchase factories, it takes the
 * SchedulersProvider last rather than first. The constructor or create() stores the providers.
 * Each get() call goes through createViewModel(), which reads every provider once and passes all
 * eight values to newInstance(), which calls the view model constructor.
 */
package com.cyvator.logic.schedule;

import dagger.internal.Factory;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.ResultBus;
import com.cyvator.logic.auth2.AuthService;
import com.cyvator.logic.auth2.BookingRepository;
import com.cyvator.logic.auth2.ClassRepository;
import com.cyvator.logic.auth2.UserRepository;

import javax.inject.Provider;

public final class ScheduleViewModelFactory implements Factory<ScheduleViewModel> {
  private final Provider<BookingRepository> historyRepository;

  private final Provider<AuthService> billingRepository;

  private final Provider<ClassRepository> packageRepository;

  /**
   * Supplies the UserRepository, passed fourth, after the ClassRepository.
   */
  private final Provider<UserRepository> scheduleRepository;

  private final Provider<ResultBus> purchaseManager;

  private final Provider<AnalyticsTracker> navigator;

  private final Provider<ErrorParser> analytics;

  /**
   * Supplies the SchedulersProvider, which is the final constructor argument in this factory.
   */
  private final Provider<SchedulersProvider> userSession;

  @Override
  public ScheduleViewModel get() {
    return createViewModel();
  }

  /**
   * Parameter order here is the order used all the way through to the ScheduleViewModel
   * constructor; only references are stored, and nothing is fetched.
   */
  public ScheduleViewModelFactory(Provider<BookingRepository> historyRepository,
      Provider<AuthService> billingRepository, Provider<ClassRepository> packageRepository,
      Provider<UserRepository> scheduleRepository, Provider<ResultBus> purchaseManager,
      Provider<AnalyticsTracker> navigator, Provider<ErrorParser> analytics,
      Provider<SchedulersProvider> userSession) {
    this.historyRepository = historyRepository;
    this.billingRepository = billingRepository;
    this.packageRepository = packageRepository;
    this.scheduleRepository = scheduleRepository;
    this.purchaseManager = purchaseManager;
    this.navigator = navigator;
    this.analytics = analytics;
    this.userSession = userSession;
  }

  public ScheduleViewModel createViewModel() {
    // All eight providers are asked again, left to right, on each call, so every get() returns a
    // new ScheduleViewModel; a null provider passed to the constructor fails here with a
    // NullPointerException.
    return newInstance(historyRepository.get(), billingRepository.get(), packageRepository.get(), scheduleRepository.get(), purchaseManager.get(), navigator.get(), analytics.get(), userSession.get());
  }

  /**
   * Static shortcut that takes the same eight providers, in the same order as the constructor, and
   * returns a new factory.
   */
  public static ScheduleViewModelFactory create(Provider<BookingRepository> historyRepository,
      Provider<AuthService> billingRepository, Provider<ClassRepository> packageRepository,
      Provider<UserRepository> scheduleRepository, Provider<ResultBus> purchaseManager,
      Provider<AnalyticsTracker> navigator, Provider<ErrorParser> analytics,
      Provider<SchedulersProvider> userSession) {
    return new ScheduleViewModelFactory(historyRepository, billingRepository, packageRepository, scheduleRepository, purchaseManager, navigator, analytics, userSession);
  }

  /**
   * Forwards its eight arguments to the constructor by position; because all eight types differ,
   * putting one in the wrong slot fails to compile rather than mixing up dependencies.
   */
  public static ScheduleViewModel newInstance(BookingRepository historyRepository,
      AuthService billingRepository, ClassRepository packageRepository,
      UserRepository scheduleRepository, ResultBus purchaseManager, AnalyticsTracker navigator,
      ErrorParser analytics, SchedulersProvider userSession) {
    return new ScheduleViewModel(historyRepository, billingRepository, packageRepository, scheduleRepository, purchaseManager, navigator, analytics, userSession);
  }
}
