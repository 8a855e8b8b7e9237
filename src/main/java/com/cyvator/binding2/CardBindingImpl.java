/*
 * Binds a three-view card: the root layout receives the click listener, the image view receives
 * the icon by resource id and the text view receives the title. Each setter ORs its own dirty bit
 * under the lock and requests a rebind. executeBindings snapshots and clears the bits and updates
 * only the views whose bit, or the full bit, is set. The icon goes through the image adapters on
 * the binding component, and the listener is wrapped in one reused CardClickListener.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.GlideBindingAdapter;

public class CardBindingImpl extends CardBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = null;
  }

  private CardBindingImpl.CardClickListener mClickListener;

  /**
   * Bits: 0x1 icon, 0x2 title, 0x4 click listener, 0x8 full rebind.
   */
  private long mDirtyFlags = -1L;

  private final android.widget.LinearLayout mboundView0;

  private final ImageView iconView0;

  private final TextView titleView0;

  public CardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // The constructor throws early when no binding component exists, because executeBindings calls
    // getImageBindingAdapters on it.
    ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    android.widget.ImageView iconView0 = (android.widget.ImageView) bindings[1];
    this.iconView0 = iconView0;
    this.iconView0.setTag(null);
    android.widget.TextView titleView0 = (android.widget.TextView) bindings[2];
    this.titleView0 = titleView0;
    this.titleView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The full bit 0x8 is part of all three masks in executeBindings, so every view is
      // refreshed.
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
    // The int cast unboxes the argument, so passing null for id 146 throws instead of clearing the
    // icon.
    if (146 == variableId) {
      setIconResId((int) variable);
    }
    else if (329 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (214 == variableId) {
      setClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIconResId(int iconResId) {
    this.iconResId = iconResId;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(146);
    super.requestRebind();
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(214);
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
    int iconResId = this.iconResId;
    java.lang.String title = this.title;
    CardBindingImpl.CardClickListener clickListenerWrapper = null;
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Each mask is the variable's own bit plus the full bit 0x8: icon 0x1|0x8, title 0x2|0x8,
    // click 0x4|0x8.
    long iconDirty = dirtyFlags & 0x9L;
    long titleDirty = dirtyFlags & 0xaL;
    long clickDirty = dirtyFlags & 0xcL;

    // For example, setClickListener(l) leaves flags at 0x4; 0x4 & 0xc is non-zero, so the wrapper
    // is created or reused and pointed at l, while the icon and title are left untouched.
    if (clickDirty != 0 && clickListener != null) {
      // reuse one wrapper instance across rebinds
      CardBindingImpl.CardClickListener listener = this.mClickListener;
      if (listener == null) {
        listener = new CardBindingImpl.CardClickListener();
        this.mClickListener = listener;
      }
      clickListenerWrapper = listener.wrap(clickListener);
    }
    if (clickDirty != 0) {
      // The whole root layout is the click target; a null listener leaves clickListenerWrapper
      // null and clears it.
      this.mboundView0.setOnClickListener(clickListenerWrapper);
    }
    if (iconDirty != 0) {
      // Runs on a full rebind even when setIconResId was never called, so the field's default of 0
      // is passed through.
      this.mBindingComponent.getImageBindingAdapters().setImageDrawableCompat(this.iconView0, iconResId);
    }
    if (titleDirty != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView0, title);
    }
  }

  /**
   * Reusable OnClickListener that forwards to the listener most recently passed to wrap.
   */
  public static class CardClickListener implements android.view.View.OnClickListener {
    private android.view.View.OnClickListener value;

    /**
     * Returns null for a null delegate, so onClick is only reachable while a non-null listener is
     * held.
     */
    public CardBindingImpl.CardClickListener wrap(android.view.View.OnClickListener value) {
      this.value = value;
      return this.value == null ? null : this;
    }

    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
