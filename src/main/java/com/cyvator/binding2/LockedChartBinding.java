/*
 * Binds one nullable Boolean, locked, to the text of chartDataText and leaves the other mapped
 * views unbound. A call to setLocked stores the value, sets dirty bit 0x1 and requests a rebind;
 * bit 0x2 means invalidate all. executeBindings then snapshots and clears the flags and picks one
 * of two string resources. The flags are read and written only inside synchronized(this), so a
 * setter on another thread cannot lose its bit between the snapshot and the reset.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.cyclebar.R;

public class LockedChartBinding extends LockedChartBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the array built by mapBindings, filling slots 2 to 7; slot
    // 0 is the root layout and slot 1 is chartDataText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dummy1, 2);
    sViewsWithIds.put(R.id.dummy2, 3);
    sViewsWithIds.put(R.id.dummy3, 4);
    sViewsWithIds.put(R.id.dummy4, 5);
    sViewsWithIds.put(R.id.lock, 6);
    sViewsWithIds.put(R.id.unlock_headline, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flags: bit 0 = locked, bit 1 = invalidate all
  private long mDirtyFlags = -1L;

  public LockedChartBinding(DataBindingComponent bindingComponent, View root) {
    // The count 8 sizes the binding array to slots 0 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LockedChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (View) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        , (ImageView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.chartDataText.setTag(null);
    // Views are cleared of their tags first, then setRootTag ties the root view to this binding.
    setRootTag(root);
    // Replaces the initial -1 with only the invalidate-all bit, so the first rebind sets the text
    // even if setLocked is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: bit 0x2 alone makes every mask in executeBindings match.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending, including the all-bits -1 held before the constructor's
        // invalidateAll.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLocked(@Nullable Boolean locked) {
    this.locked = locked;
    synchronized(this) {
        // Bit 0x1 marks locked as changed; the mask 0x3 in executeBindings reacts to it or to
        // invalidate-all.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(187);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Taking and clearing the flags in one locked step means a setter that runs after this
        // point sets a fresh bit for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean locked = this.locked;
    boolean lockedValue = false;
    java.lang.String chartDataString = null;
    if ((dirtyFlags & 0x3L) != 0) {
        // safeUnbox turns a null locked into false, so null selects the body_unlock_chart_data
        // string.
        lockedValue = androidx.databinding.ViewDataBinding.safeUnbox(locked);
        if((dirtyFlags & 0x3L) != 0) {
            if(lockedValue) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        // Example: setLocked(true) leaves flags 0x1, lockedValue is true, and the
        // body_guest_chart_data text is chosen.
        chartDataString = ((lockedValue) ? (this.chartDataText.getResources().getString(R.string.body_guest_chart_data)) : (this.chartDataText.getResources().getString(R.string.body_unlock_chart_data)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // TextViewBindingAdapter skips setText when the new text equals the text already shown.
        TextViewBindingAdapter.setText(this.chartDataText, chartDataString);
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
