/*
 * Wraps a root LinearLayout with no child views to look up; bind throws NullPointerException on a
 * null root and ClassCastException if the root is not a LinearLayout.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatHeader implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StatHeader(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatHeader bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new StatHeader((LinearLayout) rootView);
  }
}
