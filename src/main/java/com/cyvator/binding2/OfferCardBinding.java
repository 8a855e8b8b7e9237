/*
 * Collects the views of an offer card layout rooted at a CommonView: a close image, a maybe-later
 * label, a redeem button, a header label, the card and a top view. bind looks each up by id in
 * turn and builds the binding only if all six are present; otherwise it throws naming the first
 * missing id.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class OfferCardBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageView closeButton;

  @NonNull
  public final CommonLabel maybeLaterLabel;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final CommonLabel offerHeaderLabel;

  @NonNull
  public final CardView offerCard;

  @NonNull
  public final CommonView topView;

  private OfferCardBinding(@NonNull CommonView rootView, @NonNull CommonImageView closeButton,
      @NonNull CommonLabel maybeLaterLabel, @NonNull Button redeemButton,
      @NonNull CommonLabel offerHeaderLabel, @NonNull CardView offerCard,
      @NonNull CommonView topView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.maybeLaterLabel = maybeLaterLabel;
    this.redeemButton = redeemButton;
    this.offerHeaderLabel = offerHeaderLabel;
    this.offerCard = offerCard;
    this.topView = topView;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * id is set before each search, so a break leaves it naming the missing view. Example: if
   * btnRedeemOffer is absent, btnClose and btnMaybeLater are found and the block exits at the
   * third lookup. The message then carries that view's resource name.
   */
  @NonNull
  public static OfferCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnClose;
      CommonImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnMaybeLater;
      CommonLabel maybeLaterLabel = rootView.findViewById(id);
      if (maybeLaterLabel == null) {
        break missingId;
      }

      id = R.id.btnRedeemOffer;
      Button redeemButton = rootView.findViewById(id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.lblOfferHeader;
      CommonLabel offerHeaderLabel = rootView.findViewById(id);
      if (offerHeaderLabel == null) {
        break missingId;
      }

      id = R.id.offerCard;
      CardView offerCard = rootView.findViewById(id);
      if (offerCard == null) {
        break missingId;
      }

      id = R.id.viewTop;
      CommonView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CommonView throws ClassCastException
      // here.
      return new OfferCardBinding((CommonView) rootView, closeButton, maybeLaterLabel, redeemButton,
          offerHeaderLabel, offerCard, topView);
    }
    // Reached only through a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
