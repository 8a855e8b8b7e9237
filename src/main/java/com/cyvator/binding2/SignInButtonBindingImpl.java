/*
 * Binds a three-view sign-in row. The card's visibility follows hideLink, the text view shows the
 * label, and the button gets the click listener and a sign-up or sign-in string chosen by
 * isSignUp. Each setter ORs its own dirty bit under the lock and requests a rebind.
 * executeBindings snapshots and clears the bits and updates only the views whose bit, or the
 * full-rebind bit 0x10, is set. The listener is wrapped in one reused SignInClickListener.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class SignInButtonBindingImpl extends SignInButtonBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private SignInButtonBindingImpl.SignInClickListener mClickListener;

  /**
   * Bits: 0x1 click listener, 0x2 label, 0x4 isSignUp, 0x8 hideLink, 0x10 full rebind.
   */
  private long mDirtyFlags = -1L;

  private final com.google.android.material.card.MaterialCardView cardView;

  private final TextView labelView0;

  private final Button button0;

  public SignInButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SignInButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    android.widget.TextView labelView0 = (android.widget.TextView) bindings[1];
    this.labelView0 = labelView0;
    this.labelView0.setTag(null);
    android.widget.Button button0 = (android.widget.Button) bindings[2];
    this.button0 = button0;
    this.button0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 is included in every mask in executeBindings, so a full rebind refreshes all four
      // bindings.
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Here 119 is the click listener's variable id; the boolean ids are cast and unboxed, so
    // passing null for them throws.
    if (119 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (310 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (197 == variableId) {
      setSignUp((boolean) variable);
    }
    else if (188 == variableId) {
      setHideLink((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(310);
    super.requestRebind();
  }

  @Override
  public void setSignUp(boolean isSignUp) {
    this.isSignUp = isSignUp;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(197);
    super.requestRebind();
  }

  @Override
  public void setHideLink(boolean hideLink) {
    this.hideLink = hideLink;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(188);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean viewVisibleNotHideLink = false;
    java.lang.String label = this.label;
    boolean isSignUp = this.isSignUp;
    boolean hideLink = this.hideLink;
    java.lang.String buttonAndroidStringSignUpButtonAndroidStringSignIn = null;
    SignInButtonBindingImpl.SignInClickListener clickListenerWrapper;

    // 0x11 is the click bit or the full bit; with a null listener the wrapper stays null, and the
    // button's listener is cleared below.
    if ((dirtyFlags & 0x11L) != 0 && clickListener != null) {
      // reuse one wrapper instance across rebinds
      SignInButtonBindingImpl.SignInClickListener listener = this.mClickListener;
      if (listener == null) {
        listener = new SignInButtonBindingImpl.SignInClickListener();
        this.mClickListener = listener;
      }
      clickListenerWrapper = listener.wrap(clickListener);
    }
    else {
      clickListenerWrapper = null;
    }
    long signUpDirty = dirtyFlags & 0x14L;
    if (signUpDirty != 0) {
      if (signUpDirty != 0) {
        dirtyFlags |= isSignUp ? 0x40L : 0x20L;
      }
      // The button text is always one of two string resources; the label variable never reaches
      // the button.
      buttonAndroidStringSignUpButtonAndroidStringSignIn = ((isSignUp) ? (button0.getResources().getString(R.string.sign_up)) : (button0.getResources().getString(R.string.sign_in)));
    }
    long hideLinkDirty = dirtyFlags & 0x18L;
    if (hideLinkDirty != 0) {
      // The card is shown exactly when hideLink is false; for example, setHideLink(true) gives
      // flags 0x8, 0x8 & 0x18 is non-zero, and toVisibility receives false.
      viewVisibleNotHideLink = !hideLink;
    }
    if (hideLinkDirty != 0) {
      this.cardView.setVisibility(ViewVisibility.toVisibility(viewVisibleNotHideLink));
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // 0x12 is the label bit or the full bit; only the separate text view shows the label.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView0, label);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.button0.setOnClickListener(clickListenerWrapper);
    }
    // Uses the same 0x14 mask as the string computation, so the string is never null when it is
    // applied.
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button0, buttonAndroidStringSignUpButtonAndroidStringSignIn);
    }
  }

  /**
   * Stable OnClickListener that forwards to the listener most recently passed to wrap.
   */
  public static class SignInClickListener implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;

    /**
     * Returns null for a null delegate, so onClick only forwards while a non-null listener is
     * held.
     */
    public SignInButtonBindingImpl.SignInClickListener wrap(android.view.View.OnClickListener value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
