/*
 * Binds a layout whose CommonView root holds a CommonHudView and a CommonRecyclerView. bind finds
 * both by id and throws with the resource name of the first one missing; otherwise it returns a
 * binding that keeps the two references.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonRecyclerView;
import com.cyvator.xpass.common.CommonView;

public final class DiscoverBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonRecyclerView rvDiscover;

  private DiscoverBinding(@NonNull CommonView rootView, @NonNull CommonHudView hudView,
      @NonNull CommonRecyclerView rvDiscover) {
    this.rootView = rootView;
    this.hudView = hudView;
    this.rvDiscover = rvDiscover;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscoverBinding bind(@NonNull View rootView) {
    // Holds whichever id was looked up last, so the error names hudView or rvDiscover depending on
    // which lookup failed first.
    int id;
    missingId: {
      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.rvDiscover;
      CommonRecyclerView rvDiscover = (CommonRecyclerView) rootView.findViewById(id);
      if (rvDiscover == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a CommonView.
      return new DiscoverBinding((CommonView) rootView, hudView, rvDiscover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
