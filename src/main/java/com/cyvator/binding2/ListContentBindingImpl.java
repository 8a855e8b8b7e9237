/*
 * Binds a list screen: setProgressVisible sets a dirty bit and requests a rebind, and
 * executeBindings then shows or hides the progress bar before running the two included bindings.
 * Changes inside those included bindings arrive through onFieldChange and mark bits 0x1 and 0x2.
 * Bit 0x4 is the progress flag and 0x8 a full rebind.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class ListContentBindingImpl extends ListContentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;
  static {
    // There are five slots: the root includes the error-retry layout into slot 2 and the action
    // app bar into slot 3, and the list found by id takes slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[]{"error_retry_layout", "appbar_action"},
        new int[]{2, 3},
        new int[]{R.layout.error_retry_layout, R.layout.appbar_action});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.list, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  private final CoordinatorLayout mboundView0;
  private final ProgressBar mboundView1;

  public ListContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ListContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observed fields, one per included binding, match the two cases in onFieldChange; slot 2
    // becomes appBar and slot 3 becomes errorRetry.
    super(bindingComponent, root, 2
      , (com.cyvator.binding2.ErrorRetryBinding) bindings[2]
      , (RecyclerView) bindings[4]
      , (com.cyvator.binding2.CourseItemBinding) bindings[3]
      );
    setContainedBinding(this.appBar);
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ProgressBar) bindings[1];
    this.mboundView1.setTag(null);
    setContainedBinding(this.errorRetry);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with the full-rebind bit and invalidates both included bindings, so
        // all of them refresh on the next pass.
        mDirtyFlags = 0x8L;
    }
    appBar.invalidateAll();
    errorRetry.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either included binding also counts.
    if (appBar.hasPendingBindings()) {
        return true;
    }
    if (errorRetry.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setProgressVisible(boolean ProgressVisible) {
    this.mProgressVisible = ProgressVisible;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppBar((com.cyvator.binding2.ErrorRetryBinding) object, fieldId);
      case 1 :
        return onChangeErrorRetry((com.cyvator.binding2.CourseItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeAppBar(com.cyvator.binding2.ErrorRetryBinding AppBar, int fieldId) {
    // Only fieldId 0 marks the bit and returns true, and the handler below does the same; any
    // other id returns false and leaves the flags as they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeErrorRetry(com.cyvator.binding2.CourseItemBinding ErrorRetry, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean progressVisible = false;

    // 0xc covers the progress bit and the full-rebind bit. The progress bar is therefore set on
    // the first pass and after each setProgressVisible, but not when only an included binding
    // changed (flags 0x1 or 0x2).
    if ((dirtyFlags & 0xcL) != 0) {
      progressVisible = mProgressVisible;
      this.mboundView1.setVisibility(ViewVisibility.toVisibility(progressVisible));
    }
    // Included bindings run after the progress bar update, in the same pass.
    executeBindingsOn(appBar);
    executeBindingsOn(errorRetry);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
