/*
 * Declares the abstract data-binding base for a title and action-button layout. It holds a
 * DialogListener presenter, title text and button text, which subclasses store and push into views
 * through the three abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.DialogListener;

public abstract class ActionButtonBinding extends ViewDataBinding {
  protected DialogListener presenter;

  protected String titleText;

  protected String buttonText;

  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable DialogListener presenter);

  public abstract void setTitleText(@Nullable String titleText);

  public abstract void setButtonText(@Nullable String buttonText);
}
