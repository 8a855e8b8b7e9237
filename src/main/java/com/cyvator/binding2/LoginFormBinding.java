/*
 * Declares the abstract binding for a login form, with eight views as public final fields and five
 * protected variables (an AuthListener, form validity, studio name, email and loading) that the
 * abstract setters fill.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.auth.AuthListener;

public abstract class LoginFormBinding extends ViewDataBinding {
  public final CoordinatorLayout snackContainer;

  public final TextInputEditText emailInput;

  public final TextInputLayout emailInputLayout;

  public final TextView emailTitle;

  public final Button submitButton;

  public final TextInputEditText passwordInput;

  public final TextInputLayout passwordInputLayout;

  public final TextView studioChangeText;

  /**
   * Receives the click callbacks; LoginFormBindingImpl reads it when a click happens rather than
   * during binding.
   */
  protected AuthListener mUser;

  protected boolean mFormValid;

  protected String mStudioName;

  protected String mEmail;

  protected boolean mLoading;

  /**
   * Only stores the views located by the subclass; because they are final, they stay the same
   * objects for the binding's life.
   */
  protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout snackContainer, TextInputEditText emailInput,
      TextInputLayout emailInputLayout, TextView emailTitle, Button submitButton,
      TextInputEditText passwordInput, TextInputLayout passwordInputLayout,
      TextView studioChangeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.snackContainer = snackContainer;
    this.emailInput = emailInput;
    this.emailInputLayout = emailInputLayout;
    this.emailTitle = emailTitle;
    this.submitButton = submitButton;
    this.passwordInput = passwordInput;
    this.passwordInputLayout = passwordInputLayout;
    this.studioChangeText = studioChangeText;
  }

  /**
   * In LoginFormBindingImpl each setter stores into the matching protected field, sets a dirty bit
   * and requests a rebind rather than changing views itself.
   */
  public abstract void setUser(AuthListener user);

  public abstract void setFormValid(boolean formValid);

  public abstract void setStudioName(String studioName);

  public abstract void setEmail(String email);

  public abstract void setLoading(boolean loading);
}
