/*
 * Typed holder for a detail screen's views: back, book and policy buttons, a progress bar, two
 * images, ten labels, a divider, and bottom and nav-bar containers. bind looks up each view by id
 * in declaration order. It stops at the first lookup that returns null and throws with that id's
 * resource name; otherwise it calls the private constructor, which only stores the references.
 * getRoot and contentView both return the view passed to bind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class ClassDetailBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; it is cast to CommonView, so bind fails on any
   * other root type.
   */
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageView btnBack;

  @NonNull
  public final Button btnBook;

  @NonNull
  public final Button btnPolicy;

  /**
   * Typed as a plain ProgressBar, so the layout element with this id must be a ProgressBar or
   * subclass, or the cast in bind throws.
   */
  @NonNull
  public final ProgressBar hudView;

  @NonNull
  public final AppCompatImageView imgInstructor;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final CommonLabel lblAddress;

  @NonNull
  public final CommonLabel lblDate;

  @NonNull
  public final CommonLabel lblInstructorName;

  @NonNull
  public final CommonLabel lblInstructorTitle;

  /**
   * This field is filled from R.id.lblRemaininglPoints, a name that differs from the field's, so
   * renaming either side means checking the other.
   */
  @NonNull
  public final CommonLabel lblRemainingPoints;

  @NonNull
  public final CommonLabel lblStudioName;

  @NonNull
  public final CommonLabel lblSubtitle;

  @NonNull
  public final CommonLabel lblSummary;

  @NonNull
  public final CommonLabel lblTime;

  @NonNull
  public final CommonLabel lblTitle;

  /**
   * Not a child lookup: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final CommonView contentView;

  /**
   * Declared as plain View, so any view type in the layout satisfies it without a cast.
   */
  @NonNull
  public final View vLineOne;

  @NonNull
  public final CommonView viewBottom;

  @NonNull
  public final CommonView viewNavBar;

  private ClassDetailBinding(@NonNull CommonView rootView, @NonNull CommonImageView btnBack,
      @NonNull Button btnBook, @NonNull Button btnPolicy, @NonNull ProgressBar hudView,
      @NonNull AppCompatImageView imgInstructor, @NonNull AppCompatImageView ivHeader,
      @NonNull CommonLabel lblAddress, @NonNull CommonLabel lblDate,
      @NonNull CommonLabel lblInstructorName, @NonNull CommonLabel lblInstructorTitle,
      @NonNull CommonLabel lblRemainingPoints, @NonNull CommonLabel lblStudioName,
      @NonNull CommonLabel lblSubtitle, @NonNull CommonLabel lblSummary,
      @NonNull CommonLabel lblTime, @NonNull CommonLabel lblTitle,
      @NonNull CommonView contentView, @NonNull View vLineOne, @NonNull CommonView viewBottom,
      @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBook = btnBook;
    this.btnPolicy = btnPolicy;
    this.hudView = hudView;
    this.imgInstructor = imgInstructor;
    this.ivHeader = ivHeader;
    this.lblAddress = lblAddress;
    this.lblDate = lblDate;
    this.lblInstructorName = lblInstructorName;
    this.lblInstructorTitle = lblInstructorTitle;
    this.lblRemainingPoints = lblRemainingPoints;
    this.lblStudioName = lblStudioName;
    this.lblSubtitle = lblSubtitle;
    this.lblSummary = lblSummary;
    this.lblTime = lblTime;
    this.lblTitle = lblTitle;
    this.contentView = contentView;
    this.vLineOne = vLineOne;
    this.viewBottom = viewBottom;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ClassDetailBinding bind(@NonNull View rootView) {
    // After a break this still names the lookup that failed; for example, if lblDate is absent,
    // the message uses that id's resource name and no later id is tried.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageView btnBack = (CommonImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBook;
      // A view of a different class under this id throws ClassCastException here, before the null
      // check, so the missing-id message covers only absent views.
      Button btnBook = (Button) rootView.findViewById(id);
      if (btnBook == null) {
        break missingId;
      }

      id = R.id.btnPolicy;
      Button btnPolicy = (Button) rootView.findViewById(id);
      if (btnPolicy == null) {
        break missingId;
      }

      id = R.id.hudView;
      ProgressBar hudView = (ProgressBar) rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgInstructor;
      AppCompatImageView imgInstructor = (AppCompatImageView) rootView.findViewById(id);
      if (imgInstructor == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = (AppCompatImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      CommonLabel lblAddress = (CommonLabel) rootView.findViewById(id);
      if (lblAddress == null) {
        break missingId;
      }

      id = R.id.lblDate;
      CommonLabel lblDate = (CommonLabel) rootView.findViewById(id);
      if (lblDate == null) {
        break missingId;
      }

      id = R.id.lblInstructorName;
      CommonLabel lblInstructorName = (CommonLabel) rootView.findViewById(id);
      if (lblInstructorName == null) {
        break missingId;
      }

      id = R.id.lblInstructorTitle;
      CommonLabel lblInstructorTitle = (CommonLabel) rootView.findViewById(id);
      if (lblInstructorTitle == null) {
        break missingId;
      }

      // The layout must declare exactly this id name, which is spelled differently from the field
      // it fills.
      id = R.id.lblRemaininglPoints;
      CommonLabel lblRemainingPoints = (CommonLabel) rootView.findViewById(id);
      if (lblRemainingPoints == null) {
        break missingId;
      }

      id = R.id.lblStudioName;
      CommonLabel lblStudioName = (CommonLabel) rootView.findViewById(id);
      if (lblStudioName == null) {
        break missingId;
      }

      id = R.id.lblSubtitle;
      CommonLabel lblSubtitle = (CommonLabel) rootView.findViewById(id);
      if (lblSubtitle == null) {
        break missingId;
      }

      id = R.id.lblSummary;
      CommonLabel lblSummary = (CommonLabel) rootView.findViewById(id);
      if (lblSummary == null) {
        break missingId;
      }

      id = R.id.lblTime;
      CommonLabel lblTime = (CommonLabel) rootView.findViewById(id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = (CommonLabel) rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // No lookup or null check: the root is reused, so this step cannot reach the missing-id
      // path.
      CommonView contentView = (CommonView) rootView;

      id = R.id.vLineOne;
      View vLineOne = rootView.findViewById(id);
      if (vLineOne == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      CommonView viewBottom = (CommonView) rootView.findViewById(id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = (CommonView) rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters one for one; many share type
      // CommonLabel, so a swap would compile and bind the wrong label.
      return new ClassDetailBinding((CommonView) rootView, btnBack, btnBook, btnPolicy, hudView,
          imgInstructor, ivHeader, lblAddress, lblDate, lblInstructorName, lblInstructorTitle,
          lblRemainingPoints, lblStudioName, lblSubtitle, lblSummary, lblTime, lblTitle,
          contentView, vLineOne, viewBottom, viewNavBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so callers never receive a binding whose @NonNull fields hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
