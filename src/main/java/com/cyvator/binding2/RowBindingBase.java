/*
 * Holds the container LinearLayout and the bindable title and subtitle strings. RowBinding stores
 * new values through the two abstract setters and copies them to its text views when it rebinds.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class RowBindingBase extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected RowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
