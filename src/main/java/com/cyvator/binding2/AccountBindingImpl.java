/*
 * Binds a four-view layout: the action button gets one click listener, and each click is routed to
 * onItemClick, which calls onNegativeClicked on the current account callback. setAccount stores
 * the callback, sets a dirty bit and requests a rebind, and executeBindings consumes the dirty
 * bits. The listener reads the field when the click happens, so replacing the callback never
 * requires re-attaching the listener.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.account.WeightPickerCallbacks;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class AccountBindingImpl extends AccountBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Views that have an id but no binding expression are found by mapBindings through this table
    // and stored at indices 2 and 3 of the bindings array.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.subtitle, 3);
  }

  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback;

  /**
   * Bit 0x1 marks the account variable and 0x2 requests a full rebind; the constructor's
   * invalidateAll replaces this all-ones start value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public AccountBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0, the button at 1 and the two id-only text views at 2 and 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[1],
        (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2]
    );
    this.btnAction.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, so any pending 0x1 bit is dropped; 0x2 alone makes
      // executeBindings redo everything it binds.
      mDirtyFlags = 0x2L;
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
    if (119 == variableId) {
      setAccount((com.cyvator.account.WeightPickerCallbacks) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAccount(WeightPickerCallbacks account) {
    this.account = account;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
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
      // Snapshot and clear in one locked step, so a setter that runs during this pass sets its bit
      // again and is handled on the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cyvator.account.WeightPickerCallbacks account = this.account;
    // The listener is attached only on a full rebind; a later setAccount sets only 0x1 and skips
    // this, because onItemClick reads the account field at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.btnAction.setOnClickListener(this.mCallback);
    }
  }

  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    com.cyvator.account.WeightPickerCallbacks account = this.account;
    boolean accountJavaLangObjectNull = false;

    accountJavaLangObjectNull = (account) != (null);
    // A click that arrives before any account is set does nothing.
    if (accountJavaLangObjectNull) {
      account.onNegativeClicked();
    }
  }
}
