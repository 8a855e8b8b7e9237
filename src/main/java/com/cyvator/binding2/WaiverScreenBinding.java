/*
 * Binds a waiver screen whose root is a FrameLayout rather than a CommonView. It holds direct
 * views (sign button, agree checkbox, progress bar, containers, texts) plus two nested bindings,
 * LayoutErrorBinding and GreetingAppBarBinding, built from included sub-layouts. The caller
 * inflates the layout and passes the root to bind. bind finds each child in order and hands the
 * two include roots to their own bind methods before continuing.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;

/**
 * The two nested bindings give access to the children of the error and header sub-layouts without
 * a second lookup by the caller.
 */
public final class WaiverScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button signButton;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LayoutErrorBinding errorView;

  @NonNull
  public final ProgressBar hudView;

  @NonNull
  public final CoordinatorLayout rootContainer;

  @NonNull
  public final ConstraintLayout signButtonContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final GreetingAppBarBinding waiverHeader;

  @NonNull
  public final TextView waiverText;

  private WaiverScreenBinding(@NonNull FrameLayout rootView, @NonNull Button signButton,
      @NonNull CheckBox agreeCheckBox, @NonNull LayoutErrorBinding errorView,
      @NonNull ProgressBar hudView, @NonNull CoordinatorLayout rootContainer,
      @NonNull ConstraintLayout signButtonContainer, @NonNull TextView messageText,
      @NonNull GreetingAppBarBinding waiverHeader, @NonNull TextView waiverText) {
    this.rootView = rootView;
    this.signButton = signButton;
    this.agreeCheckBox = agreeCheckBox;
    this.errorView = errorView;
    this.hudView = hudView;
    this.rootContainer = rootContainer;
    this.signButtonContainer = signButtonContainer;
    this.messageText = messageText;
    this.waiverHeader = waiverHeader;
    this.waiverText = waiverText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind cast the root to, matching this screen's root class.
    return rootView;
  }

  @NonNull
  public static WaiverScreenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.button;
      Button signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.errorView;
      // Looked up as a plain View because only its existence is checked here; its children are
      // resolved by the nested binding.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }
      // Child lookup inside the error view is delegated to LayoutErrorBinding.bind, and whatever
      // that call does on a bad sub-layout happens before hudView is checked.
      LayoutErrorBinding binding_errorView = LayoutErrorBinding.bind(errorView);

      id = R.id.hudView;
      // Here hudView must be a ProgressBar, as in HudLayoutBinding, whereas StudioDetailBinding3
      // expects a CommonHudView for the same id.
      ProgressBar hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      // These ids use underscores, unlike the camel-case ids above; they must match the layout
      // exactly.
      id = R.id.root_container;
      CoordinatorLayout rootContainer = rootView.findViewById(id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.sign_button_container;
      ConstraintLayout signButtonContainer = rootView.findViewById(id);
      if (signButtonContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.waiverHeader;
      View waiverHeader = rootView.findViewById(id);
      if (waiverHeader == null) {
        break missingId;
      }
      // Like the error view, the header include is bound through its own binding class before the
      // last plain lookup runs.
      GreetingAppBarBinding binding_waiverHeader = GreetingAppBarBinding.bind(waiverHeader);

      id = R.id.waiverText;
      TextView waiverText = rootView.findViewById(id);
      if (waiverText == null) {
        break missingId;
      }

      // The FrameLayout cast runs last, so a root of another class fails only after all children
      // and both nested bindings succeeded.
      return new WaiverScreenBinding((FrameLayout) rootView, signButton, agreeCheckBox,
          binding_errorView, hudView, rootContainer, signButtonContainer, messageText,
          binding_waiverHeader, waiverText);
    }
    // Example: if the waiverHeader include is missing, id is R.id.waiverHeader and
    // GreetingAppBarBinding.bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
