/*
 * Binds the checkout payment layout to typed fields. bind resolves each required child of the root
 * by id in a fixed order. Only when all of them are present does it call the private constructor.
 * The root is both returned by getRoot and stored again as hostView, so the two are the same
 * object. Lookups stop at the first id that comes back null, and the method then throws a
 * NullPointerException carrying that id's resource name. The class keeps references only; it does
 * not inflate, attach or change any view.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;

/**
 * Every public field is final and non-null once bind returns, so screen code can reach the card,
 * promo and price views without null checks.
 */
public final class CheckoutPaymentBinding implements ViewBinding {
   private final CommonView rootView;

   public final CommonButton addNewCardButton;

   public final CommonImageButton backButton;

   /**
    * Typed as the platform CheckBox, so its checked state and change listener come from the
    * standard CompoundButton API.
    */
   public final CheckBox checkBox;

   public final Button primaryButton;

   public final Button promoApplyButton;

   public final CommonHudView hudView;

   public final CommonImageView checkImage;

   public final CommonImageView editImage;

   public final CommonLabel cardTitleLabel;

   public final CommonLabel descriptionLabel;

   public final CommonLabel emptyTitleLabel;

   public final CommonLabel expiryLabel;

   public final CommonLabel nameLabel;

   public final CommonLabel numberLabel;

   public final CommonLabel pointsLabel;

   public final CommonLabel subtotalLabel;

   public final CommonLabel subtotalPriceLabel;

   public final CommonLabel taxLabel;

   public final CommonLabel taxPriceLabel;

   public final CommonLabel termsLabel;

   public final CommonLabel titleLabel;

   public final CommonLabel totalLabel;

   public final CommonLabel totalPriceLabel;

   public final CommonLabel typeLabel;

   public final CommonLabel userEmailLabel;

   public final XpassInputView promoInput;

   public final View line;

   public final View subtotalLine;

   public final View taxLine;

   public final View totalLine;

   public final CommonView addNewCardView;

   public final CommonView navBarView;

   /**
    * Typed as MaterialCardView rather than CommonView, so card-specific properties such as stroke
    * and corner radius can be set on it directly.
    */
   public final MaterialCardView paymentChangeCard;

   /**
    * Not looked up by id: bind passes the root itself into this slot, so hostView and getRoot()
    * return the same reference and a change made through one shows through the other.
    */
   public final CommonView hostView;

   /**
    * Private so that bind is the sole way to build an instance, and bind has already rejected
    * every null argument; the body only copies them.
    */
   private CheckoutPaymentBinding(CommonView rootView, CommonButton addNewCardButton,
       CommonImageButton backButton, CheckBox checkBox, Button primaryButton,
       Button promoApplyButton, CommonHudView hudView, CommonImageView checkImage,
       CommonImageView editImage, CommonLabel cardTitleLabel, CommonLabel descriptionLabel,
       CommonLabel emptyTitleLabel, CommonLabel expiryLabel, CommonLabel nameLabel,
       CommonLabel numberLabel, CommonLabel pointsLabel, CommonLabel subtotalLabel,
       CommonLabel subtotalPriceLabel, CommonLabel taxLabel, CommonLabel taxPriceLabel,
       CommonLabel termsLabel, CommonLabel titleLabel, CommonLabel totalLabel,
       CommonLabel totalPriceLabel, CommonLabel typeLabel, CommonLabel userEmailLabel,
       XpassInputView promoInput, View line, View subtotalLine, View taxLine, View totalLine,
       CommonView addNewCardView, CommonView navBarView, MaterialCardView paymentChangeCard,
       CommonView hostView) {
    this.rootView = rootView;
    this.addNewCardButton = addNewCardButton;
    this.backButton = backButton;
    this.checkBox = checkBox;
    this.primaryButton = primaryButton;
    this.promoApplyButton = promoApplyButton;
    this.hudView = hudView;
    this.checkImage = checkImage;
    this.editImage = editImage;
    this.cardTitleLabel = cardTitleLabel;
    this.descriptionLabel = descriptionLabel;
    this.emptyTitleLabel = emptyTitleLabel;
    this.expiryLabel = expiryLabel;
    this.nameLabel = nameLabel;
    this.numberLabel = numberLabel;
    this.pointsLabel = pointsLabel;
    this.subtotalLabel = subtotalLabel;
    this.subtotalPriceLabel = subtotalPriceLabel;
    this.taxLabel = taxLabel;
    this.taxPriceLabel = taxPriceLabel;
    this.termsLabel = termsLabel;
    this.titleLabel = titleLabel;
    this.totalLabel = totalLabel;
    this.totalPriceLabel = totalPriceLabel;
    this.typeLabel = typeLabel;
    this.userEmailLabel = userEmailLabel;
    this.promoInput = promoInput;
    this.line = line;
    this.subtotalLine = subtotalLine;
    this.taxLine = taxLine;
    this.totalLine = totalLine;
    this.addNewCardView = addNewCardView;
    this.navBarView = navBarView;
    this.paymentChangeCard = paymentChangeCard;
    this.hostView = hostView;
  }

