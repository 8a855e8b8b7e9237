/*
 * Binds the views of an inflated layout to typed fields. The static bind method looks up fifteen
 * required children of the given root by ID, one at a time, and passes them with the root to the
 * private constructor. As soon as one lookup returns null, the labeled block is left and a
 * NullPointerException naming the missing ID's resource is thrown, so every field of a returned
 * instance is non-null. After that, callers read the fields directly and call getRoot for the root
 * view.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * The private rootView is reachable only through getRoot; the children are exposed as public final
 * fields that never change after construction.
 */
public final class CardListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final Button btnReplace;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonImageView imgCheck;

  @NonNull
  public final CommonLabel lblCardInfo;

  @NonNull
  public final CommonLabel lblCardNameExpiry;

  @NonNull
  public final CommonLabel lblEmail;

  @NonNull
  public final CommonLabel lblEmptyTitle;

  @NonNull
  public final CommonLabel lblNumber;

  @NonNull
  public final CommonLabel lblTitle;

  @NonNull
  public final CommonLabel lblType;

  /**
   * Typed as plain View, so any view class with this ID is accepted.
   */
  @NonNull
  public final View vLine;

  /**
   * A Material library card view; the view found under this ID must be of that class or a
   * subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView viewCard;

  @NonNull
  public final CommonView viewContent;

  @NonNull
  public final CommonView viewNavBar;

  /**
   * Private and check-free: bind is the only caller, and it passes only views it has already
   * confirmed are non-null.
   */
  private CardListBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull Button btnReplace, @NonNull CommonHudView hudView, @NonNull CommonImageView imgCheck,
      @NonNull CommonLabel lblCardInfo, @NonNull CommonLabel lblCardNameExpiry,
      @NonNull CommonLabel lblEmail, @NonNull CommonLabel lblEmptyTitle,
      @NonNull CommonLabel lblNumber, @NonNull CommonLabel lblTitle, @NonNull CommonLabel lblType,
      @NonNull View vLine, @NonNull MaterialCardView viewCard, @NonNull CommonView viewContent,
      @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReplace = btnReplace;
    this.hudView = hudView;
    this.imgCheck = imgCheck;
    this.lblCardInfo = lblCardInfo;
    this.lblCardNameExpiry = lblCardNameExpiry;
    this.lblEmail = lblEmail;
    this.lblEmptyTitle = lblEmptyTitle;
    this.lblNumber = lblNumber;
    this.lblTitle = lblTitle;
    this.lblType = lblType;
    this.vLine = vLine;
    this.viewCard = viewCard;
    this.viewContent = viewContent;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID that failed and can
    // name it in the message.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnReplace;
      Button btnReplace = rootView.findViewById(id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      CommonImageView imgCheck = rootView.findViewById(id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.lblCardInfo;
      CommonLabel lblCardInfo = rootView.findViewById(id);
      if (lblCardInfo == null) {
        break missingId;
      }

      id = R.id.lblCardNameExpiry;
      CommonLabel lblCardNameExpiry = rootView.findViewById(id);
      if (lblCardNameExpiry == null) {
        break missingId;
      }

      id = R.id.lblEmail;
      CommonLabel lblEmail = rootView.findViewById(id);
      if (lblEmail == null) {
        break missingId;
      }

      // Required like every other child: a layout without this ID cannot be bound at all,
      // whichever other views it contains.
      id = R.id.lblEmptyTitle;
      CommonLabel lblEmptyTitle = rootView.findViewById(id);
      if (lblEmptyTitle == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      CommonLabel lblNumber = rootView.findViewById(id);
      if (lblNumber == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lblType;
      CommonLabel lblType = rootView.findViewById(id);
      if (lblType == null) {
        break missingId;
      }

      id = R.id.vLine;
      // Since the target type is View, only absence can fail this step, not a class mismatch.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewCard;
      MaterialCardView viewCard = rootView.findViewById(id);
      if (viewCard == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root is cast to CommonView only after all fifteen lookups pass; a root of another
      // class throws ClassCastException here, while any missing child is reported before that
      // point.
      return new CardListBinding((CommonView) rootView, btnBack, btnReplace, hudView, imgCheck,
          lblCardInfo, lblCardNameExpiry, lblEmail, lblEmptyTitle, lblNumber, lblTitle, lblType,
          vLine, viewCard, viewContent, viewNavBar);
    }
    // Reached only by a break. For example, if btnBack, btnReplace and hudView are found but
    // imgCheck is absent, id equals R.id.imgCheck, the eleven later lookups are skipped, and the
    // message carries imgCheck's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
