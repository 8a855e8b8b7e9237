/*
 * Binds a title string and a subtitle string into two TextViews inside a ConstraintLayout root.
 * Each setter stores its string, sets its own dirty bit and requests a rebind. executeBindings
 * snapshots and clears the flags under the lock and then updates only the views whose masks match.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TwoTextItemBinding extends TwoTextBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   @NonNull
   private final ConstraintLayout container;
   /**
    * Bits: 1 title, 2 subtitle, 4 full rebind.
    */
   private long mDirtyFlags = -1L;

   public TwoTextItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
      // Three slots: 0 container, 1 the subtitle field's view, 2 the title field's view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private TwoTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
      this.container = (ConstraintLayout) bindings[0];
      this.container.setTag(null);
      this.title.setTag(null);
      this.subtitle.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 4 is part of both masks (5 and 6), so a full rebind refreshes both views.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void setTitle(@Nullable String title) {
      this.mTitle = title;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(329);
      super.requestRebind();
   }

   @Override
   public void setSubtitle(@Nullable String subtitle) {
      this.mSubtitle = subtitle;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(256);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         // The flags are cleared inside the lock, so a setter called during this pass marks its
         // bit for the next rebind.
         this.mDirtyFlags = 0L;
      }

      String title1 = this.mTitle;
      String subtitle1 = this.mSubtitle;
      // Example: after only setSubtitle, dirtyFlags is 2, so the test with mask 6 passes and the
      // test with mask 5 fails.
      boolean test = (dirtyFlags & 5L) != 0;
      boolean test2 = (dirtyFlags & 6L) != 0L;
      if (test2) {
         TextViewBindingAdapter.setText(this.title, subtitle1);
      }

      if (test) {
         TextViewBindingAdapter.setText(this.subtitle, title1);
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
