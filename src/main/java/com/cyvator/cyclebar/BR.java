package com.cyvator.cyclebar;

/**
 * Ids of the @Bindable properties that models pass to notifyPropertyChanged, written by hand in
 * the form the data-binding compiler gives them: _all is 0, the names follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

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
  public static final int favorite = 19;
  public static final int formattedButtonLabel = 20;
  public static final int formattedLabel = 21;
  public static final int gone = 22;
  public static final int input = 23;
  public static final int loading = 24;
  public static final int location = 25;
  public static final int message = 26;
  public static final int metricsAvailable = 27;
  public static final int metricsChecked = 28;
  public static final int metricsEnabled = 29;
  public static final int note = 30;
  public static final int passwordError = 31;
  public static final int query = 32;
  public static final int refreshing = 33;
  public static final int removeEnabled = 34;
  public static final int removeVisible = 35;
  public static final int saveCard = 36;
  public static final int section = 37;
  public static final int showing = 38;
  public static final int sortOrder = 39;
  public static final int startTime = 40;
  public static final int state = 41;
  public static final int streetAddress = 42;
  public static final int studioName = 43;
  public static final int subtitle = 44;
  public static final int termsAccepted = 45;
  public static final int text = 46;
  public static final int title = 47;
  public static final int valid = 48;
  public static final int visible = 49;
}
