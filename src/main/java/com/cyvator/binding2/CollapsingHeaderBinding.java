/*
 * Abstract base for the collapsing class-detail layout. It holds the fixed views and included
 * bindings found when the layout is mapped, plus the ClassDetailState and ClassesView variables.
 * It leaves the setters to a subclass that tracks what changed and turns it into view updates. The
 * constructor only stores references and passes the observed-field count on to ViewDataBinding.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.classes.ClassDetailState;
import com.cyvator.classes.ClassesView;

public abstract class CollapsingHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ToolbarLayoutBinding toolbar;
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull
  public final ErrorRetryBinding errorRetry;
  @NonNull
  public final ImageView backdrop;
  @NonNull
  public final RecyclerView list;
  @NonNull
  public final CoordinatorLayout root;
  protected ClassDetailState mDetail;
  protected ClassesView mActions;

  /**
   * rootLayout fills the root field, the layout's CoordinatorLayout, while the View root goes to
   * ViewDataBinding.
   */
  protected CollapsingHeaderBinding(Object bindingComponent, View root, int localFieldCount,
      AppBarLayout appBar, ToolbarLayoutBinding toolbar,
      CollapsingToolbarLayout collapsingToolbar, ErrorRetryBinding errorRetry,
      ImageView backdrop, RecyclerView list, CoordinatorLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.errorRetry = errorRetry;
    this.backdrop = backdrop;
    this.list = list;
    this.root = rootLayout;
  }

  public abstract void setDetail(@Nullable ClassDetailState detail);
  public abstract void setActions(@Nullable ClassesView actions);
}
