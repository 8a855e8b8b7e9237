/*
 * Binds an error screen whose coordinator holds an included greeting app bar and error layout
 * above a list. Title and subtitle go to the app bar, and the error message decides whether the
 * error layout or the list is shown. Setters store a value, set a dirty bit and request a rebind;
 * executeBindings applies only what those bits select, then runs both included bindings. The two
 * click listeners come back through onItemClick to the RefreshableScreen callbacks.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.RefreshableScreen;
import com.cyvator.ui.clicks.PositionClickListener;

public class ErrorBinding extends StateBindingBase implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // In the 5-slot array, the view in slot 1 contains both includes, whose bindings land in slots
    // 3 and 4; viewsWithIds is null, so no view is looked up by id.
    includes = new ViewDataBinding.IncludedLayouts(5);

    includes.setIncludes(1, new String[]{"layout_greeting_appbar", "layout_error"},
        new int[]{3, 4},
        new int[]{R.layout.layout_greeting_appbar, R.layout.layout_error});

    viewsWithIds = null;
  }

  /**
   * Bits: 0x1 callbacks, 0x2 title, 0x4 subtitle, 0x8 error message, 0x10 full rebind;
   * invalidateAll assigns 0x10 in the constructor.
   */
  private long mDirtyFlags = -1L;

  // views
  private final android.widget.FrameLayout rootFrame;

  private final GreetingAppBarBinding appbarLayout;

  private final LayoutErrorBinding errorLayout;

  private final android.view.View.OnClickListener retryClickListener;

  private final android.view.View.OnClickListener manageClickListener;

  public ErrorBinding(
     androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5,

        includes, viewsWithIds));
  }
  private ErrorBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing observable is registered, so onFieldChange has nothing to route
    // and returns false.
    super(bindingComponent, root, 0
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.coordinator.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.appbarLayout = (GreetingAppBarBinding) bindings[3];
    setContainedBinding(this.appbarLayout);
    this.errorLayout = (LayoutErrorBinding) bindings[4];
    setContainedBinding(this.errorLayout);
    this.recycler.setTag(null);
    setRootTag(root);
    // listeners
    this.retryClickListener = new PositionClickListener(this, 1);
    this.manageClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    appbarLayout.invalidateAll();
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appbarLayout.hasPendingBindings()) {
        return true;
    }
    if (errorLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setCallbacks(RefreshableScreen Callbacks) {

    this.callbacks = Callbacks;
    // No mask in executeBindings tests bit 0x1: callbacks are read only when a click arrives, so
    // no view needs rebinding.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {

    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(329);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String Subtitle) {

    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(320);
    super.requestRebind();
  }
  @Override
  public void setErrorMessage(String ErrorMessage) {

    this.errorMessage = ErrorMessage;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(87);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RefreshableScreen Callbacks = this.callbacks;
    java.lang.String Title = this.title;
    java.lang.String Subtitle = this.subtitle;
    java.lang.String ErrorMessage = this.errorMessage;

    boolean messageMessageNull = false;

    boolean visible = false;
    // For example, setErrorMessage("Timeout") sets 0x8: visible becomes true and
    // messageMessageNull false, so the error layout shows and the list gets toVisibility(false). A
    // null message flips both.
    if ((dirtyFlags & 0x18L) != 0) {

        // read errorMessage == null
        messageMessageNull = (ErrorMessage) == (null);
        // read errorMessage != null
        visible = (ErrorMessage) != (null);
    }
    // The listeners and the retry button text depend on no variable, so they are set only on a
    // full rebind.
    if ((dirtyFlags & 0x10L) != 0) {

        this.appbarLayout.setBackListener(retryClickListener);
        this.errorLayout.setButtonText(getRoot().getResources().getString(R.string.retry));
        this.errorLayout.setRetryClickListener(manageClickListener);
    }
    if ((dirtyFlags & 0x12L) != 0) {

        this.appbarLayout.setTitle((Title));
    }
    if ((dirtyFlags & 0x14L) != 0) {

        this.appbarLayout.setSubtitle((Subtitle));
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // the error layout is shown only while there is a message, the list only while there is none
        this.errorLayout.setVisible(visible);
        this.errorLayout.setMessage((ErrorMessage));
        recycler.setVisibility(ViewVisibility.toVisibility(messageMessageNull));
    }
    // The children run last, after they have received this pass's title, subtitle and message.
    executeBindingsOn(this.appbarLayout);
    executeBindingsOn(this.errorLayout);
  }
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg0) {
// Each case copies callbacks into a local before the null check, so both see the same object. With
// no callbacks set a click does nothing, and other ids are ignored.
switch(callbackId) {
case 1: {
      RefreshableScreen Callbacks_ = callbacks;
      // Callbacks != null
      boolean callbacksJavaLangObjectNull = false;
      // Callbacks


      callbacksJavaLangObjectNull = (Callbacks_) != (null);
      if (callbacksJavaLangObjectNull) {


        Callbacks_.onDismiss();
      }
      break;
    }
    case 2: {
      RefreshableScreen Callbacks_ = callbacks;
      // Callbacks != null
      boolean callbacksJavaLangObjectNull = false;
      // Callbacks


      callbacksJavaLangObjectNull = (Callbacks_) != (null);
      if (callbacksJavaLangObjectNull) {


        Callbacks_.refresh();
      }
      break;
    }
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
