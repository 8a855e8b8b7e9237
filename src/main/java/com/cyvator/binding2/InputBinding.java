/*
 * Binds an input screen's views: a back button, three action buttons, a loading view, an
 * XpassInputView, a nav-bar container, and two text views. bind resolves the nine ids in
 * declaration order and throws a NullPointerException naming the first one that returns no view.
 * Otherwise the private constructor stores them all. Callers read the public fields and getRoot,
 * and the class holds no other state.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonButton;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonImageButton;
import com.cyvator.xpass.common.CommonView;
import com.cyvator.xpass.views.input.XpassInputView;

public final class InputBinding implements ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final CommonImageButton btnBack;

  @NonNull
  public final CommonButton btnFirst;

  /**
   * Typed as a plain Button while btnFirst and btnThird are CommonButton, so code using it gets
   * only Button's methods.
   */
  @NonNull
  public final Button btnSecond;

  @NonNull
  public final CommonButton btnThird;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final XpassInputView ivEmail;

  /**
   * Named layoutNavBar here, where the other bindings use viewNavBar; bind looks up
   * R.id.layoutNavBar.
   */
  @NonNull
  public final CommonView layoutNavBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private InputBinding(@NonNull CommonView rootView, @NonNull CommonImageButton btnBack,
      @NonNull CommonButton btnFirst, @NonNull Button btnSecond, @NonNull CommonButton btnThird,
      @NonNull CommonHudView hudView, @NonNull XpassInputView ivEmail,
      @NonNull CommonView layoutNavBar, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.hudView = hudView;
    this.ivEmail = ivEmail;
    this.layoutNavBar = layoutNavBar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputBinding bind(@NonNull View rootView) {
    // Set before each lookup; for example, if tvDescription is absent, the message names that id
    // and tvTitle is never looked up.
    int id;
    missingId: {
      id = R.id.btnBack;
      CommonImageButton btnBack = (CommonImageButton) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFirst;
      CommonButton btnFirst = (CommonButton) rootView.findViewById(id);
      if (btnFirst == null) {
        break missingId;
      }

      id = R.id.btnSecond;
      Button btnSecond = (Button) rootView.findViewById(id);
      if (btnSecond == null) {
        break missingId;
      }

      id = R.id.btnThird;
      CommonButton btnThird = (CommonButton) rootView.findViewById(id);
      if (btnThird == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = (CommonHudView) rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.ivEmail;
      // Cast to XpassInputView, so a view of another type under this id throws ClassCastException
      // before the null check.
      XpassInputView ivEmail = (XpassInputView) rootView.findViewById(id);
      if (ivEmail == null) {
        break missingId;
      }

      id = R.id.layoutNavBar;
      CommonView layoutNavBar = (CommonView) rootView.findViewById(id);
      if (layoutNavBar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = (TextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor; btnFirst and btnThird share CommonButton, and
      // tvDescription and tvTitle share TextView, so swaps would compile unnoticed.
      return new InputBinding((CommonView) rootView, btnBack, btnFirst, btnSecond, btnThird,
          hudView, ivEmail, layoutNavBar, tvDescription, tvTitle);
    }
    // Reached only through a break, when id holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
