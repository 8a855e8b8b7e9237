/*
 * Binds the notifications screen: a container holding a coordinator with a recycler, a progress
 * bar, an included app bar and an included error-retry panel. Four boolean setters and an account
 * setter store into inherited fields, set one dirty bit each and request a rebind; executeBindings
 * maps each group of bits to the views it drives. The error panel shows either generic error texts
 * or the notifications-off hint, chosen by flagOne. Back and retry clicks return through
 * onItemClick and call the account's callbacks, which are skipped while no account is set.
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

import com.cyvator.account.ToggleCallbacks;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class NotificationsBinding extends ProfileBindingBase implements PositionClickListener.ItemClickCallback {

  /**
   * Six slots: 0 is the container, 1 the coordinator, 2 the recycler and 3 the progress bar; the
   * two layouts included inside slot 1 fill slots 4 and 5.
   */
  private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
  static {
    includes.setIncludes(1
        , new String[] {"layout_greeting_appbar", "error_retry_layout"}
        , new int[] {4, 5}
        , new int[] {R.layout.layout_greeting_appbar,
            R.layout.error_retry_layout});
  }
  /**
   * No view is looked up by id; every slot is filled from tags and the include table.
   */
  private static final SparseIntArray viewsWithIds = null;

  private final FrameLayout container;
  private final GreetingAppBarBinding appBar;
  private final ErrorRetryBinding errorRetry;
  private final ProgressBar progressBar;

  private final View.OnClickListener backClickListener;
  private final View.OnClickListener retryClickListener;
  /**
   * Bit layout: 0x1 flagThree, 0x2 account, 0x8 flagFour, 0x10 flagOne, 0x20 flagTwo, 0x40 full
   * pass.
   */
  private long dirtyFlags = -1L;

  public NotificationsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private NotificationsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing is observed, which is why onFieldChange simply returns
    // false.
    super(bindingComponent, root, 0
        , (CoordinatorLayout) bindings[1]
        , (RecyclerView) bindings[2]
        );
    this.coordinator.setTag(null);
    this.recycler.setTag(null);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.appBar = (GreetingAppBarBinding) bindings[4];
    setContainedBinding(this.appBar);
    this.errorRetry = (ErrorRetryBinding) bindings[5];
    setContainedBinding(this.errorRetry);
    this.progressBar = (ProgressBar) bindings[3];
    this.progressBar.setTag(null);
    setRootTag(root);
    // Positions 1 and 2 are the indexes that onItemClick switches on.
    this.backClickListener = new PositionClickListener(this, 1);
    this.retryClickListener = new PositionClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 64 is 0x40, the full-pass bit, which every mask in executeBindings contains.
      dirtyFlags = 64;
    }
    appBar.invalidateAll();
    errorRetry.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (appBar.hasPendingBindings()) {
      return true;
    }
    if (errorRetry.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setSaved(boolean flagThree) {
    this.flagThree = flagThree;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(170);
    super.requestRebind();
  }
  @Override
  public void setAccount(ToggleCallbacks account) {
    // Only 0x2 is set and no mask in executeBindings includes it, so a new account changes no
    // view; it is read only when a click arrives.
    this.account = account;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setEnabled(boolean flagFour) {
    this.flagFour = flagFour;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(178);
    super.requestRebind();
  }
  @Override
  public void setLoading(boolean flagOne) {
    this.flagOne = flagOne;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }
  @Override
  public void setVisibleFlag(boolean flagTwo) {
    this.flagTwo = flagTwo;
    synchronized(this) {
      dirtyFlags |= 0x20L;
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
    boolean flagThree = this.flagThree;
    ToggleCallbacks account = this.account;
    boolean flagFour = this.flagFour;
    boolean flagOne = this.flagOne;
    boolean flagTwo = this.flagTwo;
    java.lang.String buttonText = null;
    java.lang.String messageText = null;
    java.lang.String titleText = null;

    // 0x50 is flagOne 0x10 or a full pass; after setLoading(true) alone, 0x10 & 0x50 is non-zero
    // and the three texts below come from the generic error strings.
    if ((dirtyFlags & 0x50L) != 0) {
      if (flagOne) {
        dirtyFlags |= 0x100L;
        dirtyFlags |= 0x400L;
      }
      else {
        dirtyFlags |= 0x80L;
        dirtyFlags |= 0x200L;
      }
      if (flagOne) {
        dirtyFlags |= 0x1000L;
      }
      else {
        dirtyFlags |= 0x800L;
      }
      // generic error texts when flagOne is set, the notifications-off hint otherwise
      titleText = getRoot().getResources().getString(flagOne ? R.string.error_generic_title : R.string.title_notifications_off);
      messageText = getRoot().getResources().getString(flagOne ? R.string.error_generic_subtitle : R.string.body_notifications_off);
      buttonText = getRoot().getResources().getString(flagOne ? R.string.retry : R.string.title_settings);
    }
    // 0x41 is setSaved's bit or a full pass, so flagThree alone decides whether the list is shown.
    if ((dirtyFlags & 0x41L) != 0) {
      // android.recycler.visible
      this.recycler.setVisibility(ViewVisibility.toVisibility(flagThree));
    }
    // The listeners and the app bar title depend on no variable, so only a full pass sets them.
    if ((dirtyFlags & 0x40L) != 0) {
      // android.appBar.backListener
      this.appBar.setBackListener(backClickListener);
      // android.appBar.title
      this.appBar.setTitle(getRoot().getResources().getString(R.string.nav_title_notifications));
      // android.errorRetry.retryClickListener
      this.errorRetry.setRetryClickListener(retryClickListener);
    }
    // Uses the same 0x50 mask as the block that resolves the three texts, so they are never pushed
    // while still null.
    if ((dirtyFlags & 0x50L) != 0) {
      this.errorRetry.setButtonText(buttonText);
      this.errorRetry.setMessage(messageText);
      this.errorRetry.setTitle(titleText);
    }
    // flagFour alone shows or hides the error panel; flagOne only chooses what it says.
    if ((dirtyFlags & 0x48L) != 0) {
      // android.errorRetry.visible
      this.errorRetry.setVisible(flagFour);
    }
    // 0x60 is flagTwo 0x20 or a full pass, and drives the progress bar's visibility.
    if ((dirtyFlags & 0x60L) != 0) {
      this.progressBar.setVisibility(ViewVisibility.toVisibility(flagTwo));
    }
    executeBindingsOn(appBar);
    executeBindingsOn(errorRetry);
  }

  @Override
  public final void onItemClick(int index, View view) {
    switch(index) {
      case 1: {
        boolean callbackArg0 = false;
        ToggleCallbacks model = this.account;
        callbackArg0 = model != null;
        if (callbackArg0) {
          model.onDismiss();
        }
        break;
      }
      case 2: {
        boolean callbackArg0 = false;
        boolean modelGetLoadingModelLoading = false;
        ToggleCallbacks model = this.account;
        callbackArg0 = model != null;
        // Passes flagOne, the same flag that chose between the error texts and the settings text,
        // so the callback receives the state the button text was drawn from; a null account skips
        // the call.
        modelGetLoadingModelLoading = callbackArg0 ? this.flagOne : false;
        if (callbackArg0) {
          model.onEnabledChanged(modelGetLoadingModelLoading);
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
