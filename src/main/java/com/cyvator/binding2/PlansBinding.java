/*
 * Binds the views of an inflated plans layout into typed public fields. The layout has three
 * sections (memberships, offers, packages), each with a ConstraintLayout Group, a title label, a
 * description label and a list, plus further labels, a scroll view and container views. bind
 * checks twenty-three required child ids under the root in a fixed order and stops at the first
 * absent one, throwing a NullPointerException with its resource name. When all exist, it casts the
 * root to CommonView and passes it twice: once as the private root and once as the public rootView
 * field.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class PlansBinding implements ViewBinding {
    /**
     * The root as returned by getRoot; the public rootView field below refers to the same object.
     */
    private final CommonView root;

    public final CommonImageButton backButton;

    /**
     * A Group is a ConstraintLayout helper: visibility set on it is applied to the views it
     * references, so one call can show or hide a whole section.
     */
    public final Group membershipsGroup;

    public final Group offersGroup;

    public final Group packagesGroup;

    public final CommonHudView hudView;

    public final CommonLabel emailLabel;

    public final CommonLabel locationLabel;

    public final CommonLabel membershipDescriptionLabel;

    public final CommonLabel membershipTitleLabel;

    public final CommonLabel offersDescriptionLabel;

    public final CommonLabel offersTitleLabel;

    public final CommonLabel packagesDescriptionLabel;

    public final CommonLabel packagesTitleLabel;

    public final CommonLabel plansEmptyLabel;

    public final CommonLabel subtitleLabel;

    public final CommonLabel titleLabel;

    public final CommonRecyclerView membershipsList;

    public final CommonRecyclerView offersList;

    public final CommonRecyclerView packagesList;

    /**
     * Framework ScrollView, so the view under svPlans must be a ScrollView or a subclass for the
     * inferred cast in bind to pass.
     */
    public final ScrollView plansScroll;

    /**
     * Plain View type, the loosest check in bind: any view class with id vLine is accepted.
     */
    public final View dividerLine;

    public final CommonView contentView;

    /**
     * Public alias of the root, filled from a cast in bind; unlike the other public fields it is
     * not found by an id lookup.
     */
    public final CommonView rootView;

    public final CommonView navBar;

    /**
     * Twenty-five parameters, many CommonLabel or CommonRecyclerView in a row; bind passes them in
     * declaration order, and swapping two of the same type would still compile.
     */
    private PlansBinding(CommonView root, CommonImageButton backButton, Group membershipsGroup,
            Group offersGroup, Group packagesGroup, CommonHudView hudView, CommonLabel emailLabel,
            CommonLabel locationLabel, CommonLabel membershipDescriptionLabel,
            CommonLabel membershipTitleLabel, CommonLabel offersDescriptionLabel,
            CommonLabel offersTitleLabel, CommonLabel packagesDescriptionLabel,
            CommonLabel packagesTitleLabel, CommonLabel plansEmptyLabel, CommonLabel subtitleLabel,
            CommonLabel titleLabel, CommonRecyclerView membershipsList,
            CommonRecyclerView offersList, CommonRecyclerView packagesList,
            ScrollView plansScroll, View dividerLine, CommonView contentView,
            CommonView rootView, CommonView navBar) {
        this.root = root;
        this.backButton = backButton;
        this.membershipsGroup = membershipsGroup;
        this.offersGroup = offersGroup;
        this.packagesGroup = packagesGroup;
        this.hudView = hudView;
        this.emailLabel = emailLabel;
        this.locationLabel = locationLabel;
        this.membershipDescriptionLabel = membershipDescriptionLabel;
        this.membershipTitleLabel = membershipTitleLabel;
        this.offersDescriptionLabel = offersDescriptionLabel;
        this.offersTitleLabel = offersTitleLabel;
        this.packagesDescriptionLabel = packagesDescriptionLabel;
        this.packagesTitleLabel = packagesTitleLabel;
        this.plansEmptyLabel = plansEmptyLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
        this.membershipsList = membershipsList;
        this.offersList = offersList;
        this.packagesList = packagesList;
        this.plansScroll = plansScroll;
        this.dividerLine = dividerLine;
        this.contentView = contentView;
        this.rootView = rootView;
        this.navBar = navBar;
    }

    /**
     * Returns the private root, the same object that the public rootView field holds.
     */
    @Override
    @NonNull
    public CommonView getRoot() {
        return root;
    }

    @NonNull
    public static PlansBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Every lookup first stores its id, so a break leaves id naming the missing child; with
        // both rvOffers and viewNavBar absent, rvOffers is reported because it is checked earlier.
        missingId: {
            id = R.id.btnBack;
            CommonImageButton backButton = rootView.findViewById(id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.groupMemberships;
            // The inferred cast requires the view under groupMemberships to be a Group; a
            // different class throws ClassCastException rather than taking the missing-view path.
            Group membershipsGroup = rootView.findViewById(id);
            if (membershipsGroup == null) {
                break missingId;
            }

            id = R.id.groupOffers;
            Group offersGroup = rootView.findViewById(id);
            if (offersGroup == null) {
                break missingId;
            }

            id = R.id.groupPackages;
            Group packagesGroup = rootView.findViewById(id);
            if (packagesGroup == null) {
                break missingId;
            }

            id = R.id.hudView;
            CommonHudView hudView = rootView.findViewById(id);
            if (hudView == null) {
                break missingId;
            }

            id = R.id.lblEmail;
            CommonLabel emailLabel = rootView.findViewById(id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.lblLocation;
            CommonLabel locationLabel = rootView.findViewById(id);
            if (locationLabel == null) {
                break missingId;
            }

            id = R.id.lblMembershipDescription;
            CommonLabel membershipDescriptionLabel = rootView.findViewById(id);
            if (membershipDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.lblMembershipTitle;
            CommonLabel membershipTitleLabel = rootView.findViewById(id);
            if (membershipTitleLabel == null) {
                break missingId;
            }

            id = R.id.lblOffersDescription;
            CommonLabel offersDescriptionLabel = rootView.findViewById(id);
            if (offersDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.lblOffersTitle;
            CommonLabel offersTitleLabel = rootView.findViewById(id);
            if (offersTitleLabel == null) {
                break missingId;
            }

            id = R.id.lblPackagesDescription;
            CommonLabel packagesDescriptionLabel = rootView.findViewById(id);
            if (packagesDescriptionLabel == null) {
                break missingId;
            }

            id = R.id.lblPackagesTitle;
            CommonLabel packagesTitleLabel = rootView.findViewById(id);
            if (packagesTitleLabel == null) {
                break missingId;
            }

            id = R.id.lblPlansEmpty;
            CommonLabel plansEmptyLabel = rootView.findViewById(id);
            if (plansEmptyLabel == null) {
                break missingId;
            }

            id = R.id.lblSubtitle;
            CommonLabel subtitleLabel = rootView.findViewById(id);
            if (subtitleLabel == null) {
                break missingId;
            }

            id = R.id.lblTitle;
            CommonLabel titleLabel = rootView.findViewById(id);
            if (titleLabel == null) {
                break missingId;
            }

            // The three lists are looked up in memberships, offers, packages order, which matches
            // their order in the constructor call below.
            id = R.id.rvMemberships;
            CommonRecyclerView membershipsList = rootView.findViewById(id);
            if (membershipsList == null) {
                break missingId;
            }

            id = R.id.rvOffers;
            CommonRecyclerView offersList = rootView.findViewById(id);
            if (offersList == null) {
                break missingId;
            }

            id = R.id.rvPackages;
            CommonRecyclerView packagesList = rootView.findViewById(id);
            if (packagesList == null) {
                break missingId;
            }

            id = R.id.svPlans;
            ScrollView plansScroll = rootView.findViewById(id);
            if (plansScroll == null) {
                break missingId;
            }

            id = R.id.vLine;
            View dividerLine = rootView.findViewById(id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.viewContent;
            CommonView contentView = rootView.findViewById(id);
            if (contentView == null) {
                break missingId;
            }

            // This cast sits before the viewNavBar lookup, so a root that is not a CommonView
            // throws ClassCastException even when viewNavBar is also missing; it leaves id
            // unchanged.
            CommonView rootView_ = (CommonView) rootView;

            id = R.id.viewNavBar;
            CommonView navBar = rootView.findViewById(id);
            if (navBar == null) {
                break missingId;
            }

            // The first argument repeats the cast of rootView, so root and rootView_ are the same
            // object.
            return new PlansBinding((CommonView) rootView, backButton, membershipsGroup,
                    offersGroup, packagesGroup, hudView, emailLabel, locationLabel,
                    membershipDescriptionLabel, membershipTitleLabel, offersDescriptionLabel,
                    offersTitleLabel, packagesDescriptionLabel, packagesTitleLabel,
                    plansEmptyLabel, subtitleLabel, titleLabel, membershipsList, offersList,
                    packagesList, plansScroll, dividerLine, contentView, rootView_, navBar);
        }
        // By this point id holds one of the twenty-three ids above, the one whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so bind declares no exception and a caller that does
        // not catch it fails at the point where the layout is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
