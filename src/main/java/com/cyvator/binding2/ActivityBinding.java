/*
 * Binds a coordinator screen with a recycler and two included layouts, pushes two variables into
 * the included bindings and turns the retry click into a dismissal callback. Each setter stores a
 * value, sets a bit in dirtyFlags and requests a rebind; executeBindings later takes and clears
 * the bits under the lock and updates only the views those bits touch. The bits are 0x1 for local
 * field 0, 0x2 for account, 0x4 for profile and 0x8 for a full pass. Included bindings are
 * invalidated, queried and executed together with this one.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.account.WeightPickerCallbacks;
import com.cyvator.account.summary.PerformanceStatViewModel;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class ActivityBinding extends ActivityBaseBinding implements PositionClickListener.ItemClickCallback {

  /**
   * Four slots in the mapped array: slot 0 is the root, the two layouts included inside it fill
   * slots 1 and 2, and slot 3 is the view found by id.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
  static {
    includes.setIncludes(0
        , new String[] {"layout_activity_appbar", "error_retry_layout"}
        , new int[] {1, 2}
        , new int[] {R.layout.layout_activity_appbar,
            R.layout.error_retry_layout});
  }
  private static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.list, 3);
  }

  private final ProfileHeaderBinding errorRetry;
  private final View.OnClickListener retryClickListener;
  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces this with the single
   * full-pass bit 0x8.
   */
  private long dirtyFlags = -1L;

  public ActivityBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private ActivityBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields give ids 0 and 1, the cases handled in onFieldChange; slot 2 becomes appBar
    // here and slot 1 becomes errorRetry below.
    super(bindingComponent, root, 2
        , (CoordinatorLayout) bindings[0]
        , (ErrorRetryBinding) bindings[2]
        , (RecyclerView) bindings[3]
        );
    // executeBindings calls mBindingComponent.getAppBindingAdapters(), so construction fails early
    // when no binding component was supplied.
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.coordinator.setTag(null);
    setContainedBinding(this.appBar);
    this.errorRetry = (ProfileHeaderBinding) bindings[1];
    setContainedBinding(this.errorRetry);
    setRootTag(root);
    // The listener is built with position 1, but onItemClick here ignores the index, so any click
    // it forwards calls onDismissed.
    this.retryClickListener = new PositionClickListener(this, 1);
    invalidateAll();
  }


  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing replaces all pending bits with 0x8, which every mask in
      // executeBindings contains (0x8, 0xa, 0xc).
      dirtyFlags = 0x8L;
    }
    errorRetry.invalidateAll();
    appBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (errorRetry.hasPendingBindings()) {
      return true;
    }
    if (appBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setProfile(WeightPickerCallbacks profile) {
    this.profile = profile;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setAccount(PerformanceStatViewModel account) {
    // Registers the account as local field 1 so its change events arrive in onAccountChanged and
    // set 0x2 again.
    updateRegistration(1, account);
    this.account = account;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onAppBarChanged((ErrorRetryBinding) object, fieldId);
      case 1 :
        return onAccountChanged((PerformanceStatViewModel) object, fieldId
            );
    }
    return false;
  }

  private boolean onAppBarChanged(ErrorRetryBinding objAppBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onAccountChanged(PerformanceStatViewModel objAccount, int fieldId
      ) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for the
    // next pass instead of having them lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    WeightPickerCallbacks profile = this.profile;
    PerformanceStatViewModel account = this.account;

    if ((dirtyFlags & 0x8L) != 0) {
      mBindingComponent.getAppBindingAdapters().setAddInsets(this.coordinator, true, true, false, false, false);
      // android.appBar.retryClickListener
      this.appBar.setRetryClickListener(retryClickListener);
      // android.appBar.buttonText
      this.appBar.setButtonText(getRoot().getResources().getString(R.string.retry));
    }
    // 0xa is account 0x2 or full pass 0x8; after setAccount alone only 0x2 is set, 0x2 & 0xa is
    // non-zero, and this block runs while the 0x8 block is skipped.
    if ((dirtyFlags & 0xaL) != 0) {
      // android.errorRetry.account
      this.errorRetry.setAccountState(account);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // android.errorRetry.profile
      this.errorRetry.setAccount(profile);
    }
    // Included bindings run their own pending work after this pass has pushed new values into
    // them.
    executeBindingsOn(errorRetry);
    executeBindingsOn(appBar);
  }

  @Override
  public final void onItemClick(int index, View view) {
    boolean callbackArg0 = false;
    WeightPickerCallbacks model = this.profile;
    // A click before setProfile, or after setProfile(null), does nothing.
    callbackArg0 = model != null;
    if (callbackArg0) {
      model.onDismissed();
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
