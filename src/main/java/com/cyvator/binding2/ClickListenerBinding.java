/*
 * Declares the abstract binding for a layout with one View.OnClickListener variable, kept in
 * mClickListener and applied by the subclass's setClickListener.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickListenerBinding extends ViewDataBinding {
  protected View.OnClickListener mClickListener;

  protected ClickListenerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(View.OnClickListener clickListener);
}
