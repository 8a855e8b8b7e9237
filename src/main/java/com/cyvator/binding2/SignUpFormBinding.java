/*
 * Abstract binding for a form layout that exposes seven views (title, subtitle, checkbox, action
 * button, hint, error and footer) as final fields. It also declares eight variables, including
 * strings, a count, several boolean flags and a click listener, each with an abstract setter whose
 * behavior is left to subclasses.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SignUpFormBinding extends ViewDataBinding {
  public final TextView titleView;

  public final TextView subtitleView;

  public final CheckBox checkBox;

  public final Button actionButton;

  public final TextView hintView;

  public final TextView errorView;

  public final TextView footerView;

  /**
   * These protected fields hold the variable values, and subclasses set them through the abstract
   * setters below.
   */
  protected String title;

  protected String subtitle;

  protected int count;

  protected boolean checked;

  protected View.OnClickListener clickListener;

  protected boolean loading;

  protected String hint;

  protected boolean enabled;

  /**
   * Each view argument is stored in the field of the same name, and the base ViewDataBinding
   * receives the root and the local field count.
   */
  protected SignUpFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, CheckBox checkBox, Button actionButton,
      TextView hintView, TextView errorView, TextView footerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.checkBox = checkBox;
    this.actionButton = actionButton;
    this.hintView = hintView;
    this.errorView = errorView;
    this.footerView = footerView;
  }

  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setCount(int count);

  public abstract void setChecked(boolean checked);

  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setLoading(boolean loading);

  public abstract void setHint(String hint);

  public abstract void setEnabled(boolean enabled);
}
