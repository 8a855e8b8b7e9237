/*
 * Binds the views of an inflated layout to typed fields. The static bind method looks up ten
 * required children of the given root by resource ID, in a fixed order, and passes them with the
 * root to the private constructor. If any lookup returns null, the labeled block is left early and
 * a NullPointerException naming that ID's resource is thrown, so an instance exists only when
 * every child was found. Callers then read the public final fields directly and call getRoot for
 * the view itself.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

/**
 * Its only state is the final view references, each assigned once in the constructor and never
 * changed afterwards.
 */
public final class AccountsScreenBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final CommonImageButton btnClose;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final TextView btnSecondary;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonView layoutBottom;

  @NonNull
  public final CommonView layoutNavBar;

  @NonNull
  public final CommonRecyclerView rvAccounts;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it stores the arguments as given and does
   * no checks of its own, relying on bind having already rejected nulls.
   */
  private AccountsScreenBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull CommonImageButton btnClose, @NonNull Button btnPrimary,
      @NonNull TextView btnSecondary, @NonNull CommonHudView hudView,
      @NonNull CommonView layoutBottom, @NonNull CommonView layoutNavBar,
      @NonNull CommonRecyclerView rvAccounts, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.hudView = hudView;
    this.layoutBottom = layoutBottom;
    this.layoutNavBar = layoutNavBar;
    this.rvAccounts = rvAccounts;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsScreenBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that, after a break, it still holds the ID of the child
    // that was not found.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findViewById is generic here, so its result is cast to the variable's type; a view with
      // this ID but of an unrelated class fails with ClassCastException instead of reaching the
      // null check.
      CommonImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      CommonImageButton btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TextView btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CommonView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutNavBar;
      CommonView layoutNavBar = rootView.findViewById(id);
      if (layoutNavBar == null) {
        break missingId;
      }

      id = R.id.rvAccounts;
      CommonRecyclerView rvAccounts = rootView.findViewById(id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups succeed, so a missing child is reported before
      // a root that is not a CommonView can throw ClassCastException here.
      return new AccountsScreenBinding((CommonView) rootView, btnBack, btnClose, btnPrimary,
          btnSecondary, hudView, layoutBottom, layoutNavBar, rvAccounts, tvDescription, tvTitle);
    }
    // Reached only through a break. For example, if btnBack through hudView are found but
    // layoutBottom is absent, id still equals R.id.layoutBottom, the later lookups never run, and
    // the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
