/*
 * Declares a list screen binding with an app bar and a retry layout as included bindings, a
 * RecyclerView, and one progress flag whose setter subclasses implement.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContentBinding extends ViewDataBinding {
  /**
   * Stored by setProgressVisible in the subclass; it stays false until first set.
   */
  protected boolean mProgressVisible;

  public final ErrorRetryBinding appBar;

  public final RecyclerView list;

  public final CourseItemBinding errorRetry;

  protected ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorRetryBinding appBar, RecyclerView list, CourseItemBinding errorRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.list = list;
    this.errorRetry = errorRetry;
  }

  public abstract void setProgressVisible(boolean progressVisible);
}
