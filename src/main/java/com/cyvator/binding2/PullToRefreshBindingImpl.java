/*
 * Drives the visibility of a FrameLayout container from the `visible` flag. `setVisible` stores
 * the flag, marks bit 0x1 and requests a rebind, and `invalidateAll` marks 0x2. `executeBindings`
 * reads and clears the flags under the lock and, when either bit is set, applies
 * `ViewVisibility.toVisibility(visible)` to the container. The hint text view is exposed but not
 * bound.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class PullToRefreshBindingImpl extends PullToRefreshBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The hint has an id rather than a binding tag, so `mapBindings` finds it by id and stores it
    // at index 1 for `hintText`.
    sViewsWithIds.put(R.id.pull_to_refresh_hint, 1);
  }

  private final FrameLayout container;

  private long mDirtyFlags = -1L;

  public PullToRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private PullToRefreshBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(213);
    super.requestRebind();
  }

  /**
   * The local field count is 0, so no observable field is registered.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    // localize variables for thread safety
    // visible
    boolean visible = this.visible;
    // if (visible)
    int ifVisibleVisibilityVisibleVisibilityGone = 0;

    // For example, a freshly built binding has dirtyFlags 0x2, and 0x2 & 0x3 != 0, so the default
    // false is converted and applied before `setVisible` is ever called.
    if ((dirtyFlags & 0x3L) != 0) {

        // if (visible)
        ifVisibleVisibilityVisibleVisibilityGone = ViewVisibility.toVisibility(visible);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.container.setVisibility(ifVisibleVisibilityVisibleVisibilityGone);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
