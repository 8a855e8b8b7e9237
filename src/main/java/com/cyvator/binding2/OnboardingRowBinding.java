/*
 * Binds a row layout with an image, a title label and a bottom text label under a CommonView root.
 * inflate builds the xpass_row_onboarding layout and passes the root to bind, which looks up the
 * three views by id and throws naming the first one missing.
 */
package com.cyvator.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonImageView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

public final class OnboardingRowBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageView imageView;

  @NonNull
  public final CommonLabel bottomTextLabel;

  @NonNull
  public final CommonLabel titleTextLabel;

  private OnboardingRowBinding(@NonNull CommonView rootView, @NonNull CommonImageView imageView,
      @NonNull CommonLabel bottomTextLabel, @NonNull CommonLabel titleTextLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.bottomTextLabel = bottomTextLabel;
    this.titleTextLabel = titleTextLabel;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached, with parent only supplying layout parameters, and added by
   * hand when attachToParent is true; a null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static OnboardingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.xpass_row_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is set before each search, so a break leaves it naming the missing view. Once all three
    // are found, the root is cast to CommonView, which throws ClassCastException for any other
    // view type.
    missingId: {
      id = R.id.imgOnboarding;
      CommonImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.lblBottomText;
      CommonLabel bottomTextLabel = rootView.findViewById(id);
      if (bottomTextLabel == null) {
        break missingId;
      }

      id = R.id.lblTitleText;
      CommonLabel titleTextLabel = rootView.findViewById(id);
      if (titleTextLabel == null) {
        break missingId;
      }

      return new OnboardingRowBinding((CommonView) rootView, imageView, bottomTextLabel,
          titleTextLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
