/*
 * Abstract binding for a layout with two buttons. It exposes both buttons as final fields and
 * holds a nullable Boolean `checked` variable, whose setter the subclass implements so that a
 * rebind is scheduled.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @Bindable
  protected Boolean checked;

  protected ButtonPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button leftButton, Button rightButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  /**
   * A null value is allowed; the subclass unboxes it with safeUnbox, which yields false.
   */
  public abstract void setChecked(@Nullable Boolean checked);
}
