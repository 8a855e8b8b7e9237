/*
 * Holds the typed view references for an account form layout and two bound variables, a
 * PersonalInfoViewModel and a PersonalInfoCallbacks, on top of ViewDataBinding. Each view arrives
 * through the constructor and is kept in a public final field, so callers reach views directly.
 * Concrete subclasses implement the two abstract setters, which decide how the variables reach the
 * views.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.cyvator.account.PersonalInfoCallbacks;
import com.cyvator.account.PersonalInfoViewModel;
import com.cyvator.widget.XpoInputLayout;

public abstract class AccountFormBinding extends ViewDataBinding {
  /**
   * Bound variable written through setAccountState; it is protected so the implementing subclass
   * can read it when it rebinds.
   */
  protected PersonalInfoViewModel mAccountState;

  /**
   * Holds the PersonalInfoCallbacks passed to setAccountInfo, for the implementing subclass to
   * use.
   */
  protected PersonalInfoCallbacks mAccountInfo;

  public final CoordinatorLayout rootLayout;

  public final EditText emailEdit;

  public final XpoInputLayout emailLayout;

  public final EditText passwordEdit;

  public final XpoInputLayout passwordLayout;

  public final TextView headerText;

  public final EditText confirmEdit;

  public final XpoInputLayout confirmLayout;

  public final EditText newPasswordEdit;

  public final XpoInputLayout newPasswordLayout;

  public final TextView footerText;

  public final TextView hintText;

  public final Switch rememberSwitch;

  public final Button submitButton;

  public final TextView statusText;

  public final EditText nameEdit;

  public final XpoInputLayout nameLayout;

  public final EditText phoneEdit;

  public final XpoInputLayout phoneLayout;

  public final EditText extraEdit;

  public final XpoInputLayout extraLayout;

  public final EditText notesEdit;

  public final XpoInputLayout notesLayout;

  /**
   * Hands the component, root and observed-field count to ViewDataBinding, then stores each view
   * once; the fields are final, so a binding never swaps a view after construction. Each EditText
   * is passed next to its XpoInputLayout.
   */
  protected AccountFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout rootLayout, EditText emailEdit, XpoInputLayout emailLayout,
      EditText passwordEdit, XpoInputLayout passwordLayout, TextView headerText,
      EditText confirmEdit, XpoInputLayout confirmLayout, EditText newPasswordEdit,
      XpoInputLayout newPasswordLayout, TextView footerText, TextView hintText,
      Switch rememberSwitch, Button submitButton, TextView statusText, EditText nameEdit,
      XpoInputLayout nameLayout, EditText phoneEdit, XpoInputLayout phoneLayout,
      EditText extraEdit, XpoInputLayout extraLayout, EditText notesEdit,
      XpoInputLayout notesLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.emailEdit = emailEdit;
    this.emailLayout = emailLayout;
    this.passwordEdit = passwordEdit;
    this.passwordLayout = passwordLayout;
    this.headerText = headerText;
    this.confirmEdit = confirmEdit;
    this.confirmLayout = confirmLayout;
    this.newPasswordEdit = newPasswordEdit;
    this.newPasswordLayout = newPasswordLayout;
    this.footerText = footerText;
    this.hintText = hintText;
    this.rememberSwitch = rememberSwitch;
    this.submitButton = submitButton;
    this.statusText = statusText;
    this.nameEdit = nameEdit;
    this.nameLayout = nameLayout;
    this.phoneEdit = phoneEdit;
    this.phoneLayout = phoneLayout;
    this.extraEdit = extraEdit;
    this.extraLayout = extraLayout;
    this.notesEdit = notesEdit;
    this.notesLayout = notesLayout;
  }

  /**
   * Implemented by the concrete binding; that subclass decides how the new state reaches the
   * views.
   */
  public abstract void setAccountState(PersonalInfoViewModel accountState);

  public abstract void setAccountInfo(PersonalInfoCallbacks accountInfo);
}
