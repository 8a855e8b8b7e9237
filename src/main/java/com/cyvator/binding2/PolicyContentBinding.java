/*
 * Binds the views of an inflated layout to typed fields. The static bind method resolves eight
 * required children by ID, in declaration order, and hands them with the root to the private
 * constructor. If any lookup returns null, the labeled block is left and a NullPointerException
 * naming that ID's resource is thrown instead of returning a partial binding. Callers read the
 * public final fields, and getRoot returns the root view.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.cyvator.cyclebar.R;
import com.cyvator.xpass.common.CommonHudView;
import com.cyvator.xpass.common.CommonLabel;
import com.cyvator.xpass.common.CommonView;

/**
 * No mutable state: the root and every child reference are final and assigned once.
 */
public final class PolicyContentBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CommonView rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final CommonHudView hudView;

  @NonNull
  public final CommonLabel lblContentTitle;

  @NonNull
  public final CommonLabel lblMainTitle;

  @NonNull
  public final CommonLabel lblPolicy;

  /**
   * Typed as plain View, so this lookup can fail only by absence, never by a class mismatch.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final CommonView viewContent;

  @NonNull
  public final CommonView viewContentTitle;

  /**
   * Private; only bind calls it, passing views it has already checked for null.
   */
  private PolicyContentBinding(@NonNull CommonView rootView, @NonNull Button btnPrimary,
      @NonNull CommonHudView hudView, @NonNull CommonLabel lblContentTitle,
      @NonNull CommonLabel lblMainTitle, @NonNull CommonLabel lblPolicy, @NonNull View vLine,
      @NonNull CommonView viewContent, @NonNull CommonView viewContentTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.hudView = hudView;
    this.lblContentTitle = lblContentTitle;
    this.lblMainTitle = lblMainTitle;
    this.lblPolicy = lblPolicy;
    this.vLine = vLine;
    this.viewContent = viewContent;
    this.viewContentTitle = viewContentTitle;
  }

  @Override
  @NonNull
  public CommonView getRoot() {
    return rootView;
  }

  @NonNull
  public static PolicyContentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it identifies the view that could not be
    // found.
    int id;
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = rootView.findViewById(id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.hudView;
      CommonHudView hudView = rootView.findViewById(id);
      if (hudView == null) {
        break missingId;
      }

      id = R.id.lblContentTitle;
      // The generic findViewById casts its result, so a view with this ID that is not a
      // CommonLabel throws ClassCastException rather than reaching the null check.
      CommonLabel lblContentTitle = rootView.findViewById(id);
      if (lblContentTitle == null) {
        break missingId;
      }

      id = R.id.lblMainTitle;
      CommonLabel lblMainTitle = rootView.findViewById(id);
      if (lblMainTitle == null) {
        break missingId;
      }

      id = R.id.lblPolicy;
      CommonLabel lblPolicy = rootView.findViewById(id);
      if (lblPolicy == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.viewContent;
      CommonView viewContent = rootView.findViewById(id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewContentTitle;
      CommonView viewContentTitle = rootView.findViewById(id);
      if (viewContentTitle == null) {
        break missingId;
      }

      // The root is cast to CommonView here, after all eight checks; a missing child is therefore
      // always reported before a wrong root class.
      return new PolicyContentBinding((CommonView) rootView, btnPrimary, hudView, lblContentTitle,
          lblMainTitle, lblPolicy, vLine, viewContent, viewContentTitle);
    }
    // Reached only through a break. For example, if btnPrimary through lblPolicy are found but
    // vLine is absent, id equals R.id.vLine, the last two lookups are skipped, and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
