/*
 * Holds the SwitchCompat view and the bindable label and checked values. SwitchRowBinding stores
 * new values through the two abstract setters and applies them to the switch and its title text
 * when it rebinds.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBindingBase extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchView;

  @Bindable
  protected String label;

  /**
   * Starts false, so until setChecked is called the first rebind leaves the switch unchecked.
   */
  @Bindable
  protected boolean checked;

  protected SwitchRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchView = switchView;
  }

  public abstract void setLabel(@Nullable String label);

  public abstract void setChecked(boolean checked);
}
