/*
 * Abstract binding for a row with a label, a click listener and a visibility flag; subclasses
 * store each value and schedule a rebind of the views.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonRowBinding extends ViewDataBinding {
  protected String label;

  protected View.OnClickListener clickListener;

  protected boolean visible;

  protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setVisible(boolean visible);
}
