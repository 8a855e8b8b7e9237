/*
 * Holds typed references to the root and twenty-five required children of a calendar screen:
 * buttons, a calendar view, labels, lists, a line and a header. There is no inflate method, so the
 * caller inflates the layout elsewhere and passes its root to bind. bind checks the children in a
 * fixed order and returns a fully populated holder, or throws on the first missing id. Every field
 * is final and set once by the private constructor, so a holder never has a missing view.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.calendar.XpassCalendarView;

/**
 * Instances exist only through bind, so each field refers to a view found under the same root.
 */
public final class CalendarScreenBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final Button addCardButton;

  @NonNull
  public final CommonImageView backButton;

  @NonNull
  public final Button scheduleStudioButton;

  @NonNull
  public final Button scheduleUserButton;

  @NonNull
  public final Button showAccountButton;

  @NonNull
  public final Button showAlertButton;

  @NonNull
  public final Button showBookingAlertButton;

  @NonNull
  public final Button showCardsButton;

  @NonNull
  public final Button showChooseStudioButton;

  @NonNull
  public final Button showContentButton;

  @NonNull
  public final Button showFilterButton;

  @NonNull
  public final Button showInstructorButton;

  @NonNull
  public final Button showIntroButton;

  @NonNull
  public final Button showOnBoardingButton;

  @NonNull
  public final Button showPlansButton;

  @NonNull
  public final Button showPurchaseButton;

  @NonNull
  public final XpassCalendarView calendarView;

  @NonNull
  public final View imageLine;

  @NonNull
  public final CommonLabel classesLabel;

  @NonNull
  public final CommonLabel instructorsLabel;

  @NonNull
  public final CommonLabel studiosLabel;

  @NonNull
  public final CommonRecyclerView classesList;

  @NonNull
  public final CommonRecyclerView instructorsList;

  @NonNull
  public final CommonRecyclerView studiosList;

  @NonNull
  public final CommonView headerView;

  /**
   * Private so that bind is the only caller; the argument order must match the call at the end of
   * bind, because many neighbouring parameters share the type Button and a swap would still
   * compile.
   */
  private CalendarScreenBinding(@NonNull CommonView rootView, @NonNull Button addCardButton,
      @NonNull CommonImageView backButton, @NonNull Button scheduleStudioButton,
      @NonNull Button scheduleUserButton, @NonNull Button showAccountButton,
      @NonNull Button showAlertButton, @NonNull Button showBookingAlertButton,
      @NonNull Button showCardsButton, @NonNull Button showChooseStudioButton,
      @NonNull Button showContentButton, @NonNull Button showFilterButton,
      @NonNull Button showInstructorButton, @NonNull Button showIntroButton,
      @NonNull Button showOnBoardingButton, @NonNull Button showPlansButton,
      @NonNull Button showPurchaseButton, @NonNull XpassCalendarView calendarView,
      @NonNull View imageLine, @NonNull CommonLabel classesLabel,
      @NonNull CommonLabel instructorsLabel, @NonNull CommonLabel studiosLabel,
      @NonNull CommonRecyclerView classesList, @NonNull CommonRecyclerView instructorsList,
      @NonNull CommonRecyclerView studiosList, @NonNull CommonView headerView) {
    this.rootView = rootView;
    this.addCardButton = addCardButton;
    this.backButton = backButton;
    this.scheduleStudioButton = scheduleStudioButton;
    this.scheduleUserButton = scheduleUserButton;
    this.showAccountButton = showAccountButton;
    this.showAlertButton = showAlertButton;
    this.showBookingAlertButton = showBookingAlertButton;
    this.showCardsButton = showCardsButton;
    this.showChooseStudioButton = showChooseStudioButton;
    this.showContentButton = showContentButton;
    this.showFilterButton = showFilterButton;
    this.showInstructorButton = showInstructorButton;
    this.showIntroButton = showIntroButton;
    this.showOnBoardingButton = showOnBoardingButton;
    this.showPlansButton = showPlansButton;
    this.showPurchaseButton = showPurchaseButton;
    this.calendarView = calendarView;
    this.imageLine = imageLine;
    this.classesLabel = classesLabel;
    this.instructorsLabel = instructorsLabel;
    this.studiosLabel = studiosLabel;
    this.classesList = classesList;
    this.instructorsList = instructorsList;
    this.studiosList = studiosList;
    this.headerView = headerView;
  }

  /**
   * Narrows ViewBinding's View return type to CommonView, which bind enforces with its cast.
   */
  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and all of its descendants. The generic result is cast to each
   * local's declared type, so a view with the right id but another class throws ClassCastException
   * instead of reaching the missing-id path. Because lookups run in this order, only the earliest
   * missing id is reported when several are absent.
   */
  @NonNull
  public static CalendarScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break leaves the block past the return and lands on the throw with id untouched; reaching
    // the return is the only way to succeed.
    missingId: {
      // id is reassigned before every lookup so that, on failure, it names exactly the view just
      // tried.
      id = R.id.btnAddCard;
      Button addCardButton = rootView.findViewById(id);
      if (addCardButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      // Unlike its neighbours this one is a CommonImageView, so the layout's btnBack must be of
      // that class, as StudioDetailBinding3 also expects.
      CommonImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnScheduleStudio;
      Button scheduleStudioButton = rootView.findViewById(id);
      if (scheduleStudioButton == null) {
        break missingId;
      }

      id = R.id.btnScheduleUser;
      Button scheduleUserButton = rootView.findViewById(id);
      if (scheduleUserButton == null) {
        break missingId;
      }

      id = R.id.btnShowAccount;
      Button showAccountButton = rootView.findViewById(id);
      if (showAccountButton == null) {
        break missingId;
      }

      id = R.id.btnShowAlert;
      Button showAlertButton = rootView.findViewById(id);
      if (showAlertButton == null) {
        break missingId;
      }

      id = R.id.btnShowBookingAlert;
      Button showBookingAlertButton = rootView.findViewById(id);
      if (showBookingAlertButton == null) {
        break missingId;
      }

      id = R.id.btnShowCards;
      Button showCardsButton = rootView.findViewById(id);
      if (showCardsButton == null) {
        break missingId;
      }

      id = R.id.btnShowChooseStudio;
      Button showChooseStudioButton = rootView.findViewById(id);
      if (showChooseStudioButton == null) {
        break missingId;
      }

      id = R.id.btnShowContent;
      Button showContentButton = rootView.findViewById(id);
      if (showContentButton == null) {
        break missingId;
      }

      id = R.id.btnShowFilter;
      Button showFilterButton = rootView.findViewById(id);
      if (showFilterButton == null) {
        break missingId;
      }

      id = R.id.btnShowInstructor;
      Button showInstructorButton = rootView.findViewById(id);
      if (showInstructorButton == null) {
        break missingId;
      }

      id = R.id.btnShowIntro;
      Button showIntroButton = rootView.findViewById(id);
      if (showIntroButton == null) {
        break missingId;
      }

      id = R.id.btnShowOnBoarding;
      Button showOnBoardingButton = rootView.findViewById(id);
      if (showOnBoardingButton == null) {
        break missingId;
      }

      id = R.id.btnShowPlans;
      Button showPlansButton = rootView.findViewById(id);
      if (showPlansButton == null) {
        break missingId;
      }

      id = R.id.btnShowPurchase;
      Button showPurchaseButton = rootView.findViewById(id);
      if (showPurchaseButton == null) {
        break missingId;
      }

      // A child of a different view class that reuses this id would fail the cast here rather than
      // report a missing view.
      id = R.id.calendarView;
      XpassCalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.imgLine;
      // Typed as plain View, so any view class carrying imgLine satisfies this check.
      View imageLine = rootView.findViewById(id);
      if (imageLine == null) {
        break missingId;
      }

      id = R.id.lblClasses;
      CommonLabel classesLabel = rootView.findViewById(id);
      if (classesLabel == null) {
        break missingId;
      }

      id = R.id.lblInstructors;
      CommonLabel instructorsLabel = rootView.findViewById(id);
      if (instructorsLabel == null) {
        break missingId;
      }

      id = R.id.lblStudios;
      CommonLabel studiosLabel = rootView.findViewById(id);
      if (studiosLabel == null) {
        break missingId;
      }

      id = R.id.rvClasses;
      CommonRecyclerView classesList = rootView.findViewById(id);
      if (classesList == null) {
        break missingId;
      }

      id = R.id.rvInstructors;
      CommonRecyclerView instructorsList = rootView.findViewById(id);
      if (instructorsList == null) {
        break missingId;
      }

      id = R.id.rvStudios;
      CommonRecyclerView studiosList = rootView.findViewById(id);
      if (studiosList == null) {
        break missingId;
      }

      // The header is a CommonView child, distinct from the CommonView root cast below.
      id = R.id.viewHeader;
      CommonView headerView = rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      // The root cast runs only after every child was found; a root that is not a CommonView
      // throws ClassCastException here.
      return new CalendarScreenBinding((CommonView) rootView, addCardButton, backButton,
          scheduleStudioButton, scheduleUserButton, showAccountButton, showAlertButton,
          showBookingAlertButton, showCardsButton, showChooseStudioButton, showContentButton,
          showFilterButton, showInstructorButton, showIntroButton, showOnBoardingButton,
          showPlansButton, showPurchaseButton, calendarView, imageLine, classesLabel,
          instructorsLabel, studiosLabel, classesList, instructorsList, studiosList, headerView);
    }
    // Example: if all sixteen buttons are present but calendarView is absent, id equals
    // R.id.calendarView and the message is the fixed prefix followed by that id's
    // package:id/calendarView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
