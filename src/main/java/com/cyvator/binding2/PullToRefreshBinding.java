/*
 * Abstract binding for a pull-to-refresh hint layout. It exposes the hint text view and a bindable
 * `visible` flag, whose setter the subclass implements to schedule a rebind.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class PullToRefreshBinding extends ViewDataBinding {
  @NonNull
  public final TextView hintText;

  @Bindable
  protected boolean visible;

  protected PullToRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
  }

  public abstract void setVisible(boolean visible);
}
