/*
 * Abstract binding for a sign-in row with a label, a click listener and two boolean flags,
 * isSignUp and hideLink; subclasses store each value and schedule a rebind.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SignInButtonBinding extends ViewDataBinding {
  protected String label;

  protected View.OnClickListener clickListener;

  protected boolean isSignUp;

  protected boolean hideLink;

  protected SignInButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(String label);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setSignUp(boolean isSignUp);

  public abstract void setHideLink(boolean hideLink);
}
