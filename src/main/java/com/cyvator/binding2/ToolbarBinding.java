/*
 * Binds a click listener and a label to the title text inside a Toolbar. setOnClick sets bit 0x1
 * and setLabel bit 0x2; bit 0x4 means invalidate all. On rebind a non-null listener is wrapped in
 * a ToolbarClickListener that is kept in clickListener and reused for later listeners. The
 * wrapper, or null, then becomes titleText's click listener.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ToolbarBinding extends ActionBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final Toolbar toolbar;

  @NonNull
  private final TextView titleText;

  /**
   * Created on the first non-null listener and reused afterwards; it holds the listener most
   * recently passed to withListener.
   */
  private ToolbarClickListener clickListener;

  // dirty flags: bit 0 = onClick, bit 1 = label, bit 2 = invalidate all
  private long mDirtyFlags = -1L;

  public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 the Toolbar, 1 titleText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.toolbar = (Toolbar) bindings[0];
    this.toolbar.setTag(null);
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    setRootTag(root);
    // Sets only bit 0x4, so the first pass sets both the title's click listener and its text.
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
  public void setOnClick(@Nullable View.OnClickListener onClick) {
    this.onClick = onClick;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setLabel(@Nullable String label) {
    this.label = label;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed under one lock, so a setter that runs afterwards marks
        // the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    View.OnClickListener onClick = this.onClick;
    String label = this.label;

    ToolbarClickListener titleClickListener = null;
    if ((dirtyFlags & 0x5L) != 0) {
        // Example: setOnClick(null) gives flags 0x1; this branch is skipped, titleClickListener
        // stays null, and setOnClickListener(null) clears the title's listener.
        if (onClick != null) {
            // the wrapper is created once and reused for later listeners
            titleClickListener = (((clickListener) != (null)) ? (clickListener) : ((clickListener = new ToolbarClickListener()))).withListener(onClick);
        }
    }

    if ((dirtyFlags & 0x5L) != 0) {
        this.titleText.setOnClickListener(titleClickListener);
    }
    // Mask 0x6 is the label bit 0x2 plus 0x4, so a new label does not touch the click listener.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.titleText, label);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

/**
 * Forwards each click on titleText to the listener it currently holds.
 */
public static class ToolbarClickListener implements android.view.View.OnClickListener{
        private android.view.View.OnClickListener listener;

        public ToolbarClickListener withListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            // Returns null for a null listener, so the caller can pass the result straight to
            // setOnClickListener.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reaches only the listener stored by the most recent withListener call.
            this.listener.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
