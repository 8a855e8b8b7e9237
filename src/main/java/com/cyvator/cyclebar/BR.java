/*
 * Integer ids that name observable properties, so a model can tell its bindings which one changed
 * through notifyPropertyChanged.
 */
package com.cyvator.cyclebar;

/**
 * Ids of the @Bindable properties that models pass to notifyPropertyChanged, written by hand in
 * the form the data-binding compiler gives them: _all is 0, the names follow in alphabetical order.
 */
public class BR {
  /**
   * Zero is reserved for _all, which signals that every property of the model may have changed
   * rather than one.
   */
  public static final int _all = 0;

  /**
   * Each id must be unique, and callers pass these constants, so inserting a name in its
   * alphabetical place shifts every later number by one; a new name between accountType and
   * applyEnabled would make applyEnabled 3.
   */
  public static final int accountType = 1;
  public static final int applyEnabled = 2;
  public static final int applyVisible = 3;
  public static final int bookingState = 4;
  public static final int buttonEnabled = 5;
  public static final int canSubmit = 6;
  public static final int cardExpiry = 7;
  public static final int cardNumber = 8;
  public static final int cardVisible = 9;
  public static final int checked = 10;
  public static final int city = 11;
  public static final int className = 12;
  public static final int contentVisible = 13;
  public static final int count = 14;
  public static final int country = 15;
  public static final int dateLabel = 16;
  public static final int disabled = 17;
  public static final int enabled = 18;
  public static final int errorMessage = 19;
  public static final int favorite = 20;
  public static final int formattedButtonLabel = 21;
  public static final int formattedLabel = 22;
  public static final int gone = 23;
  public static final int input = 24;
  public static final int loading = 25;
  public static final int location = 26;
  public static final int message = 27;
  public static final int metricsAvailable = 28;
  public static final int metricsChecked = 29;
  public static final int metricsEnabled = 30;
  public static final int note = 31;
  public static final int passwordError = 32;
  public static final int query = 33;
  public static final int refreshing = 34;
  public static final int removeEnabled = 35;
  public static final int removeVisible = 36;
  public static final int saveCard = 37;
  public static final int section = 38;
  public static final int showing = 39;
  public static final int sortOrder = 40;
  public static final int startTime = 41;
  public static final int state = 42;
  public static final int streetAddress = 43;
  public static final int studioName = 44;
  public static final int subtitle = 45;
  public static final int termsAccepted = 46;
  public static final int text = 47;
  public static final int title = 48;
  public static final int valid = 49;
  /**
   * visible, at 50, is the highest id, so a name added after it would take 51.
   */
  public static final int visible = 50;
}
