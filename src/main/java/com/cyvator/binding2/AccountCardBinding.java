/*
 * Binds an account card layout to a MilestoneViewModel and a ConfirmListener presenter. Each
 * setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits, refreshes only the views whose masks they hit, and runs the
 * included app bar's bindings last. Changes that the view model reports through onFieldChange set
 * narrower bits, so only the matching getter is read again. The share button's listener uses this
 * class as its callback, and onItemClick passes its clicks to the presenter.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.account.summary.MilestoneViewModel;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.ConfirmListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class AccountCardBinding extends AccountCardBindingBase implements PositionClickListener.ItemClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // mapBindings fills an array of 8 slots; this entry says the view in slot 0 contains the
    // appbar include, whose binding is put in slot 6.
    includes = new ViewDataBinding.IncludedLayouts(8);

    includes.setIncludes(0, new String[]{"appbar"},
        new int[]{6},
        new int[]{R.layout.appbar});

    viewsWithIds = new SparseIntArray();
    // The confetti view is found by its id and placed in slot 7, the last slot of the array.
    viewsWithIds.put(R.id.confetti, 7);
  }

  /**
   * Bits: 0x1 app bar changed, 0x2 accountInfo replaced, 0x4 presenter, 0x8 icon, 0x10 label, 0x20
   * body message, 0x40 visible, 0x80 full rebind. The starting -1 is overwritten by invalidateAll
   * in the constructor.
   */
  private long mDirtyFlags = -1L;

  // views
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  private final android.widget.ProgressBar progressBar;

  private final android.view.View.OnClickListener shareClickListener;

  public AccountCardBinding(
     androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
    this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 8,

        includes, viewsWithIds));
  }
  private AccountCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two local fields, matching onFieldChange: 0 for the app bar and 1 for accountInfo.
    super(bindingComponent, root, 2
      , (AppBarBinding2) bindings[6], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1]
      , (android.widget.TextView) bindings[2], (com.airbnb.lottie.LottieAnimationView) bindings[7], (android.widget.TextView) bindings[4]
      );
    // Construction fails here when no binding component is given, because executeBindings calls
    // its adapters through mBindingComponent.getAppBindingAdapters().
    ensureBindingComponentIsNotNull(BindingAdapters.class);
    this.setContainedBinding(appbar);
    this.titleText.setTag(null);
    this.avatar.setTag(null);
    this.nameText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (android.widget.ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.shareButton.setTag(null);
    setRootTag(root);
    // listeners
    this.shareClickListener = new PositionClickListener(this, 1);
    // Marks everything dirty so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned rather than ORed: 0x80 lies inside every mask executeBindings tests, so one
        // full pass covers whatever bits were pending.
        mDirtyFlags = 0x80L;
    }
    appbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (appbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setPresenter(ConfirmListener Presenter) {

    this.presenter = Presenter;
    synchronized(this) {
      // Bit 0x4 appears only in the 0x84 mask, so a new presenter only reaches the app bar through
      // setData; clicks read the field directly.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  /**
   * updateRegistration moves observation to the new view model under local field 1, so its later
   * changes reach onFieldChange. Bit 0x2 sits in all four getter masks, so label, body message,
   * icon and visible are all read again.
   */
  @Override
  public void setAccountInfo(MilestoneViewModel AccountInfo) {updateRegistration(1, AccountInfo);

    this.accountInfo = AccountInfo;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(73);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeAppbar((AppBarBinding2) object, fieldId);
      case 1 :
        return onChangeAccountInfo((MilestoneViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 counts; it sets 0x1, which no mask in executeBindings tests, and the app bar
   * itself is brought up to date by executeBindingsOn at the end of every pass.
   */
  private boolean onChangeAppbar(AppBarBinding2 Appbar, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  /**
   * Id 0 marks the whole model through 0x2; each other listed id sets one bit for one getter. For
   * example 329 sets 0x10, which among the getter masks only the label mask 0x92 holds, so only
   * nameText is rebound. Unlisted ids return false.
   */
  private boolean onChangeAccountInfo(MilestoneViewModel AccountInfo, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
      case 14 :
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
      case 329 :
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        return true;
      case 65 :
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        return true;
      case 226 :
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter that runs during this pass sets
      // fresh bits, and its requestRebind asks for another pass instead of the change being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ConfirmListener Presenter = this.presenter;
    MilestoneViewModel AccountInfo = this.accountInfo;
    java.lang.String accountInfoLabel = null;
    java.lang.String bodyMessageAccountInfoBodyMessage = null;
    android.graphics.drawable.Drawable accountInfoIcon = null;

    boolean visible = false;
    // 0xfa is the union of the four getter masks, so a pass with only 0x1 or 0x4 skips every
    // getter read.
    if ((dirtyFlags & 0xfaL) != 0) {

        if ((dirtyFlags & 0x92L) != 0) {

                // With no view model the locals stay null and false, so the texts and the icon are
                // cleared and visible is false.
                if(AccountInfo != null) {
                    // read accountInfo.getLabel()
                    accountInfoLabel = AccountInfo.getLabel();
                }
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                if(AccountInfo != null) {
                    // read accountInfo.getBodyMessage()
                    bodyMessageAccountInfoBodyMessage = AccountInfo.getBodyMessage();
                }
        }
        if ((dirtyFlags & 0x8aL) != 0) {

                if(AccountInfo != null) {
                    // read accountInfo.getIcon()
                    accountInfoIcon = AccountInfo.getIcon();
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {

                if(AccountInfo != null) {
                    // read accountInfo.getVisible()
                    visible = AccountInfo.getVisible();
                }
        }
    }
    if ((dirtyFlags & 0x84L) != 0) {

        this.appbar.setData((Presenter));
    }
    if ((dirtyFlags & 0xa2L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, bodyMessageAccountInfoBodyMessage);
    }
    if ((dirtyFlags & 0x8aL) != 0) {

        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.avatar, accountInfoIcon);
    }
    if ((dirtyFlags & 0x92L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, accountInfoLabel);
    }
    if ((dirtyFlags & 0xc2L) != 0) {
        // The same visible value drives both the progress bar and the share button, the latter
        // through the app adapters' setInvisible.
        this.progressBar.setVisibility(ViewVisibility.toVisibility(visible));
        mBindingComponent.getAppBindingAdapters().setInvisible(this.shareButton, visible);
    }
    // The click listener and the share button's ic_share drawable with the colorSecondary id
    // depend on no variable, so they are set only on a full rebind.
    if ((dirtyFlags & 0x80L) != 0) {
        this.shareButton.setOnClickListener(shareClickListener);
        mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.shareButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shareButton.getContext(), R.drawable.ic_share)
            , null
        , null
        , null
        , Integer.valueOf(R.color.colorSecondary)
        );
    }
    // Runs after setData, so the app bar binds the presenter that was set in this same pass.
    executeBindingsOn(this.appbar);
  }
  @Override
  public final void onItemClick(int callbackId, android.view.View callbackArg0) {
      // The presenter is read once into a local, so the null check and the call see the same
      // object. Whatever callbackId arrives, a click ends in onConfirm, and nothing happens while
      // no presenter is set.
      ConfirmListener Presenter_ = presenter;
      // Presenter != null
      boolean presenterJavaLangObjectNull = false;
      // Presenter


      presenterJavaLangObjectNull = (Presenter_) != (null);
      if (presenterJavaLangObjectNull) {


        Presenter_.onConfirm();
      }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
