/*
 * Collects the views of a studio detail screen: navigation and like buttons, section groups, a
 * HUD, a header image, labels, dividers, three lists and a nav bar. The caller inflates the layout
 * elsewhere and passes the root to bind. bind looks up each child in a fixed order and builds the
 * holder only if every lookup succeeds; otherwise it throws with the resource name of the first
 * absent id. One field, rootContainerView, is not a lookup but the root itself, so it aliases
 * getRoot. All fields are final and set once by the private constructor.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonStateButton;
import com.cyvator.xpass.common.CommonView;

/**
 * Each instance holds references only; it keeps no state beyond the views bind found.
 */
public final class StudioDetailBinding3 implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageView backButton;

  @NonNull
  public final CommonStateButton likeButton;

  @NonNull
  public final Button seeFullScheduleButton;

  @NonNull
  public final CommonView bottomContainer;

  /**
   * The Group fields are ConstraintLayout helpers; toggling a Group's visibility applies to the
   * views it references.
   */
  @NonNull
  public final Group classesOfferingGroup;

  @NonNull
  public final Group helpfulInformationGroup;

  @NonNull
  public final Group hoursGroup;

  @NonNull
  public final Group studioInfoGroup;

  @NonNull
  public final Group studioInstructorGroup;

  /**
   * A CommonHudView is expected here, whereas HudLayoutBinding and WaiverScreenBinding look up the
   * same hudView id as a ProgressBar, so each layout must use the class its binding expects.
   */
  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final AppCompatImageView headerImage;

  @NonNull
  public final CommonLabel addressLabel;

  @NonNull
  public final CommonLabel brandNameLabel;

  @NonNull
  public final CommonLabel helpfulInformationLabel;

  @NonNull
  public final CommonLabel mailLabel;

  @NonNull
  public final CommonLabel phoneLabel;

  @NonNull
  public final CommonLabel studioNameLabel;

  @NonNull
  public final CommonLabel titleLabel;

  @NonNull
  public final CommonLabel classesOfferingTitleLabel;

  @NonNull
  public final CommonLabel helpfulInformationTitleLabel;

  @NonNull
  public final CommonLabel hoursTitleLabel;

  @NonNull
  public final CommonLabel instructorsTitleLabel;

  /**
   * This is the same object as rootView, exposed under a second public name.
   */
  @NonNull
  public final CommonView rootContainerView;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final View classesOfferingDivider;

  @NonNull
  public final View hoursDivider;

  @NonNull
  public final View instructorsDivider;

  @NonNull
  public final CommonRecyclerView classesOfferingList;

  @NonNull
  public final CommonRecyclerView hoursList;

  @NonNull
  public final CommonRecyclerView instructorsList;

  @NonNull
  public final CommonView navBar;

  /**
   * Private so only bind constructs it; with several same-typed neighbours (Group, CommonLabel,
   * View, CommonRecyclerView), keeping the argument order in step with the call in bind is what
   * keeps each field on the right view.
   */
  private StudioDetailBinding3(@NonNull CommonView rootView, @NonNull CommonImageView backButton,
      @NonNull CommonStateButton likeButton, @NonNull Button seeFullScheduleButton,
      @NonNull CommonView bottomContainer, @NonNull Group classesOfferingGroup,
      @NonNull Group helpfulInformationGroup, @NonNull Group hoursGroup,
      @NonNull Group studioInfoGroup, @NonNull Group studioInstructorGroup,
      @NonNull CommonHudView hudView, @NonNull AppCompatImageView headerImage,
      @NonNull CommonLabel addressLabel, @NonNull CommonLabel brandNameLabel,
      @NonNull CommonLabel helpfulInformationLabel, @NonNull CommonLabel mailLabel,
      @NonNull CommonLabel phoneLabel, @NonNull CommonLabel studioNameLabel,
      @NonNull CommonLabel titleLabel, @NonNull CommonLabel classesOfferingTitleLabel,
      @NonNull CommonLabel helpfulInformationTitleLabel, @NonNull CommonLabel hoursTitleLabel,
      @NonNull CommonLabel instructorsTitleLabel, @NonNull CommonView rootContainerView,
      @NonNull View dividerLine, @NonNull View classesOfferingDivider, @NonNull View hoursDivider,
      @NonNull View instructorsDivider, @NonNull CommonRecyclerView classesOfferingList,
      @NonNull CommonRecyclerView hoursList, @NonNull CommonRecyclerView instructorsList,
      @NonNull CommonView navBar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.likeButton = likeButton;
    this.seeFullScheduleButton = seeFullScheduleButton;
    this.bottomContainer = bottomContainer;
    this.classesOfferingGroup = classesOfferingGroup;
    this.helpfulInformationGroup = helpfulInformationGroup;
    this.hoursGroup = hoursGroup;
    this.studioInfoGroup = studioInfoGroup;
    this.studioInstructorGroup = studioInstructorGroup;
    this.hudView = hudView;
    this.headerImage = headerImage;
    this.addressLabel = addressLabel;
    this.brandNameLabel = brandNameLabel;
    this.helpfulInformationLabel = helpfulInformationLabel;
    this.mailLabel = mailLabel;
    this.phoneLabel = phoneLabel;
    this.studioNameLabel = studioNameLabel;
    this.titleLabel = titleLabel;
    this.classesOfferingTitleLabel = classesOfferingTitleLabel;
    this.helpfulInformationTitleLabel = helpfulInformationTitleLabel;
    this.hoursTitleLabel = hoursTitleLabel;
    this.instructorsTitleLabel = instructorsTitleLabel;
    this.rootContainerView = rootContainerView;
    this.dividerLine = dividerLine;
    this.classesOfferingDivider = classesOfferingDivider;
    this.hoursDivider = hoursDivider;
    this.instructorsDivider = instructorsDivider;
    this.classesOfferingList = classesOfferingList;
    this.hoursList = hoursList;
    this.instructorsList = instructorsList;
    this.navBar = navBar;
  }

  /**
   * Returns the CommonView root that rootContainerView also refers to.
   */
  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * findViewById scans the root and all its descendants and casts the result to each local's
   * declared type, so a view of the wrong class with a matching id throws ClassCastException
   * instead of being reported as missing. The order of lookups decides which id is named when
   * several are absent.
   */
  @NonNull
  public static StudioDetailBinding3 bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Any break jumps past the return to the throw, carrying the id of the lookup that failed.
    missingId: {
      id = R.id.btnBack;
      CommonImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnLike;
      // likeButton must be a CommonStateButton; a plain button with btnLike would fail this cast.
      CommonStateButton likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.btnSeeFullSchedule;
      Button seeFullScheduleButton = rootView.findViewById(id);
      if (seeFullScheduleButton == null) {
        break missingId;
      }

      id = R.id.containerBottom;
      CommonView bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.groupClassesOffering;
      // Groups are looked up like any other view, so an absent Group is fatal even though it is
      // not drawn.
      Group classesOfferingGroup = rootView.findViewById(id);
      if (classesOfferingGroup == null) {
        break missingId;
      }

      id = R.id.groupHelpfulInformation;
      Group helpfulInformationGroup = rootView.findViewById(id);
      if (helpfulInformationGroup == null) {
        break missingId;
      }

      id = R.id.groupHours;
      Group hoursGroup = rootView.findViewById(id);
      if (hoursGroup == null) {
        break missingId;
      }

      id = R.id.groupStudioInfo;
      Group studioInfoGroup = rootView.findViewById(id);
      if (studioInfoGroup == null) {
        break missingId;
      }

      id = R.id.groupStudioInstructor;
      Group studioInstructorGroup = rootView.findViewById(id);
      if (studioInstructorGroup == null) {
        break missingId;
      }

      id = R.id.hudView;
      // The hudView id is found here with the CommonHudView type.
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      // Typed as AppCompatImageView, so a CommonImageView could pass only if it extends that
      // class.
      AppCompatImageView headerImage = rootView.findViewById(id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.lblAddress;
      CommonLabel addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.lblBrandName;
      CommonLabel brandNameLabel = rootView.findViewById(id);
      if (brandNameLabel == null) {
        break missingId;
      }

      // The field name differs from the id (lblContentHelpfulInformation), so searching the layout
      // by field name will not find it.
      id = R.id.lblContentHelpfulInformation;
      CommonLabel helpfulInformationLabel = rootView.findViewById(id);
      if (helpfulInformationLabel == null) {
        break missingId;
      }

      id = R.id.lblMail;
      CommonLabel mailLabel = rootView.findViewById(id);
      if (mailLabel == null) {
        break missingId;
      }

      id = R.id.lblPhone;
      CommonLabel phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.lblStudioName;
      CommonLabel studioNameLabel = rootView.findViewById(id);
      if (studioNameLabel == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      // lblTitle is also looked up by InputLayoutBinding's bind, there inside its own inflated
      // layout.
      CommonLabel titleLabel = rootView.findViewById(id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleClassesOffering;
      CommonLabel classesOfferingTitleLabel = rootView.findViewById(id);
      if (classesOfferingTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleHelpfulInformation;
      CommonLabel helpfulInformationTitleLabel = rootView.findViewById(id);
      if (helpfulInformationTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleHours;
      CommonLabel hoursTitleLabel = rootView.findViewById(id);
      if (hoursTitleLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleInstructors;
      CommonLabel instructorsTitleLabel = rootView.findViewById(id);
      if (instructorsTitleLabel == null) {
        break missingId;
      }

      // This cast sits between lookups, so a non-CommonView root throws ClassCastException before
      // vLine and the later ids are checked.
      CommonView rootContainerView = (CommonView) rootView;

      id = R.id.vLine;
      // The divider lines are plain Views, so any view class with these ids passes.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.vLineClassOfferings;
      View classesOfferingDivider = rootView.findViewById(id);
      if (classesOfferingDivider == null) {
        break missingId;
      }

      id = R.id.vLineHours;
      View hoursDivider = rootView.findViewById(id);
      if (hoursDivider == null) {
        break missingId;
      }

      id = R.id.vLineInstructors;
      View instructorsDivider = rootView.findViewById(id);
      if (instructorsDivider == null) {
        break missingId;
      }

      id = R.id.viewClassesOfferings;
      // viewClassesOfferings feeds classesOfferingList; the id and field names do not match word
      // for word.
      CommonRecyclerView classesOfferingList = rootView.findViewById(id);
      if (classesOfferingList == null) {
        break missingId;
      }

      id = R.id.viewHours;
      CommonRecyclerView hoursList = rootView.findViewById(id);
      if (hoursList == null) {
        break missingId;
      }

      id = R.id.viewInstructors;
      CommonRecyclerView instructorsList = rootView.findViewById(id);
      if (instructorsList == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      // The nav bar is the last lookup, so it is reported only when every earlier child is
      // present.
      CommonView navBar = rootView.findViewById(id);
      if (navBar == null) {
        break missingId;
      }

      // The root is cast a second time here; since it already passed the earlier cast, this one
      // cannot fail.
      return new StudioDetailBinding3((CommonView) rootView, backButton, likeButton,
          seeFullScheduleButton, bottomContainer, classesOfferingGroup, helpfulInformationGroup,
          hoursGroup, studioInfoGroup, studioInstructorGroup, hudView, headerImage, addressLabel,
          brandNameLabel, helpfulInformationLabel, mailLabel, phoneLabel, studioNameLabel,
          titleLabel, classesOfferingTitleLabel, helpfulInformationTitleLabel, hoursTitleLabel,
          instructorsTitleLabel, rootContainerView, dividerLine, classesOfferingDivider, hoursDivider,
          instructorsDivider, classesOfferingList, hoursList, instructorsList, navBar);
    }
    // Example: if every child up to lblTitleInstructors is found but vLineHours is absent, id is
    // R.id.vLineHours and the message ends with its package:id/vLineHours name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
