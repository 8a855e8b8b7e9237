/*
 * Binds the views of an inflated form layout to typed fields. The static bind method resolves
 * fifteen required children by ID, in the order the fields are declared, and also records the root
 * itself a second time as rootLayout; it then builds the holder through the private constructor.
 * The first child that is not found ends the lookups and raises a NullPointerException carrying
 * that ID's resource name, so no partly filled instance is ever returned. Callers use the public
 * final fields, and getRoot returns the same root.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;

/**
 * All references are final and set once; rootView and rootLayout are the same object.
 */
public final class CardFormBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final CommonImageButton btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonLabel lblCardInfo;

  @NonNull
  public final CommonLabel lblEmail;

  @NonNull
  public final CommonLabel lblTitle;

  /**
   * Filled from the ID R.id.txtCVC, whose case differs from this field's name; renaming the field
   * does not change which view is looked up.
   */
  @NonNull
  public final XpassInputView txtCvc;

  @NonNull
  public final XpassInputView txtExpiration;

  @NonNull
  public final XpassInputView txtNumber;

  @NonNull
  public final XpassInputView txtZip;

  /**
   * Filled from the ID R.id.vLine rather than an ID matching this field's name. As a plain View it
   * accepts any view class.
   */
  @NonNull
  public final View lineDivider;

  @NonNull
  public final CommonView viewContent;

  /**
   * The public handle to the root: rootView is private and reachable only through getRoot, while
   * this field exposes the same view directly.
   */
  @NonNull
  public final CommonView rootLayout;

  @NonNull
  public final CommonView viewNavBar;

  @NonNull
  public final NestedScrollView viewScroll;

  /**
   * Private; bind supplies every argument after its null checks, and this constructor only stores
   * them.
   */
  private CardFormBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull CommonImageButton btnClose, @NonNull Button btnSave,
      @NonNull CommonHudView hudView, @NonNull CommonLabel lblCardInfo,
      @NonNull CommonLabel lblEmail, @NonNull CommonLabel lblTitle, @NonNull XpassInputView txtCvc,
      @NonNull XpassInputView txtExpiration, @NonNull XpassInputView txtNumber,
      @NonNull XpassInputView txtZip, @NonNull View lineDivider, @NonNull CommonView viewContent,
      @NonNull CommonView rootLayout, @NonNull CommonView viewNavBar,
      @NonNull NestedScrollView viewScroll) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.hudView = hudView;
    this.lblCardInfo = lblCardInfo;
    this.lblEmail = lblEmail;
    this.lblTitle = lblTitle;
    this.txtCvc = txtCvc;
    this.txtExpiration = txtExpiration;
    this.txtNumber = txtNumber;
    this.txtZip = txtZip;
    this.lineDivider = lineDivider;
    this.viewContent = viewContent;
    this.rootLayout = rootLayout;
    this.viewNavBar = viewNavBar;
    this.viewScroll = viewScroll;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CommonImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblCardInfo;
      CommonLabel lblCardInfo = rootView.findViewById(id);
      if (lblCardInfo == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CommonLabel lblEmail = rootView.findViewById(id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      // The layout must declare this ID with exactly this casing for the lookup to succeed.
      id = R.id.txtCVC;
      XpassInputView txtCvc = rootView.findViewById(id);
      if (txtCvc == null) {
        break missingId;
      }

      id = R.id.txtExpiration;
      XpassInputView txtExpiration = rootView.findViewById(id);
      if (txtExpiration == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      XpassInputView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtZip;
      XpassInputView txtZip = rootView.findViewById(id);
      if (txtZip == null) {
        break missingId;
      }

      id = R.id.vLine;
      View lineDivider = rootView.findViewById(id);
      if (lineDivider == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes rootLayout. This cast runs before
      // viewNavBar and viewScroll are checked, so a root that is not a CommonView throws
      // ClassCastException here even when those two children are also missing.
      CommonView rootLayout = (CommonView) rootView;

      id = R.id.viewNavBar;
      CommonView viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      id = R.id.viewScroll;
      // The generic findViewById casts the result, so a view with this ID that is not a
      // NestedScrollView throws ClassCastException rather than reaching the null check.
      NestedScrollView viewScroll = rootView.findViewById(id);
      if (viewScroll == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView and once as rootLayout, both
      // referring to the same object.
      return new CardFormBinding((CommonView) rootView, btnBack, btnClose, btnSave, hudView,
          lblCardInfo, lblEmail, lblTitle, txtCvc, txtExpiration, txtNumber, txtZip, lineDivider,
          viewContent, rootLayout, viewNavBar, viewScroll);
    }
    // Reached only through a break. For example, if every view up to vLine is found but
    // viewContent is absent, id still equals R.id.viewContent and the message names that resource;
    // the root cast and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
