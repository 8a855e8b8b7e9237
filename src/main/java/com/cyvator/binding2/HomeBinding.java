/*
 * Binds a layout whose CommonView root contains a CommonHudView and a CommonRecyclerView, keeping
 * typed references to both. bind looks up each by id and throws a NullPointerException naming the
 * first one it does not find.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonRecyclerView rvHome;

  private HomeBinding(@NonNull CommonView rootView, @NonNull CommonHudView hudView,
      @NonNull CommonRecyclerView rvHome) {
    this.rootView = rootView;
    this.hudView = hudView;
    this.rvHome = rvHome;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // After a failed lookup this still holds that lookup's id, for example R.id.rvHome when only
    // the list is absent.
    int id;
    missingId: {
      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.rvHome;
      CommonRecyclerView rvHome = (CommonRecyclerView) rootView.findViewById(id);
      if (rvHome == null) {
        break missingId;
      }

      // Reached only when both lookups return views; the root is cast, not looked up.
      return new HomeBinding((CommonView) rootView, hudView, rvHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
