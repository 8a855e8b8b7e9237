/*
 * Binds the views of an inflated dialog layout to typed fields. The static bind method finds six
 * required children by ID, one after another, and passes them with the root to the private
 * constructor. The first missing child ends the lookups with a NullPointerException naming that
 * ID's resource, so only complete bindings are returned.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonView;

/**
 * Every reference is final and set once; the root is read through getRoot and the children through
 * the public fields.
 */
public final class DialogMessageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final CommonView layoutBottom;

  @NonNull
  public final TextView lblBodyText;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final CommonView viewContent;

  /**
   * Private; bind calls it only after all six children are found, and it performs no checks of its
   * own.
   */
  private DialogMessageBinding(@NonNull CommonView rootView, @NonNull Button btnPrimary,
      @NonNull Button btnSecondary, @NonNull CommonView layoutBottom, @NonNull TextView lblBodyText,
      @NonNull TextView lblTitle, @NonNull CommonView viewContent) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.layoutBottom = layoutBottom;
    this.lblBodyText = lblBodyText;
    this.lblTitle = lblTitle;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMessageBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a failed step can still be named after the break.
    int id;
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.layoutBottom;
      CommonView layoutBottom = rootView.findViewById(id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.lblBodyText;
      TextView lblBodyText = rootView.findViewById(id);
      if (lblBodyText == null) {
        break missingId;
      }

      id = R.id.lblTitle;
      TextView lblTitle = rootView.findViewById(id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to CommonView only here, after every child is found, so a missing child
      // is reported before any class mismatch of the root.
      return new DialogMessageBinding((CommonView) rootView, btnPrimary, btnSecondary, layoutBottom,
          lblBodyText, lblTitle, viewContent);
    }
    // Reached only through a break. For example, a layout lacking lblTitle stops at that lookup,
    // viewContent is never searched, and the message names R.id.lblTitle's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
