/*
 * Binds a three-view row: the label text view shows the label, and the action text view gets the
 * click listener, the visibility from the flag and, on a full rebind only, a compound drawable.
 * Each setter ORs one dirty bit under the instance lock and requests a rebind. executeBindings
 * snapshots and clears those bits and touches only the views whose bit, or the full-rebind bit, is
 * set. The click listener is wrapped in one reused ButtonRowClickListener. The app's
 * BindingAdapters must be present on the binding component.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class ButtonRowBindingImpl extends ButtonRowBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private ButtonRowBindingImpl.ButtonRowClickListener mClickListener;

  /**
   * Bits: 0x1 label, 0x2 click listener, 0x4 visible, 0x8 full rebind; the constructor's
   * invalidateAll replaces the all-ones start value.
   */
  private long mDirtyFlags = -1L;

  private final android.widget.LinearLayout mboundView0;

  private final TextView labelView0;

  private final TextView actionView0;

  public ButtonRowBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ButtonRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Fails fast at construction when no binding component was supplied, because executeBindings
    // calls getAppBindingAdapters on it.
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    android.widget.TextView labelView0 = (android.widget.TextView) bindings[1];
    this.labelView0 = labelView0;
    this.labelView0.setTag(null);
    android.widget.TextView actionView0 = (android.widget.TextView) bindings[2];
    this.actionView0 = actionView0;
    this.actionView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the 0x8 bit is set, but every mask in executeBindings includes 0x8, so all bound
      // views refresh.
      mDirtyFlags = 0x8L;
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
    // These ids are data-binding variable ids; here 119 selects the click listener.
    if (216 == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (119 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else if (209 == variableId) {
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLabel(String label) {
    this.label = label;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(216);
    super.requestRebind();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean visible) {
    this.visible = visible;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(209);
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
    java.lang.String label = this.label;
    android.view.View.OnClickListener clickListener = this.clickListener;
    boolean visible = this.visible;
    // 0x9 is the label bit 0x1 or the full bit 0x8; for example, setLabel alone leaves flags at
    // 0x1, so 0x1 & 0x9 is non-zero and the click and visibility steps are skipped.
    long labelDirty = dirtyFlags & 0x9L;
    long clickDirty = dirtyFlags & 0xaL;
    ButtonRowBindingImpl.ButtonRowClickListener clickListenerWrapper;

    // With a null listener the wrapper stays null, and setOnClickListener(null) below removes the
    // previous listener.
    if (clickDirty != 0 && clickListener != null) {
      // reuse one wrapper instance across rebinds
      ButtonRowBindingImpl.ButtonRowClickListener listener = this.mClickListener;
      if (listener == null) {
        listener = new ButtonRowBindingImpl.ButtonRowClickListener();
        this.mClickListener = listener;
      }
      clickListenerWrapper = listener.wrap(clickListener);
    }
    else {
      clickListenerWrapper = null;
    }
    // 0xc is the visible bit 0x4 or the full bit 0x8.
    long visibleDirty = dirtyFlags & 0xcL;
    if (labelDirty != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView0, label);
    }
    if (clickDirty != 0) {
      this.actionView0.setOnClickListener(clickListenerWrapper);
    }
    if (visibleDirty != 0) {
      this.actionView0.setVisibility(ViewVisibility.toVisibility(visible));
    }
    // Only a full rebind applies the drawable, so setting the label, listener or flag never
    // reloads it.
    if ((dirtyFlags & 0x8L) != 0) {
      com.cyvator.binding.BindingAdapters b0 = this.mBindingComponent.getAppBindingAdapters();
      android.widget.TextView h1 = this.actionView0;
      Drawable o2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(h1.getContext(), R.drawable.ic_info);
      Drawable o3 = null;
      // Passes ic_info as the first drawable, null for the other three, and the color resource id
      // as the last argument.
      b0.setCompoundDrawable(h1, o2, o3, o3, o3, java.lang.Integer.valueOf(R.color.colorSecondary));
    }
  }

  /**
   * Stable View.OnClickListener that forwards to whichever listener it currently holds, so a new
   * listener swaps the delegate instead of allocating.
   */
  public static class ButtonRowClickListener implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;

    /**
     * Returns null for a null delegate, so the view is never given a wrapper that would forward to
     * null.
     */
    public ButtonRowBindingImpl.ButtonRowClickListener wrap(android.view.View.OnClickListener value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