  /**
   * Returns the root as cast in bind, the very object also held in hostView.
   */
  @Override
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Every id is looked up with findViewById on rootView, so a match may come from any depth under
   * the root. If an id appears more than once, the first match in the search wins. For example, if
   * a layout lacks lblTaxPrice, the lookups from btnAddNewCard through lblTax succeed and
   * lblTaxPrice returns null. id is left as R.id.lblTaxPrice, and the thrown message ends with
   * that id's resource name. lblTerms and the ids after it are never looked up.
   */
  public static CheckoutPaymentBinding bind(View rootView) {
    View view;
    // Updated before each lookup, so on failure it identifies the view whose lookup just returned
    // null.
    int id;
    // Block label that serves as the shared failure path: breaking skips the constructor call and
    // lands on the error reporting after the block.
    missingId: {
      id = R.id.btnAddNewCard;
      CommonButton addNewCardButton = rootView.findViewById(id);
      if (addNewCardButton == null) {
        break missingId;
      }

      id = R.id.btnBack;
      CommonImageButton backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnCheck;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button primaryButton = rootView.findViewById(id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.btnPromoApply;
      Button promoApplyButton = rootView.findViewById(id);
      if (promoApplyButton == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.imgCheck;
      CommonImageView checkImage = rootView.findViewById(id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      CommonImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.lblCardTitle;
      CommonLabel cardTitleLabel = rootView.findViewById(id);
      if (cardTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblDescription;
      CommonLabel descriptionLabel = rootView.findViewById(id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.lblEmptyTitle;
      CommonLabel emptyTitleLabel = rootView.findViewById(id);
      if (emptyTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblExpiry;
      CommonLabel expiryLabel = rootView.findViewById(id);
      if (expiryLabel == null) {
        break missingId;
      }

      id = R.id.lblName;
      CommonLabel nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.lblNumber;
      CommonLabel numberLabel = rootView.findViewById(id);
      if (numberLabel == null) {
        break missingId;
      }

      id = R.id.lblPoints;
      CommonLabel pointsLabel = rootView.findViewById(id);
      if (pointsLabel == null) {
        break missingId;
      }

      id = R.id.lblSubtotal;
      CommonLabel subtotalLabel = rootView.findViewById(id);
      if (subtotalLabel == null) {
        break missingId;
      }

      id = R.id.lblSubtotalPrice;
      CommonLabel subtotalPriceLabel = rootView.findViewById(id);
      if (subtotalPriceLabel == null) {
        break missingId;
      }

      id = R.id.lblTax;
      CommonLabel taxLabel = rootView.findViewById(id);
      if (taxLabel == null) {
        break missingId;
      }

      id = R.id.lblTaxPrice;
      CommonLabel taxPriceLabel = rootView.findViewById(id);
      if (taxPriceLabel == null) {
        break missingId;
      }

      id = R.id.lblTerms;
      CommonLabel termsLabel = rootView.findViewById(id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      CommonLabel titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      CommonLabel totalLabel = rootView.findViewById(id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.lblTotalPrice;
      CommonLabel totalPriceLabel = rootView.findViewById(id);
      if (totalPriceLabel == null) {
        break missingId;
      }

      id = R.id.lblType;
      CommonLabel typeLabel = rootView.findViewById(id);
      if (typeLabel == null) {
        break missingId;
      }

      id = R.id.lblUserEmail;
      CommonLabel userEmailLabel = rootView.findViewById(id);
      if (userEmailLabel == null) {
        break missingId;
      }

      id = R.id.txtPromo;
      XpassInputView promoInput = rootView.findViewById(id);
      if (promoInput == null) {
        break missingId;
      }

      // This and the three divider lookups that follow need no subclass behaviour, so they stay
      // plain View, yet each is still required and a missing one aborts the bind.
      id = R.id.vLine;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.vLineSubtotal;
      View subtotalLine = rootView.findViewById(id);
      if (subtotalLine == null) {
        break missingId;
      }

      id = R.id.vLineTax;
      View taxLine = rootView.findViewById(id);
      if (taxLine == null) {
        break missingId;
      }

      id = R.id.vLineTotal;
      View totalLine = rootView.findViewById(id);
      if (totalLine == null) {
        break missingId;
      }

      id = R.id.viewAddNewCard;
      CommonView addNewCardView = rootView.findViewById(id);
      if (addNewCardView == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView navBarView = rootView.findViewById(id);
      if (navBarView == null) {
        break missingId;
      }

      id = R.id.viewPaymentChange;
      MaterialCardView paymentChangeCard = rootView.findViewById(id);
      if (paymentChangeCard == null) {
        break missingId;
      }

      // view only aliases rootView so the same cast object can fill two constructor slots, the
      // root and hostView.
      view = rootView;
      // The last argument repeats the cast root, which makes hostView the root itself. A root that
      // is not a CommonView throws ClassCastException here, before the constructor runs, instead
      // of the missing-id error.
      return new CheckoutPaymentBinding((CommonView) view, addNewCardButton, backButton, checkBox, primaryButton, promoApplyButton, hudView, checkImage, editImage, cardTitleLabel, descriptionLabel, emptyTitleLabel, expiryLabel, nameLabel, numberLabel, pointsLabel, subtotalLabel, subtotalPriceLabel, taxLabel, taxPriceLabel, termsLabel, titleLabel, totalLabel, totalPriceLabel, typeLabel, userEmailLabel, promoInput, line, subtotalLine, taxLine, totalLine, addNewCardView, navBarView, paymentChangeCard, (CommonView) view);
    }
    // Reached only through a break; getResourceName yields the package:type/entry form that the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown explicitly with the resource name, so a layout mismatch fails here at bind time,
    // naming the id, rather than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
