/*
 * Binds the views of an inflated layout to typed fields. The static bind method looks up ten
 * required children of the root by ID, in a fixed order, and passes them with the root to the
 * private constructor. A null result from any lookup leaves the labeled block and throws a
 * NullPointerException naming that ID's resource, so a returned binding always has every field
 * set. Callers use the public final fields and call getRoot for the root view.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * Every reference is final and assigned once in the constructor; the root is private and reached
 * through getRoot.
 */
public final class StudiosScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  /**
   * Typed as CommonImageView, not as an image button; the view found under R.id.btnBack must be of
   * this class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CommonImageView btnBack;

  @NonNull
  public final CommonHudView hudView;

  /**
   * Typed as AppCompatImageView, so the generic lookup casts to that class.
   */
  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final CommonRecyclerView rvStudios;

  @NonNull
  public final CommonLabel tvDescription;

  @NonNull
  public final CommonLabel tvSubTitleStudios;

  @NonNull
  public final CommonLabel tvTitle;

  @NonNull
  public final CommonLabel tvTitleStudios;

  @NonNull
  public final View vLine;

  @NonNull
  public final CommonView viewNavBar;

  /**
   * Private; bind is its only caller and passes only views it has confirmed are non-null.
   */
  private StudiosScreenBinding(@NonNull CommonView rootView, @NonNull CommonImageView btnBack,
      @NonNull CommonHudView hudView, @NonNull AppCompatImageView ivHeader,
      @NonNull CommonRecyclerView rvStudios, @NonNull CommonLabel tvDescription,
      @NonNull CommonLabel tvSubTitleStudios, @NonNull CommonLabel tvTitle,
      @NonNull CommonLabel tvTitleStudios, @NonNull View vLine, @NonNull CommonView viewNavBar) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.hudView = hudView;
    this.ivHeader = ivHeader;
    this.rvStudios = rvStudios;
    this.tvDescription = tvDescription;
    this.tvSubTitleStudios = tvSubTitleStudios;
    this.tvTitle = tvTitle;
    this.tvTitleStudios = tvTitleStudios;
    this.vLine = vLine;
    this.viewNavBar = viewNavBar;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static StudiosScreenBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the missing view.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      AppCompatImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.rvStudios;
      CommonRecyclerView rvStudios = rootView.findViewById(id);
      if (rvStudios == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      CommonLabel tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSubTitleStudios;
      CommonLabel tvSubTitleStudios = rootView.findViewById(id);
      if (tvSubTitleStudios == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      CommonLabel tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleStudios;
      CommonLabel tvTitleStudios = rootView.findViewById(id);
      if (tvTitleStudios == null) {
        break missingId;
      }

      id = R.id.vLine;
      // A plain View target accepts any class, so only a missing vLine fails here.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewNavBar;
      CommonView viewNavBar = rootView.findViewById(id);
      if (viewNavBar == null) {
        break missingId;
      }

      // The root is cast to CommonView only once all ten children are found, so a missing child is
      // reported before the root's class is checked.
      return new StudiosScreenBinding((CommonView) rootView, btnBack, hudView, ivHeader, rvStudios,
          tvDescription, tvSubTitleStudios, tvTitle, tvTitleStudios, vLine, viewNavBar);
    }
    // Reached only by a break. For example, if the first five views are found but
    // tvSubTitleStudios is absent, id equals R.id.tvSubTitleStudios, the last four lookups never
    // run, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
