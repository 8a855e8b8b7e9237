/*
 * Abstract binding for a dialog layout that exposes eleven views (two images, a button, two
 * recycler views, three text views and three containers) as final fields. It holds one dialog
 * callback variable, and subclasses implement setDialog to store it and schedule a rebind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.xpassdialog.XpassDownloadListener;

public abstract class InstructorDialogBinding extends ViewDataBinding {
  public final ImageView imgBack;

  public final Button btnAction;

  public final ImageView imgLogo;

  public final RecyclerView rvBrandCarousel;

  public final RecyclerView rvReview;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  public final TextView tvTitleReview;

  public final ConstraintLayout viewFooter;

  public final NestedScrollView viewHeader;

  public final ConstraintLayout viewNavBar;

  /**
   * Receives the back and website clicks in the subclass; it may be null until setDialog is
   * called.
   */
  protected XpassDownloadListener dialog;

  /**
   * The subclass passes the views from its mapped bindings array, each in the parameter slot of
   * the field it fills.
   */
  protected InstructorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, Button btnAction, ImageView imgLogo, RecyclerView rvBrandCarousel,
      RecyclerView rvReview, TextView tvSubtitle, TextView tvTitle, TextView tvTitleReview,
      ConstraintLayout viewFooter, NestedScrollView viewHeader, ConstraintLayout viewNavBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.btnAction = btnAction;
    this.imgLogo = imgLogo;
    this.rvBrandCarousel = rvBrandCarousel;
    this.rvReview = rvReview;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitleReview = tvTitleReview;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
    this.viewNavBar = viewNavBar;
  }

  public abstract void setDialog(XpassDownloadListener dialog);
}
