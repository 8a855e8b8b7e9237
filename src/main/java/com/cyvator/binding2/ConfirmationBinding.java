/*
 * Typed holder for a confirmation layout's views: a back button, a check box, a primary button,
 * four labels, bottom and nav-bar containers, and a NestedScrollView. bind resolves each view by
 * id in declaration order and throws a NullPointerException naming the first id that returns null.
 * Only when all ten lookups succeed does it build the binding, which keeps these references and
 * returns the root.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class ConfirmationBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CommonView; getRoot returns it unchanged.
   */
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  /**
   * A CheckBox despite the btn prefix; its checked state lives in the view, and the binding stores
   * none.
   */
  @NonNull
  public final CheckBox btnCheck;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final CommonLabel lblConfirmation;

  @NonNull
  public final CommonLabel lblMessage;

  @NonNull
  public final CommonLabel lblSubTitle;

  @NonNull
  public final CommonLabel lblTitle;

  @NonNull
  public final CommonView viewBottom;

  @NonNull
  public final CommonView viewNavBar;

  @NonNull
  public final NestedScrollView viewScroll;

  private ConfirmationBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull CheckBox btnCheck, @NonNull Button btnPrimary,
      @NonNull CommonLabel lblConfirmation, @NonNull CommonLabel lblMessage,
      @NonNull CommonLabel lblSubTitle, @NonNull CommonLabel lblTitle,
      @NonNull CommonView viewBottom, @NonNull CommonView viewNavBar,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCheck = btnCheck;
    this.btnPrimary = btnPrimary;
    this.lblConfirmation = lblConfirmation;
    this.lblMessage = lblMessage;
    this.lblSubTitle = lblSubTitle;
    this.lblTitle = lblTitle;
    this.viewBottom = viewBottom;
    this.viewNavBar = viewNavBar;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationBinding bind(@NonNull View rootView) {
    // Tracks the last id tried, so the exception names the failing view, for example
    // R.id.lblMessage when only that one is absent.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageButton btnBack = (CommonImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      CheckBox btnCheck = (CheckBox) rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = (Button) rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.lblConfirmation;
      CommonLabel lblConfirmation = (CommonLabel) rootView.findViewById(id);
      if (lblConfirmation == null) {
        break missingId;
      }

      id = R.id.lblMessage;
      CommonLabel lblMessage = (CommonLabel) rootView.findViewById(id);
      if (lblMessage == null) {
        break missingId;
      }

      id = R.id.lblSubTitle;
      CommonLabel lblSubTitle = (CommonLabel) rootView.findViewById(id);
      if (lblSubTitle == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = (CommonLabel) rootView.findViewById(id);
      if (lblTitle == null) {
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

      id = R.id.viewScroll;
      // Last lookup; a view with this id that is not a NestedScrollView throws ClassCastException
      // rather than the missing-id error.
      NestedScrollView viewScroll = (NestedScrollView) rootView.findViewById(id);
      if (viewScroll == null) {
        break missingId;
      }

      // All lookups happen in bind, so every reference passed to the constructor is already known
      // to be non-null.
      return new ConfirmationBinding((CommonView) rootView, btnBack, btnCheck, btnPrimary,
          lblConfirmation, lblMessage, lblSubTitle, lblTitle, viewBottom, viewNavBar, viewScroll);
    }
    // getResourceName maps the numeric id back to its package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
