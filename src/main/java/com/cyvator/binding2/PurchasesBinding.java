/*
 * Binds a purchases screen: an included greeting app bar, a list, a progress bar and an included
 * empty-state layout. Setters store a value, set a dirty bit and request a rebind. executeBindings
 * uses the bits to show either the empty state or the list, show retry when there are no items and
 * drive the progress bar, then runs both included bindings. The back action reaches the
 * presenter's onDismiss through onItemClick.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.core.ConfirmListener;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class PurchasesBinding extends PurchasesBindingBase implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // In the 7-slot array, the view in slot 1 contains the app bar include (slot 5), and the view
    // in slot 3 contains the empty-purchases include (slot 6).
    includes = new ViewDataBinding.IncludedLayouts(7);

    includes.setIncludes(1, new String[]{"layout_greeting_appbar"},
        new int[]{5},
        new int[]{R.layout.layout_greeting_appbar});
    includes.setIncludes(3, new String[]{"layout_empty_purchases"},
        new int[]{6},
        new int[]{R.layout.layout_empty_purchases});

    viewsWithIds = null;
  }

  /**
   * Bits: 0x1 empty-state binding changed, 0x2 presenter, 0x4 hasItems, 0x8 showEmpty, 0x20
   * loading, 0x40 full rebind.
   */
  private long mDirtyFlags = -1L;

  // views
  private final android.widget.FrameLayout frameLayout;

  private final GreetingAppBarBinding greetingAppbar;

  private final android.widget.FrameLayout emptyContainer;

  private final android.widget.ProgressBar progressBar;

  private final android.view.View.OnClickListener myPurchasesClickListener;

  public PurchasesBinding(
     androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7,

        includes, viewsWithIds));
  }
  private PurchasesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field, index 0, for the empty-state binding that onFieldChange routes.
    super(bindingComponent, root, 1
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1], (ErrorActionsBinding) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    this.coordinator.setTag(null);
    this.setContainedBinding(emptyPurchases);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    this.frameLayout.setTag(null);
    this.greetingAppbar = (GreetingAppBarBinding) bindings[5];
    this.setContainedBinding(greetingAppbar);
    this.emptyContainer = (android.widget.FrameLayout) bindings[3];
    this.emptyContainer.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[4];
    this.progressBar.setTag(null);
    this.recycler.setTag(null);
    setRootTag(root);
    // listeners
    this.myPurchasesClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 lies in every mask executeBindings tests, so one full pass covers all pending bits.
        mDirtyFlags = 0x40L;
    }
    greetingAppbar.invalidateAll();
    emptyPurchases.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (greetingAppbar.hasPendingBindings()) {
        return true;
    }
    if (emptyPurchases.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPresenter(ConfirmListener Presenter) {

    this.presenter = Presenter;
    synchronized(this) {
      // No mask tests 0x2, because the presenter is read only when a click arrives.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setHasItems(boolean HasItems) {

    this.hasItems = HasItems;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(202);
    super.requestRebind();
  }
  @Override
  public void setEmptyVisible(boolean EmptyVisible) {

    this.showEmpty = EmptyVisible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }
  @Override
  public void setPurchasesVisible(boolean PurchasesVisible) {

    this.showPurchases = PurchasesVisible;
  }
  @Override
  public void setLoading(boolean Loading) {

    this.showLoading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyPurchases((ErrorActionsBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 from the empty-state binding sets 0x1, which no mask tests; the child is brought up
   * to date by executeBindingsOn at the end of every pass.
   */
  private boolean onChangeEmptyPurchases(ErrorActionsBinding EmptyPurchases, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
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
    ConfirmListener Presenter = this.presenter;
    boolean hasItems = this.hasItems;
    boolean emptyVisible = this.showEmpty;
    boolean showLoading = this.showLoading;

    boolean retryVisibleInverse = false;
    // Example: setHasItems(false) sets 0x4, so retryVisibleInverse is true and the empty state
    // gets setRetryVisible(true).
    if ((dirtyFlags & 0x44L) != 0) {
      retryVisibleInverse = !hasItems;
    }
    // the list is hidden while the empty state is shown
    boolean emptyVisible_ = false;
    // showEmpty true gives setErrorVisible(true) and the list toVisibility(false); false reverses
    // both.
    if ((dirtyFlags & 0x48L) != 0) {
      emptyVisible_ = !emptyVisible;
      emptyPurchases.setErrorVisible(emptyVisible);
      recycler.setVisibility(ViewVisibility.toVisibility(emptyVisible_));
    }
    if ((dirtyFlags & 0x44L) != 0) {
      emptyPurchases.setRetryVisible(retryVisibleInverse);
    }
    // The back listener and the fixed title depend on no variable, so they are set only on a full
    // rebind.
    if ((dirtyFlags & 0x40L) != 0) {
      greetingAppbar.setBackListener(myPurchasesClickListener);
      greetingAppbar.setTitle(getRoot().getResources().getString(R.string.my_purchases_title));
    }
    // 0x60 covers both a loading change and a full rebind.
    if ((dirtyFlags & 0x60L) != 0) {
      progressBar.setVisibility(ViewVisibility.toVisibility(showLoading));
    }


    executeBindingsOn(greetingAppbar);
    executeBindingsOn(emptyPurchases);
  }
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg0) {
      // The presenter is read once into a local, so the null check and the call see the same
      // object. Any callbackId ends in onDismiss, and nothing happens without a presenter.
      ConfirmListener Presenter_ = presenter;
      // Presenter != null
      boolean presenterJavaLangObjectNull = false;
      // Presenter


      presenterJavaLangObjectNull = (Presenter_) != (null);
      if (presenterJavaLangObjectNull) {


        Presenter_.onDismiss();
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
