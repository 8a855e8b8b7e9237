/*
 * Writes two strings into a MaterialCardView layout. The `subtitle` variable sets the text of
 * `titleView` and, through its null check, `titleView`'s visibility; the `title` variable sets the
 * text of `subtitleView`. `setTitle` marks bit 0x1, `setSubtitle` 0x2 and `invalidateAll` 0x4.
 * `executeBindings` reads and clears them under the lock and updates each view whose bit or 0x4 is
 * set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.ViewVisibility;

public class TwoLineCardBindingImpl extends TwoLineCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final MaterialCardView card;

  private long mDirtyFlags = -1L;

  public TwoLineCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TwoLineCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Three slots: index 0 is the card root, 1 the view passed as `subtitleView` and 2 the view
    // passed as `titleView`.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.titleView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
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
  public void setTitle(@Nullable String title) {
    this.title = title;
    // Same lock as `executeBindings`, so a bit set during a pass survives for the next one.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  /**
   * The local field count is 0, so no observable field ever reports here.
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
    // subtitle != null
    boolean subtitleJavaLangObjectNull = false;
    // title
    java.lang.String title = this.title;
    // subtitle
    java.lang.String subtitle = this.subtitle;
    // if (subtitle != null)
    int ifSubtitleNullVisibilityVisibleVisibilityGone = 0;

    // For example, `setSubtitle(null)` gives dirtyFlags 0x2, and 0x2 & 0x6 != 0, so the presence
    // flag is false and `titleView` gets null text and the visibility for false.
    if ((dirtyFlags & 0x6L) != 0) {

        // subtitle != null
        subtitleJavaLangObjectNull = (subtitle) != (null);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // if (subtitle != null)
        ifSubtitleNullVisibilityVisibleVisibilityGone = ViewVisibility.toVisibility(subtitleJavaLangObjectNull);
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.titleView, subtitle);
        this.titleView.setVisibility(ifSubtitleNullVisibilityVisibleVisibilityGone);
    }
    // 0x5 means only `setTitle` or a full invalidate rewrites `subtitleView`.
    if ((dirtyFlags & 0x5L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.subtitleView, title);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
