/*
 * Exposes the views of an inflated offer plan layout as typed final fields: a bottom guideline, a
 * close image button, login and redeem-offer buttons, the logo, four labels, the offer container
 * and the navigation bar view. bind walks eleven required ids under the given root in a fixed
 * order. It stops at the first absent one and throws with that id's resource name. Otherwise it
 * casts the root to CommonView and builds the binding, after which callers read the fields
 * directly.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class OfferPlanBinding implements ViewBinding {
    private final CommonView root;

    /**
     * A ConstraintLayout Guideline, found by id like any other child even though it only positions
     * siblings and draws nothing.
     */
    public final Guideline bottomGuideline;

    /**
     * Here the close control is a CommonImageButton, while other screens bind a view with the same
     * btnClose id as a CommonButton; the type must match this layout's own view.
     */
    public final CommonImageButton closeButton;

    public final CommonButton loginButton;

    public final Button redeemOfferButton;

    public final CommonImageView appLogo;

    public final CommonLabel descriptionLabel;

    public final CommonLabel footerLabel;

    public final CommonLabel planNameLabel;

    public final CommonLabel titleHeaderLabel;

    /**
     * Plain ConstraintLayout child; bind only checks that a view with id offerContainer exists and
     * is of that class.
     */
    public final ConstraintLayout offerContainer;

    public final CommonView navBar;

    /**
     * Private and only called by bind once every argument has been found non-null.
     */
    private OfferPlanBinding(CommonView root, Guideline bottomGuideline,
            CommonImageButton closeButton, CommonButton loginButton, Button redeemOfferButton,
            CommonImageView appLogo, CommonLabel descriptionLabel, CommonLabel footerLabel,
            CommonLabel planNameLabel, CommonLabel titleHeaderLabel,
            ConstraintLayout offerContainer, CommonView navBar) {
        this.root = root;
        this.bottomGuideline = bottomGuideline;
        this.closeButton = closeButton;
        this.loginButton = loginButton;
        this.redeemOfferButton = redeemOfferButton;
        this.appLogo = appLogo;
        this.descriptionLabel = descriptionLabel;
        this.footerLabel = footerLabel;
        this.planNameLabel = planNameLabel;
        this.titleHeaderLabel = titleHeaderLabel;
        this.offerContainer = offerContainer;
        this.navBar = navBar;
    }

    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    @NonNull
    public static OfferPlanBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error path,
        // with id left at the failing lookup; if only lblFooter were missing, the message would
        // name lblFooter even though the six lookups before it succeeded.
        missingId: {
            id = R.id.bottomGuideline;
            Guideline bottomGuideline = rootView.findViewById(id);
            if (bottomGuideline == null) {
                break missingId;
            }

            id = R.id.btnClose;
            CommonImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            CommonButton loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }

            id = R.id.btnRedeemOffer;
            // Declared as the framework Button, so any Button subclass placed under btnRedeemOffer
            // satisfies the inferred cast.
            Button redeemOfferButton = rootView.findViewById(id);
            if (redeemOfferButton == null) {
                break missingId;
            }

            id = R.id.imgAppLogo;
            CommonImageView appLogo = rootView.findViewById(id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.lblDescription;
            CommonLabel descriptionLabel = rootView.findViewById(id);
            if (descriptionLabel == null) {
                break missingId;
            }

            id = R.id.lblFooter;
            CommonLabel footerLabel = rootView.findViewById(id);
            if (footerLabel == null) {
                break missingId;
            }

            id = R.id.lblPlanName;
            CommonLabel planNameLabel = rootView.findViewById(id);
            if (planNameLabel == null) {
                break missingId;
            }

            id = R.id.lblTitleHeader;
            CommonLabel titleHeaderLabel = rootView.findViewById(id);
            if (titleHeaderLabel == null) {
                break missingId;
            }

            id = R.id.offerContainer;
            ConstraintLayout offerContainer = rootView.findViewById(id);
            if (offerContainer == null) {
                break missingId;
            }

            id = R.id.viewNavBar;
            CommonView navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a CommonView is reported as
            // ClassCastException only when every child exists.
            return new OfferPlanBinding((CommonView) rootView, bottomGuideline, closeButton,
                    loginButton, redeemOfferButton, appLogo, descriptionLabel, footerLabel,
                    planNameLabel, titleHeaderLabel, offerContainer, navBar);
        }
        // Converts the stored int into a package:type/entry name so the exception identifies the
        // layout child rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
