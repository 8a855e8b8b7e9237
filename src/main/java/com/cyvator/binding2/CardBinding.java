/*
 * Abstract binding for a card with an icon resource id, a title and a click listener; subclasses
 * store each value and schedule a rebind of the views.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
  protected int iconResId;

  protected String title;

  protected View.OnClickListener clickListener;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setIconResId(int iconResId);

  public abstract void setTitle(String title);

  public abstract void setClickListener(View.OnClickListener clickListener);
}
