/*
 * Binds a checked flag to a SwitchCompat and a label string to the title text in the same row.
 * setChecked sets bit 0x1 and setLabel bit 0x2; bit 0x4 means invalidate all. executeBindings
 * snapshots and clears the flags under the lock and updates only the view whose bit, or 0x4, is
 * set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SwitchRowBinding extends SwitchRowBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout container;

  @NonNull
  private final TextView titleText;

  // dirty flags: bit 0 = checked, bit 1 = label, bit 2 = invalidate all
  private long mDirtyFlags = -1L;

  public SwitchRowBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 the container, 1 titleText, 2 switchView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (SwitchCompat) bindings[2]
        );
    // switchView was assigned by the superclass constructor, so its tag can be cleared before the
    // local views are read from the array.
    this.switchView.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets only bit 0x4, so the first pass writes both the switch state and the label.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
  public void setChecked(boolean checked) {
    this.checked = checked;
    synchronized(this) {
        // Bit 0x1 makes the 0x5 mask match on the next pass, so only the switch is updated.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(208);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(244);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are read and zeroed together under the lock, so a bit set by a later setter is
        // kept for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    boolean checked = this.checked;
    String label = this.label;

    if ((dirtyFlags & 0x5L) != 0) {
        // CompoundButtonBindingAdapter.setChecked calls setChecked only when the state differs, so
        // a rebind with an unchanged value does not fire the switch's change listener.
        CompoundButtonBindingAdapter.setChecked(this.switchView, checked);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Mask 0x6 is the label bit 0x2 plus 0x4; the label goes to titleText.
        TextViewBindingAdapter.setText(this.titleText, label);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
