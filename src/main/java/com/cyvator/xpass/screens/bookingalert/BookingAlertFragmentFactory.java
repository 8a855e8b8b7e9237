package com.cyvator.xpass.screens.bookingalert;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.cyvator.core.di.ViewModelFactory;

/**
 * This class implements a {@link Factory factory} that will create an instance of {@link XpassBookingAlertFragment}, and it will automatically inject the specified dependencies.
 *
 */
public final class BookingAlertFragmentFactory implements Factory<XpassBookingAlertFragment> {
  private final javax.inject.Provider<ViewModelFactory<BookingAlertPresenter>> presenterProvider;

  public BookingAlertFragmentFactory(javax.inject.Provider<ViewModelFactory<BookingAlertPresenter>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Same result as get(), exposed as Object for the interface.
   */

  /**
   * Each call builds a new XpassBookingAlertFragment and calls presenterProvider.get() again, so
   * nothing is cached here.
   */
  public XpassBookingAlertFragment get() {
    return create(presenterProvider.get());
  }

  /**
   * Creates a factory for {@link XpassBookingAlertFragment}, that will inject the specified dependencies.
   */
  public static BookingAlertFragmentFactory create(javax.inject.Provider<ViewModelFactory<BookingAlertPresenter>> presenterProvider) {
    return new BookingAlertFragmentFactory(presenterProvider);
  }

  /**
   * The overload is picked by argument type: a ViewModelFactory yields the fragment, the wrapped
   * provider yields the factory.
   */
  public static XpassBookingAlertFragment create(ViewModelFactory<BookingAlertPresenter> viewModelFactory) {
    return new XpassBookingAlertFragment(viewModelFactory);
  }
}
