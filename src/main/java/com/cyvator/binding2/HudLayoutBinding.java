/*
 * Binds a loading-indicator layout whose only looked-up child is a ProgressBar. inflate builds the
 * layout under a parent and passes the root to bind. bind finds the bar, throws naming hudView if
 * it is absent, and otherwise exposes the root twice: once as getRoot and once as containerView.
 */
package com.cyvator.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonView;

public final class HudLayoutBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CommonView containerView;

  private HudLayoutBinding(@NonNull CommonView rootView, @NonNull ProgressBar progressBar,
      @NonNull CommonView containerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.containerView = containerView;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static HudLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Using the parent only for layout params returns the inflated root itself, which bind needs;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.xpass_layout_hud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HudLayoutBinding bind(@NonNull View rootView) {
    // The progress bar is required; a missing one is reported below.
    int id;
    missingId: {
      id = R.id.hudView;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // No lookup here: containerView is the root itself, so it and getRoot always refer to the
      // same object, and a non-CommonView root throws ClassCastException.
      CommonView containerView = (CommonView) rootView;

      return new HudLayoutBinding((CommonView) rootView, progressBar, containerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
