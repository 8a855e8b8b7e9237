/*
 * Collects the views of a memberships screen whose root is a CommonView: back and see-all-plans
 * buttons, a hud view, several labels, a recycler list, a divider, and content and nav-bar
 * containers. The static bind method looks each one up by id in a fixed order. It then either
 * hands them all to the private constructor or throws for the first one missing. getRoot returns
 * the root view, which bind also stores as rootContainer.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class MembershipsBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonLabel backButton;

  @NonNull
  public final Button seeAllPlansButton;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonLabel emailLabel;

  @NonNull
  public final CommonLabel locationLabel;

  @NonNull
  public final CommonLabel membershipDescriptionLabel;

  @NonNull
  public final CommonLabel membershipTitleLabel;

  @NonNull
  public final CommonLabel plansEmptyLabel;

  @NonNull
  public final CommonRecyclerView membershipsList;

  @NonNull
  public final View divider;

  @NonNull
  public final CommonView viewContent;

  /**
   * Same object as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final CommonView rootContainer;

  @NonNull
  public final CommonView viewNavBar;

  @NonNull
  public final CommonLabel titleLabel;

  @NonNull
  public final CommonLabel subtitleLabel;

  /**
   * Private and unchecked: every argument comes from bind after its null test, and the viewNavBar2
   * argument lands in viewNavBar.
   */
  private MembershipsBinding(@NonNull CommonView rootView, @NonNull CommonLabel backButton,
      @NonNull Button seeAllPlansButton, @NonNull CommonHudView hudView,
      @NonNull CommonLabel emailLabel, @NonNull CommonLabel locationLabel,
      @NonNull CommonLabel membershipDescriptionLabel, @NonNull CommonLabel membershipTitleLabel,
      @NonNull CommonLabel plansEmptyLabel, @NonNull CommonRecyclerView membershipsList,
      @NonNull View divider, @NonNull CommonView viewContent, @NonNull CommonView rootContainer,
      @NonNull CommonView viewNavBar2,
      @NonNull CommonLabel titleLabel, @NonNull CommonLabel subtitleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.seeAllPlansButton = seeAllPlansButton;
    this.hudView = hudView;
    this.emailLabel = emailLabel;
    this.locationLabel = locationLabel;
    this.membershipDescriptionLabel = membershipDescriptionLabel;
    this.membershipTitleLabel = membershipTitleLabel;
    this.plansEmptyLabel = plansEmptyLabel;
    this.membershipsList = membershipsList;
    this.divider = divider;
    this.viewContent = viewContent;
    this.rootContainer = rootContainer;
    this.viewNavBar = viewNavBar2;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before searching, so the first null breaks out of the labeled block with
   * id still naming that view. Example: with lblEmail absent, btnBack, btnSeeAllPlans and hudView
   * are found and id is left as R.id.lblEmail. The exception names that resource, and the later
   * views are never searched.
   */
  @NonNull
  public static MembershipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only the first missing view in this sequence is reported when several are absent.
      id = R.id.btnBack;
      CommonLabel backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnSeeAllPlans;
      Button seeAllPlansButton = rootView.findViewById(id);
      if (seeAllPlansButton == null) {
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

      id = R.id.rvMemberships;
      CommonRecyclerView membershipsList = rootView.findViewById(id);
      if (membershipsList == null) {
        break missingId;
      }

      id = R.id.vLine;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root itself is the container, so it needs no lookup and has no id to report; a root
      // that is not a CommonView fails this cast with ClassCastException rather than the
      // missing-view message.
      CommonView rootContainer = (CommonView) rootView;

      id = R.id.viewNavBar;
      CommonView viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view.
      return new MembershipsBinding(rootContainer, backButton, seeAllPlansButton, hudView,
          emailLabel, locationLabel, membershipDescriptionLabel, membershipTitleLabel,
          plansEmptyLabel, membershipsList, divider, viewContent, rootContainer, viewNavBar,
          titleLabel, subtitleLabel);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
