/*
 * Pushes four card variables into a MaterialCardView layout. The title, subtitle and price strings
 * go into their text views, the subtitle's presence sets the subtitle view's visibility, and
 * `selected` sets the action button's visibility. Each setter records its own dirty bit (0x1
 * title, 0x2 subtitle, 0x4 price, 0x8 selected) and requests a rebind; `invalidateAll` uses 0x10.
 * `executeBindings` reads and clears the flags, then tests each variable's bit together with 0x10.
 * As a result a full invalidate updates every view, while a single setter updates only the views
 * that depend on it.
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

public class CardDetailsBindingImpl extends CardDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final MaterialCardView card;

  private long mDirtyFlags = -1L;

  public CardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots are mapped with no id map. Index 0 is the card; indices 1 to 4 are the price,
    // subtitle and title views and the action button, in the order the super call casts them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.Button) bindings[4]
        );
    this.titleView.setTag(null);
    this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
    this.card.setTag(null);
    this.subtitleView.setTag(null);
    this.priceView.setTag(null);
    this.actionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
  public void setTitleText(@Nullable String titleText) {
    this.titleText = titleText;
    // The lock guards `mDirtyFlags` against `executeBindings`, which reads and clears it under the
    // same monitor. A setter called during a pass therefore leaves its bit for the next pass.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }
  @Override
  public void setSubtitleText(@Nullable String subtitleText) {
    this.subtitleText = subtitleText;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }
  @Override
  public void setPriceText(@Nullable String priceText) {
    this.priceText = priceText;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
  @Override
  public void setSelected(boolean selected) {
    this.selected = selected;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }

  /**
   * The local field count is 0, so no observable field ever reports a change here.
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
    // titleText
    java.lang.String titleText = this.titleText;
    // subtitleText
    java.lang.String subtitleText = this.subtitleText;
    // priceText
    java.lang.String priceText = this.priceText;
    // selected
    boolean selected = this.selected;
    // subtitleText != null
    boolean subtitleTextJavaLangObjectNull = false;
    // if (subtitleText != null)
    int ifSubtitleTextNullVisibilityVisibleVisibilityGone = 0;
    // if (selected)
    int ifSelectedVisibilityVisibleVisibilityGone = 0;

    // For example, `setSubtitleText(null)` gives dirtyFlags 0x2, and 0x2 & 0x12 != 0, so the
    // presence flag becomes false and is passed to `toVisibility`.
    if ((dirtyFlags & 0x12L) != 0) {

        // subtitleText != null
        subtitleTextJavaLangObjectNull = (subtitleText) != (null);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // if (selected)
        ifSelectedVisibilityVisibleVisibilityGone = ViewVisibility.toVisibility(selected);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        // if (subtitleText != null)
        ifSubtitleTextNullVisibilityVisibleVisibilityGone = ViewVisibility.toVisibility(subtitleTextJavaLangObjectNull);
    }
    // batch finished
    if ((dirtyFlags & 0x14L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.priceView, priceText);
    }
    // The subtitle's text and visibility change together, so a null subtitle both clears the text
    // and applies the visibility for false.
    if ((dirtyFlags & 0x12L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        this.subtitleView.setVisibility(ifSubtitleTextNullVisibilityVisibleVisibilityGone);
    }
    // 0x11 means a title change or a full invalidate; setting the price or the subtitle never
    // touches the title view.
    if ((dirtyFlags & 0x11L) != 0) {
        // api target 1

        TextViewBindingAdapter.setText(this.titleView, titleText);
    }
    // Only a `selected` change (0x8) or a full invalidate (0x10) reapplies the button's
    // visibility.
    if ((dirtyFlags & 0x18L) != 0) {
        // api target 1

        this.actionButton.setVisibility(ifSelectedVisibilityVisibleVisibilityGone);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
