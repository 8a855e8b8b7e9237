/*
 * Declares the abstract binding for a studio list screen. It holds the root CoordinatorLayout and
 * the RecyclerView as final views, plus four protected variables that the abstract setters fill: a
 * ConfirmListener named mStudioList and the loading, empty and refreshing flags.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.core.ConfirmListener;

public abstract class StudioListBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;

  public final RecyclerView recyclerView;

  protected ConfirmListener mStudioList;

  protected boolean mLoading;

  protected boolean mEmpty;

  protected boolean mRefreshing;

  /**
   * Stores the two views located by the subclass; _localFieldCount passes unchanged to
   * ViewDataBinding.
   */
  protected StudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setStudioList(ConfirmListener studioList);

  public abstract void setLoading(boolean loading);

  public abstract void setEmpty(boolean empty);

  public abstract void setRefreshing(boolean refreshing);
}
