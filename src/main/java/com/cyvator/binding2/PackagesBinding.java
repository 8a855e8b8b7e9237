/*
 * Binds the packages list screen: a container with a coordinator holding an included header, the
 * recycler and a progress bar, plus an error container holding an included error layout. Each
 * setter stores its variable in the base class, sets one dirty bit and requests a rebind;
 * executeBindings turns the bits into header texts, error visibility and progress visibility. Back
 * and retry clicks return through onItemClick as positions 1 and 2, and call onDismiss or
 * onConfirm on the view model when one is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.ConfirmListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class PackagesBinding extends PackagesBaseBinding implements PositionClickListener.ItemClickCallback {

  /**
   * Seven slots: 0 container, 1 coordinator, 2 error container, 3 progress bar; the header
   * included in slot 1 goes to slot 4, the error layout included in slot 2 goes to slot 5, and the
   * recycler, found by id, fills slot 6.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(7);
  static {
    includes.setIncludes(1
        , new String[] {"layout_greeting_appbar"}
        , new int[] {4}
        , new int[] {R.layout.layout_greeting_appbar});
    includes.setIncludes(2
        , new String[] {"layout_error"}
        , new int[] {5}
        , new int[] {R.layout.layout_error});
  }
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.recycler_view, 6);
  }

  private final FrameLayout container;
  private final GreetingAppBarBinding listHeader;
  private final FrameLayout errorContainer;
  private final LayoutErrorBinding errorView;
  private final ProgressBar progressBar;

  private final View.OnClickListener retryClickListener;
  private final View.OnClickListener backClickListener;
  /**
   * Bit layout: 0x1 viewModel, 0x2 booking, 0x4 subtitle, 0x8 empty, 0x10 loading, 0x20 full pass.
   */
  private long dirtyFlags = -1L;

  public PackagesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private PackagesBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields: nothing is observed, so onFieldChange has nothing to handle and returns
    // false.
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[1]
        , (RecyclerView) bindings[6]
        );
    this.coordinator.setTag(null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.listHeader = (GreetingAppBarBinding) bindings[4];
    setContainedBinding(this.listHeader);
    this.errorContainer = (FrameLayout) bindings[2];
    this.errorContainer.setTag(null);
    this.errorView = (LayoutErrorBinding) bindings[5];
    setContainedBinding(this.errorView);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    setRootTag(root);
    this.retryClickListener = new PositionClickListener(this, 2);
    this.backClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, the full-pass bit, which every mask in executeBindings contains.
      dirtyFlags = 32;
    }
    listHeader.invalidateAll();
    errorView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (listHeader.hasPendingBindings()) {
      return true;
    }
    if (errorView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ConfirmListener viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // No mask in executeBindings includes 0x1, so the view model changes no view and is read
      // only when a click arrives.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setBooking(boolean booking) {
    this.booking = booking;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(310);
    super.requestRebind();
  }
  @Override
  public void setEmpty(boolean empty) {
    this.empty = empty;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(179);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean loading) {
    this.loading = loading;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(194);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.cyvator.core.ConfirmListener viewModel = this.viewModel;
    boolean booking = this.booking;
    java.lang.String subtitle = this.subtitle;
    boolean empty = this.empty;
    boolean loading = this.loading;
    java.lang.String headerSubtitle = null;
    java.lang.String headerTitle = null;

    // booking 0x2 or a full pass chooses the header texts; after setBooking(true), 0x2 & 0x22 is
    // non-zero and the booking title and subtitle are loaded.
    if ((dirtyFlags & 0x22L) != 0) {
      if (booking) {
        dirtyFlags |= 0x80L;
        dirtyFlags |= 0x200L;
      }
      else {
        dirtyFlags |= 0x40L;
        dirtyFlags |= 0x100L;
      }
      headerTitle = getRoot().getResources().getString(booking ? R.string.packages_booking_title : R.string.packages_title);
      headerSubtitle = getRoot().getResources().getString(booking ? R.string.packages_booking_subtitle : R.string.packages_subtitle);
    }
    // The error texts and both listeners depend on no variable, so only a full pass sets them.
    if ((dirtyFlags & 0x20L) != 0) {
      // android.listHeader.backListener
      this.listHeader.setBackListener(backClickListener);
      // android.errorView.buttonText
      this.errorView.setButtonText(getRoot().getResources().getString(R.string.retry));
      // android.errorView.message
      this.errorView.setMessage(getRoot().getResources().getString(R.string.packages_error_message));
      // android.errorView.title
      this.errorView.setTitle(getRoot().getResources().getString(R.string.packages_error_title));
      // android.errorView.retryClickListener
      this.errorView.setRetryClickListener(retryClickListener);
    }
    // Uses the same 0x22 mask as the block that resolves headerTitle and headerSubtitle, so
    // neither is pushed while still null.
    if ((dirtyFlags & 0x22L) != 0) {
      // android.listHeader.subtitle
      this.listHeader.setSubtitle(headerSubtitle);
      // android.listHeader.title
      this.listHeader.setTitle(headerTitle);
    }
    if ((dirtyFlags & 0x24L) != 0) {
      // android.listHeader.buttonText
      this.listHeader.setButtonText(subtitle);
    }
    // empty alone shows or hides the error layout, independent of loading, so both the error
    // layout and the progress bar can be visible at once.
    if ((dirtyFlags & 0x28L) != 0) {
      // android.errorView.visible
      this.errorView.setVisible(empty);
    }
    if ((dirtyFlags & 0x30L) != 0) {
      // android.progressBar.visible
      this.progressBar.setVisibility(ViewVisibility.toVisibility(loading));
    }
    // Included bindings run their pending work after this pass has pushed new values into them.
    executeBindingsOn(listHeader);
    executeBindingsOn(errorView);
  }

  @Override
  public final void onItemClick(int index, View view) {
    switch(index) {
      // Position 1 matches backClickListener; a null view model turns the click into a no-op.
      case 1: {
        boolean callbackArg0 = false;
        com.cyvator.core.ConfirmListener model = this.viewModel;
        callbackArg0 = model != null;
        if (callbackArg0) {
          model.onDismiss();
        }
        break;
      }
      // Position 2 matches retryClickListener, which is given to the error layout.
      case 2: {
        boolean callbackArg0 = false;
        com.cyvator.core.ConfirmListener model = this.viewModel;
        callbackArg0 = model != null;
        if (callbackArg0) {
          model.onConfirm();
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
