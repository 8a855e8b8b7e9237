/*
 * Declares three bindable values for styled text, a Spannable, a bold flag and an int color, each
 * with an abstract setter. It holds no views; showing the values is left to a subclass.
 */
package com.cyvator.binding2;

import android.text.Spannable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SpannableBindingBase extends ViewDataBinding {
  @Bindable
  protected int textColor;

  @Bindable
  protected boolean bold;

  @Bindable
  protected Spannable text;

  protected SpannableBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setText(@Nullable Spannable text);

  public abstract void setBold(boolean bold);

  public abstract void setTextColor(int textColor);
}
