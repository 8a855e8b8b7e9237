/*
 * Binds the onboarding screen, a root constraint layout holding a ViewPager2 carousel and an
 * included bottom sheet, and forwards one click listener into that bottom sheet. Setting the
 * listener sets bit 0x2 and requests a rebind, invalidateAll sets the full-pass bit 0x4, and a
 * change reported for local field 0 sets 0x1. executeBindings applies the insets adapter to the
 * root only on a full pass, and hands the listener to the bottom sheet whenever its bit or the
 * full-pass bit is pending.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.cyclebar.R;

public class OnboardingBinding extends CarouselBinding2 {

  /**
   * Three slots: 0 is the root, the bottom sheet included inside it fills slot 1, and the
   * carousel, found by id, fills slot 2.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
  static {
    includes.setIncludes(0
        , new String[] {"layout_onboarding_bottom_sheet"}
        , new int[] {1}
        , new int[] {R.layout.layout_onboarding_bottom_sheet});
  }
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.carousel, 2);
  }

  private final ConstraintLayout root;

  private long dirtyFlags = -1L;


  //------------------------------------------------------------------------------------------------
  //
  // Construction
  //
  //------------------------------------------------------------------------------------------------

  public OnboardingBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private OnboardingBinding(DataBindingComponent component, View root, Object[] bindings) {
    // One local field, id 0, whose changes are reported through onFieldChange.
    super(component, root, 1
        , (ViewPager2) bindings[2]
        , (TabBarBinding) bindings[1]
        );
    // executeBindings calls mBindingComponent.getAppBindingAdapters(), so a missing binding
    // component fails here instead of at the first rebind.
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setContainedBinding(this.bottomSheet);
    setRootTag(root);
    invalidateAll();
  }


  //------------------------------------------------------------------------------- dynamic binding

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces all pending bits with 0x4, which both masks in executeBindings include (0x4 and
      // 0x6).
      dirtyFlags = 0x4L;
    }
    bottomSheet.invalidateAll();
    requestRebind();
  }


  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (bottomSheet.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }


  //------------------------------------------------------------------------- variable invalidation

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBottomSheetChanged((TabBarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onBottomSheetChanged(TabBarBinding objBottomSheet, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // 0x1 is in neither mask of executeBindings, so this marks the binding as pending
          // without changing any view here.
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }


  //------------------------------------------------------------------------------------ src push

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }

    android.view.View.OnClickListener clickListener = this.clickListener;

    if ((dirtyFlags & 0x4) != 0) {
      mBindingComponent.getAppBindingAdapters().setAddInsets(this.root, false, true, false, false, false);
    }

    // 0x6 is the listener bit 0x2 or the full pass 0x4; a null listener is handed on unchanged.
    if ((dirtyFlags & 0x6) != 0) {
      // android.bottomSheet.clickListener
      this.bottomSheet.setClickListener(clickListener);
    }
    executeBindingsOn(bottomSheet);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
