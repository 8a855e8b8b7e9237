/*
 * Fills a card's title and subtitle text views from headerTitle and headerSubtitle; the card's
 * image view is mapped but never written. setHeaderTitle sets bit 0x1 and setHeaderSubtitle bit
 * 0x2; bit 0x4 means invalidate all. executeBindings snapshots and clears the flags under the lock
 * and writes each text whose own bit, or 0x4, is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.cyclebar.R;

public class ThumbnailCardBinding extends HeaderBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The image view is the one view found by id, placed in slot 3; slots 0 to 2 are filled from
    // the layout's own mapping.
    sViewsWithIds.put(R.id.icon_image_view, 3);
  }

  // views
  @NonNull
  private final MaterialCardView cardView;

  // dirty flags: bit 0 = headerTitle, bit 1 = headerSubtitle, bit 2 = invalidate all
  private long mDirtyFlags = -1L;

  public ThumbnailCardBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 the card, 1 to 3 the views passed to the superclass constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ThumbnailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        );
    this.titleView.setTag(null);
    // The card is kept locally because the superclass constructor takes only the two text views
    // and the image.
    this.cardView = (MaterialCardView) bindings[0];
    this.cardView.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    // Leaves only bit 0x4, so the first pass writes both texts even if neither setter is called.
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
  public void setHeaderTitle(@Nullable String headerTitle) {
    this.headerTitle = headerTitle;
    synchronized(this) {
        // Bit 0x1 matches only the 0x5 mask, so a new title leaves the subtitle view alone.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }
  @Override
  public void setHeaderSubtitle(@Nullable String headerSubtitle) {
    this.headerSubtitle = headerSubtitle;
    synchronized(this) {
        // Bit 0x2 matches only the 0x6 mask.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(236);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The copy and reset happen under one lock, so a setter that runs afterwards marks the
        // next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String headerTitle = this.headerTitle;
    String headerSubtitle = this.headerSubtitle;

    // The two blocks share no state, so subtitle before title has no effect on the result.
    // Example: only setHeaderTitle called gives flags 0x1, so this block is skipped.
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.subtitleView, headerSubtitle);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, headerTitle);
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
