/*
 * Builds PurchaseHistoryViewModel objects for Dagger from four Provider-held dependencies: a
 * SchedulersProvider, a BookingRepository, an ErrorParser and an AnalyticsTracker. The constructor
 * or the static create() stores the providers. Each get() call goes through createViewModel(),
 * which takes one value from every provider and passes them to newInstance(), which calls the view
 * model constructor.
 */
package com.cyvator.logic.purchase;

import com.cyvator.core.ErrorParser;
import com.cyvator.core.analytics.AnalyticsTracker;
import com.cyvator.core.schedulers.SchedulersProvider;
import com.cyvator.logic.auth2.BookingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PurchaseHistoryViewModelFactory implements Factory<PurchaseHistoryViewModel> {
  private final Provider<SchedulersProvider> userSession;

  /**
   * Supplies the BookingRepository, passed second, right after the SchedulersProvider.
   */
  private final Provider<BookingRepository> historyRepository;

  private final Provider<ErrorParser> analytics;

  private final Provider<AnalyticsTracker> navigator;

  @Override
  public PurchaseHistoryViewModel get() {
    return createViewModel();
  }

  public PurchaseHistoryViewModelFactory(Provider<SchedulersProvider> userSession,
      Provider<BookingRepository> historyRepository, Provider<ErrorParser> analytics,
      Provider<AnalyticsTracker> navigator) {
    this.userSession = userSession;
    this.historyRepository = historyRepository;
    this.analytics = analytics;
    this.navigator = navigator;
  }

  public PurchaseHistoryViewModel createViewModel() {
    // Each call asks all four providers again and returns a new view model; a null provider given
    // at construction fails only here.
    return newInstance(userSession.get(), historyRepository.get(), analytics.get(), navigator.get());
  }

  public static PurchaseHistoryViewModelFactory create(Provider<SchedulersProvider> userSession,
      Provider<BookingRepository> historyRepository, Provider<ErrorParser> analytics,
      Provider<AnalyticsTracker> navigator) {
    return new PurchaseHistoryViewModelFactory(userSession, historyRepository, analytics, navigator);
  }

  /**
   * Builds the view model directly from ready instances, bypassing the providers; arguments go to
   * the constructor by position.
   */
  public static PurchaseHistoryViewModel newInstance(SchedulersProvider userSession,
      BookingRepository historyRepository, ErrorParser analytics, AnalyticsTracker navigator) {
    return new PurchaseHistoryViewModel(userSession, historyRepository, analytics, navigator);
  }
}
