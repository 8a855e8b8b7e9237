/*
 * Binds a twelve-view dialog layout. On a full rebind, the back image and the action button each
 * get a listener that carries its own id, 1 or 2, and both listeners call back into onItemClick.
 * onItemClick uses that id to call navigateBack or openWebsite on the current dialog callback.
 * setDialog stores the callback and marks it dirty, but because the callback is read at click
 * time, the listeners never need re-attaching.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.xpassdialog.XpassDownloadListener;

public class InstructorDialogBindingImpl extends InstructorDialogBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Id-only views are placed at indices 3 to 11 of the bindings array; indices 1 and 2 hold the
    // back image and action button, which have click bindings.
    sViewsWithIds.put(R.id.viewNavBar, 3);
    sViewsWithIds.put(R.id.viewHeader, 4);
    sViewsWithIds.put(R.id.imgLogo, 5);
    sViewsWithIds.put(R.id.tvTitle, 6);
    sViewsWithIds.put(R.id.tvSubtitle, 7);
    sViewsWithIds.put(R.id.rvBrandCarousel, 8);
    sViewsWithIds.put(R.id.tvTitleReview, 9);
    sViewsWithIds.put(R.id.rvReview, 10);
    sViewsWithIds.put(R.id.viewFooter, 11);
  }

  private final FrameLayout mboundView0;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private long mDirtyFlags = -1L;

  public InstructorDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root FrameLayout at 0 and the eleven child views at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private InstructorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array indices do not follow the parameter order; for example, index 5 is passed to
    // imgLogo and index 3 to viewNavBar, as set by the table above.
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1],
        (android.widget.Button) bindings[2], (android.widget.ImageView) bindings[5],
        (androidx.recyclerview.widget.RecyclerView) bindings[8],
        (androidx.recyclerview.widget.RecyclerView) bindings[10],
        (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[9],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
        (androidx.core.widget.NestedScrollView) bindings[4],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
    );
    this.imgBack.setTag(null);
    this.btnAction.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The ids 1 and 2 are the values the switch in onItemClick tells apart, so they must stay in
    // step with its cases.
    this.mCallback2 = new PositionClickListener(this, 1);
    this.mCallback3 = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests a full rebind; bit 0x1 marks the dialog variable.
      mDirtyFlags = 0x2L;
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
    // 119 is the dialog variable's id; every other id is refused with false.
    if (119 == variableId) {
      setDialog((com.cyvator.xpassdialog.XpassDownloadListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDialog(XpassDownloadListener dialog) {
    this.dialog = dialog;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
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
    com.cyvator.xpassdialog.XpassDownloadListener dialog = this.dialog;
    // Listeners are attached only on a full rebind; a setDialog that sets only 0x1 skips this,
    // because onItemClick reads the field when a click happens.
    if ((dirtyFlags & 0x2L) != 0) {
      this.imgBack.setOnClickListener(this.mCallback2);
      this.btnAction.setOnClickListener(this.mCallback3);
    }
  }

  @Override
  public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    com.cyvator.xpassdialog.XpassDownloadListener dialog = this.dialog;
    boolean dialogJavaLangObjectNull = false;

    // Id 1 comes from the back image and id 2 from the action button; any other id, or a null
    // dialog, does nothing.
    switch(callbackArg_0) {
      case 1: {
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.navigateBack();
        }
        break;
      }
      case 2: {
        dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.openWebsite();
        }
        break;
      }
    }
  }
}
