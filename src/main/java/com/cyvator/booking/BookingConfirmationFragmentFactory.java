/*
 * Creates a BookingConfirmationFragment in two steps. The constructor receives a view model
 * factory from one Provider, then BookingConfirmationFragmentMembersInjector stores an
 * AppPreferences from the second Provider in the fragment's preferenceStore field. Both providers
 * are resolved once per createFragment call.
 */
package com.cyvator.booking;

import dagger.internal.Factory;

import com.cyvator.core.booking.BookingConfirmationContract;
import com.cyvator.core.di.ViewModelFactory;
import com.cyvator.logic.preferences.AppPreferences;

import javax.inject.Provider;

public final class BookingConfirmationFragmentFactory implements Factory<BookingConfirmationFragment> {
  private final Provider<ViewModelFactory<BookingConfirmationContract.ViewModel>> viewModelProvider;

  /**
   * Supplies the AppPreferences value that createFragment writes into the fragment's
   * preferenceStore field.
   */
  private final Provider<AppPreferences> presenterProvider;

  public BookingConfirmationFragmentFactory(Provider<ViewModelFactory<BookingConfirmationContract.ViewModel>> viewModelProvider, Provider<AppPreferences> presenterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BookingConfirmationFragment get() {
    return createFragment();
  }

  public BookingConfirmationFragment createFragment() {
    final BookingConfirmationFragment fragment = newInstance(viewModelProvider.get());
    // This runs after construction, so preferenceStore is still unset while the fragment's
    // constructor executes, and a fragment built through newInstance alone never receives it.
    BookingConfirmationFragmentMembersInjector.injectPresenter(fragment, presenterProvider.get());
    return fragment;
  }

  public static BookingConfirmationFragmentFactory create(Provider<ViewModelFactory<BookingConfirmationContract.ViewModel>> viewModelProvider, Provider<AppPreferences> presenterProvider) {
    return new BookingConfirmationFragmentFactory(viewModelProvider, presenterProvider);
  }

  public static BookingConfirmationFragment newInstance(ViewModelFactory<BookingConfirmationContract.ViewModel> viewModelFactory) {
    return new BookingConfirmationFragment(viewModelFactory);
  }
}
