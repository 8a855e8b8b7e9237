/*
 * Abstract binding for a layout with one button and two text views, exposed as final fields, plus
 * a single account callback variable whose setter subclasses implement.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cyvator.account.WeightPickerCallbacks;

public abstract class AccountBinding extends ViewDataBinding {
  public final Button btnAction;

  public final TextView tvName;

  public final TextView tvEmail;

  /**
   * Read by the subclass at click time rather than at bind time, so it may be null until
   * setAccount is called.
   */
  protected WeightPickerCallbacks account;

  protected AccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, TextView tvName, TextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.tvName = tvName;
    this.tvEmail = tvEmail;
  }

  public abstract void setAccount(WeightPickerCallbacks account);
}
