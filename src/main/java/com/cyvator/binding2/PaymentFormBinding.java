/*
 * Abstract binding for a payment-amount form. It has a submit button, a progress bar, an amount
 * input inside its TextInputLayout, and icon and title views, and it holds four bindable
 * variables. `progressVisible`, `loading` and `locked` are flags, and `label` is the amount text.
 * The subclass implements the setters. `getLabel` and `getLoading` return the stored fields
 * directly; because the subclass writes `label` back from the input, `getLabel` reflects user
 * edits as well as `setLabel` calls.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class PaymentFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected boolean progressVisible;

  /**
   * Two-way: set by callers and also by the input's change listener in the subclass.
   */
  @Bindable
  protected String label;

  @Bindable
  protected boolean loading;

  @Bindable
  protected boolean locked;

  protected PaymentFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, ProgressBar progressBar, TextInputEditText amountInput,
      TextInputLayout amountLayout, ImageView iconView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public abstract void setProgressVisible(boolean progressVisible);

  public abstract void setLabel(@Nullable String label);

  public abstract void setLoading(boolean loading);

  public abstract void setLocked(boolean locked);

  public String getLabel() {
    return this.label;
  }

  public boolean getLoading() {
    return this.loading;
  }
}
