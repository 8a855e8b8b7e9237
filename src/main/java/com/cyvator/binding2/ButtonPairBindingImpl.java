/*
 * Binds the `checked` flag to the visibility of the right button inside a LinearLayout root.
 * `setChecked` stores the value, sets dirty bit 0x1 and requests a rebind. Later,
 * `executeBindings` reads and clears the dirty bits under the object lock. When bit 0x1 or the
 * full-invalidate bit 0x2 is set, it converts the unboxed flag with `ViewVisibility.toVisibility`.
 * The constructor maps three views and ends with `invalidateAll`, so the first pass applies the
 * binding.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class ButtonPairBindingImpl extends ButtonPairBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // This view carries an id rather than a binding tag. `mapBindings` puts it at index 2, which
    // the constructor passes as `leftButton`.
    sViewsWithIds.put(R.id.history_button, 2);
  }

  private final LinearLayout root;

  /**
   * Starts with every bit set; the constructor's `invalidateAll` narrows it to 0x2 before any
   * binding pass.
   */
  private long mDirtyFlags = -1L;

  public ButtonPairBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Index 0 is the root and index 1 the right button; their tags are cleared after mapping.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        );
    this.root = (android.widget.LinearLayout) bindings[0];
    this.root.setTag(null);
    this.rightButton.setTag(null);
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
  public void setChecked(@Nullable Boolean checked) {
    this.checked = checked;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(290);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and there is nothing to
    // react to.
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
    // checked
    java.lang.Boolean checked = this.checked;
    // unbox checked
    boolean checkedBoolean = false;

    // The mask 0x3 covers both the setter's bit and the invalidate bit. For example, right after
    // construction dirtyFlags is 0x2 and 0x2 & 0x3 != 0, so a still-null `checked` is unboxed to
    // false and applied.
    if ((dirtyFlags & 0x3L) != 0) {

        // unbox checked
        checkedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(checked);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // api target 1

        this.rightButton.setVisibility(ViewVisibility.toVisibility(checkedBoolean));
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
