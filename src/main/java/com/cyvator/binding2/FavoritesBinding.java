/*
 * Binds a favorites screen: an included greeting app bar and error layout in a coordinator over a
 * RecyclerView. Loading switches between the list and the error layout. Refreshing picks whether
 * the error layout shows the generic error texts or the empty-favorites texts. Setters mark dirty
 * bits that executeBindings consumes, and both included bindings run at the end of each pass.
 * Clicks from the back and retry actions reach the ConfirmListener held in mStudioList.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.core.ConfirmListener;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.ui.clicks.PositionClickListener;

public class FavoritesBinding extends StudioListBinding implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // Slot 1 of the 5-slot array contains both includes, and their bindings land in slots 3 and 4.
    includes = new ViewDataBinding.IncludedLayouts(5);

    includes.setIncludes(1, new String[]{"layout_greeting_appbar", "layout_error"},
        new int[]{3, 4},
        new int[]{R.layout.layout_greeting_appbar, R.layout.layout_error});

    viewsWithIds = null;
  }

  /**
   * Bits: 0x1 studio list, 0x2 loading, 0x4 refreshing, 0x10 full rebind.
   */
  private long mDirtyFlags = -1L;

  // views
  private final android.widget.FrameLayout rootFrame;

  private final GreetingAppBarBinding appbarLayout;

  private final LayoutErrorBinding errorLayout;

  private final android.view.View.OnClickListener retryClickListener;

  private final android.view.View.OnClickListener manageClickListener;

  public FavoritesBinding(
     androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5,

        includes, viewsWithIds));
  }
  private FavoritesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The two casts fill rootLayout and recyclerView, which this class inherits rather than
    // declares.
    super(bindingComponent, root, 0
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.appbarLayout = (GreetingAppBarBinding) bindings[3];
    setContainedBinding(this.appbarLayout);
    this.errorLayout = (LayoutErrorBinding) bindings[4];
    setContainedBinding(this.errorLayout);
    setRootTag(root);
    // listeners
    this.retryClickListener = new PositionClickListener(this, 1);
    this.manageClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  /**
   * Assigns 0x10, which every mask in executeBindings contains, so a full pass runs all blocks;
   * both children are invalidated as well.
   */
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
  public void setStudioList(ConfirmListener StudioList) {

    this.mStudioList = StudioList;
    synchronized(this) {
      // No mask in executeBindings tests 0x1, because the listener is read only at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean Loading) {

    this.mLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(169);
    super.requestRebind();
  }
  @Override
  public void setRefreshing(boolean Refreshing) {

    this.mRefreshing = Refreshing;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }
  @Override
  public void setEmpty(boolean Empty) {

    this.mEmpty = Empty;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConfirmListener StudioList = this.mStudioList;
    boolean Loading = this.mLoading;
    boolean Refreshing = this.mRefreshing;
    java.lang.String studiosSubmitTitleOrErrorGenericSubtitle = null;
    java.lang.String empty_FavoritesSubtitleOrErrorGenericSubtitle = null;
    java.lang.String studiosRefreshTitleOrErrorGenericTitle = null;

    boolean loadingInverse = false;
    // Example: setLoading(true) sets 0x2, so the list gets toVisibility(true) and the error layout
    // is hidden; setLoading(false) gives toVisibility(false) and shows it.
    if ((dirtyFlags & 0x12L) != 0) {
      loadingInverse = !Loading;
    }
    // Runs on a refreshing change or a full rebind; a change to loading alone leaves the three
    // texts untouched.
    if ((dirtyFlags & 0x14L) != 0) {
        if ((dirtyFlags & 0x14L) != 0) {
            if(Refreshing) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
        }

        // refreshing is the screen's error: the error texts with a retry button, else the empty
        // list's texts without a button
        studiosSubmitTitleOrErrorGenericSubtitle = ((!Refreshing) ? (getRoot().getResources().getString(R.string.empty_favorites_subtitle)) : getRoot().getResources().getString(R.string.error_generic_subtitle));
        // With no error, the button text is null.
        empty_FavoritesSubtitleOrErrorGenericSubtitle = (!Refreshing) ? null : (getRoot().getResources().getString(R.string.button_title_retry));
        studiosRefreshTitleOrErrorGenericTitle = (!Refreshing) ? (getRoot().getResources().getString(R.string.empty_favorites_title)) : getRoot().getResources().getString(R.string.error_generic_title);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      recyclerView.setVisibility(ViewVisibility.toVisibility(Loading));
      errorLayout.setVisible(loadingInverse);
    }
    // The back listener, the retry listener and the fixed manage_favorites title depend on no
    // variable, so they are set only on a full rebind.
    if ((dirtyFlags & 0x10L) != 0) {
      appbarLayout.setBackListener(retryClickListener);
      appbarLayout.setTitle(getRoot().getResources().getString(R.string.manage_favorites));
      errorLayout.setRetryClickListener(manageClickListener);
    }
    // Guarded by the same mask that computed the strings, so the null defaults of those locals are
    // never pushed to the error layout.
    if ((dirtyFlags & 0x14L) != 0) {
        errorLayout.setButtonText(empty_FavoritesSubtitleOrErrorGenericSubtitle);
        errorLayout.setMessage(studiosSubmitTitleOrErrorGenericSubtitle);
        errorLayout.setTitle(studiosRefreshTitleOrErrorGenericTitle);
    }
    executeBindingsOn(appbarLayout);
    executeBindingsOn(errorLayout);
  }
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg0) {
// Each case reads mStudioList into a local before the null check. With none set a click does
// nothing, and ids other than 1 and 2 are ignored.
switch(callbackId) {
case 1: {
      // studio != null
      boolean studioJavaLangObjectNull = false;
      // studio
      ConfirmListener studio = this.mStudioList;


      studioJavaLangObjectNull = (studio) != (null);
      if (studioJavaLangObjectNull) {


        studio.onDismiss();
      }
      break;
    }
    case 2: {
      // studio != null
      boolean studioJavaLangObjectNull = false;
      // studio
      ConfirmListener studio = this.mStudioList;


      studioJavaLangObjectNull = (studio) != (null);
      if (studioJavaLangObjectNull) {


        studio.onConfirm();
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
