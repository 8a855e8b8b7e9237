/*
 * Binds a purchase screen, made of an app bar include, a list, a purchase button, two progress
 * bars and an error frame holding an error layout include, to a PurchaseViewModel2 that it
 * observes and a LifecycleScreen that receives clicks. setPurchaseViewModel registers the model as
 * observed field 0, so each property change it reports arrives through onFieldChange and
 * onChangePurchaseViewModel as dirty bits. executeBindings calls only the model getters whose
 * masks match the dirty bits and applies each result to its view. On a full rebind (0x2000) it
 * also fills the fixed error texts and attaches three click listeners, which return through
 * onItemClick: 1 dismiss, 2 refresh and 3 confirm.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.LifecycleScreen;
import com.cyvator.cyclebar.BR;
import com.cyvator.cyclebar.R;
import com.cyvator.purchase.PurchaseViewModel2;
import com.cyvator.ui.clicks.PositionClickListener;

public class PurchaseBinding extends PurchaseBindingBase implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 whole model, 0x2 LifecycleScreen, 0x4 to 0x200 single model properties as mapped
     * in onChangePurchaseViewModel, and 0x2000 full rebind. During binding, 0x4000 or 0x8000 is
     * ORed into the local copy for the two branches of cardVisible.
     */
    private long mDirtyFlags;
    private final FrameLayout mRoot;
    private final ToolbarBinding2 mAppbarBinding;
    private final FrameLayout mContentFrame;
    private final LayoutErrorBinding mErrorBinding;
    private final ProgressBar mLoading;
    private final FrameLayout mErrorFrame;
    private final ProgressBar mPurchaseProgress;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    
    public PurchaseBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings fills 10 slots: 0 root, 1 coordinator, 2 list, 3 content frame, 4 and 7 the
        // two progress bars, 5 the error frame, 6 the purchase button, 8 the app bar include
        // inside view 1, and 9 the error layout include inside view 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, PurchaseBinding.sIncludes, PurchaseBinding.sViewsWithIds));
    }
    
    private PurchaseBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The field count of 1 gives one observed slot, id 0, which holds the PurchaseViewModel2.
        super(bindingComponent, view, 1, (CoordinatorLayout)array[1], (Button)array[6], (RecyclerView)array[2]);
        this.mDirtyFlags = -1L;
        // The invisibility adapter for purchaseButton is reached through mBindingComponent, so a
        // null component is rejected here rather than on the first bind.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.coordinator.setTag(null);
        (this.mRoot = (FrameLayout)array[0]).setTag(null);
        this.mAppbarBinding = (ToolbarBinding2)array[8];
        // Both includes must be contained bindings before invalidateAll runs, because it calls
        // into each of them.
        this.setContainedBinding(this.mAppbarBinding);
        (this.mContentFrame = (FrameLayout)array[3]).setTag(null);
        this.mErrorBinding = (LayoutErrorBinding)array[9];
        this.setContainedBinding(this.mErrorBinding);
        (this.mLoading = (ProgressBar)array[4]).setTag(null);
        (this.mErrorFrame = (FrameLayout)array[5]).setTag(null);
        (this.mPurchaseProgress = (ProgressBar)array[7]).setTag(null);
        this.purchaseButton.setTag(null);
        this.recycler.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback3 = new PositionClickListener(this, 3);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2000 is part of every mask in executeBindings, so this forces one complete pass.
            this.mDirtyFlags = 8192L;
        }
        this.mAppbarBinding.invalidateAll();
        this.mErrorBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.mAppbarBinding.hasPendingBindings() || this.mErrorBinding.hasPendingBindings();
    }
    
    @Override
    public void setPurchaseViewModel(final PurchaseViewModel2 mPurchaseViewModel) {
        // updateRegistration swaps the object observed in slot 0: the old model stops reporting
        // changes here, and the new one starts reporting if it is not null.
        this.updateRegistration(0, mPurchaseViewModel);
        this.mPurchaseViewModel = mPurchaseViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(239);
        super.requestRebind();
    }
    
    @Override
    public void setViewModel(final LifecycleScreen mViewModel) {
        // This value is not observed, and bit 0x2 appears in no mask in executeBindings, so this
        // setter changes nothing on screen; only onItemClick reads it.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 is the only observed field; any other id is ignored.
        if (n != 0) {
            return false;
        }
        return this.onChangePurchaseViewModel((PurchaseViewModel2)o, n2);
    }
    
    /**
     * Maps each property id to the bits of the views that read it, and one id can set several
     * bits. For example, cardVisible sets 0x180, which refreshes both the submit state (mask 0x2081) and
     * the button text (mask 0x2101). Id 0, a whole-object change, sets 0x1, which every mask
     * includes. Unknown ids return false and cause no rebind.
     */
    private boolean onChangePurchaseViewModel(final PurchaseViewModel2 purchaseViewModel2, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == BR.message) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == BR.input) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        // 0x50 refreshes both the error layout visibility (mask 0x2041) and the error frame and
        // list (mask 0x2011).
        if (n == BR.loading) {
            synchronized (this) {
                this.mDirtyFlags |= 0x50L;
                return true;
            }
        }
        // 0x30 refreshes the mLoading progress bar (mask 0x2021) and the error frame and list
        // (mask 0x2011).
        if (n == BR.valid) {
            synchronized (this) {
                this.mDirtyFlags |= 0x30L;
                return true;
            }
        }
        if (n == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        if (n == BR.removeEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == BR.applyVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == BR.cardVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x180L;
                return true;
            }
        }
        if (n == BR.removeVisible) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        if (n == BR.canSubmit) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        // 0x200 feeds mask 0x2201, which covers the purchase progress bar and the button's
        // invisible state.
        if (n == BR.applyEnabled) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during binding marks
        // a new pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PurchaseViewModel2 mPurchaseViewModel = this.mPurchaseViewModel;
        final LifecycleScreen mViewModel = this.mViewModel;
        String message = null;
        boolean isValid = false;
        boolean isApplyEnabled;
        boolean isLoading;
        boolean isIdle;
        String string;
        String input;
        boolean canSubmit;
        // When only bit 0x2 is set, every value takes its default in the else branch and no view
        // is touched, since each apply mask below is a subset of 0x3FFD.
        if ((mDirtyFlags & 0x3FFDL) != 0x0L) {
            // Each getter runs only when its own bit, 0x1 or 0x2000 is set and the model is not
            // null; otherwise its value stays false or null.
            if ((mDirtyFlags & 0x2401L) != 0x0L && mPurchaseViewModel != null) {
                mPurchaseViewModel.getApplyVisible();
            }
            if ((mDirtyFlags & 0x2201L) != 0x0L && mPurchaseViewModel != null) {
                isApplyEnabled = mPurchaseViewModel.getApplyEnabled();
            }
            else {
                isApplyEnabled = false;
            }
            isLoading = (mDirtyFlags & 0x2041L) != 0x0L && mPurchaseViewModel != null ? mPurchaseViewModel.getLoading() : false;
            if ((mDirtyFlags & 0x3001L) != 0x0L && mPurchaseViewModel != null) {
                mPurchaseViewModel.getRemoveEnabled();
            }
            if ((mDirtyFlags & 0x2801L) != 0x0L && mPurchaseViewModel != null) {
                mPurchaseViewModel.getRemoveVisible();
            }
            if ((mDirtyFlags & 0x2011L) != 0x0L && mPurchaseViewModel != null) {
                isIdle = mPurchaseViewModel.isIdle();
            }
            else {
                isIdle = false;
            }
            final long n = mDirtyFlags & 0x2101L;
            if (n != 0x0L) {
                // Example: cardVisible true picks purchase_free_button_text and false picks
                // purchase_button_text; a null model counts as false.
                boolean isCardVisible;
                if (mPurchaseViewModel != null) {
                    isCardVisible = mPurchaseViewModel.getCardVisible();
                }
                else {
                    isCardVisible = false;
                }
                if (n != 0x0L) {
                    if (isCardVisible) {
                        mDirtyFlags |= 32768L;
                    }
                    else {
                        mDirtyFlags |= 16384L;
                    }
                }
                string = this.purchaseButton.getResources().getString(isCardVisible ? R.string.purchase_free_button_text : R.string.purchase_button_text);
            }
            else {
                string = null;
            }
            input = (mDirtyFlags & 0x2009L) != 0x0L && mPurchaseViewModel != null ? mPurchaseViewModel.getInput() : null;
            if ((mDirtyFlags & 0x2005L) != 0x0L && mPurchaseViewModel != null) {
                message = mPurchaseViewModel.getMessage();
            }
            if ((mDirtyFlags & 0x2021L) != 0x0L && mPurchaseViewModel != null) {
                isValid = mPurchaseViewModel.getValid();
            }
            else {
                isValid = false;
            }
            if ((mDirtyFlags & 0x2081L) != 0x0L && mPurchaseViewModel != null) {
                canSubmit = mPurchaseViewModel.getCanSubmit();
            }
            else {
                canSubmit = false;
            }
        }
        else {
            message = null;
            string = null;
            input = null;
            isApplyEnabled = false;
            isLoading = false;
            isIdle = false;
            canSubmit = false;
        }
        // The error layout's title, message and button text come from fixed resources, so they are
        // set only on a full rebind, together with the three listeners: navigation 1, retry 2 and
        // purchase 3.
        if ((mDirtyFlags & 0x2000L) != 0x0L) {
            this.mAppbarBinding.setNavigationClickListener(this.mCallback1);
            this.mErrorBinding.setButtonText(this.getRoot().getResources().getString(R.string.retry));
            this.mErrorBinding.setMessage(this.getRoot().getResources().getString(R.string.error_no_content_message));
            this.mErrorBinding.setTitle(this.getRoot().getResources().getString(R.string.error_no_content_title));
            this.mErrorBinding.setRetryClickListener(this.mCallback2);
            this.purchaseButton.setOnClickListener(this.mCallback3);
        }
        if ((mDirtyFlags & 0x2005L) != 0x0L) {
            this.mAppbarBinding.setDescription(message);
        }
        if ((mDirtyFlags & 0x2009L) != 0x0L) {
            this.mAppbarBinding.setTitle(input);
        }
        if ((mDirtyFlags & 0x2041L) != 0x0L) {
            this.mErrorBinding.setVisible(isLoading);
        }
        if ((mDirtyFlags & 0x2021L) != 0x0L) {
            this.mLoading.setVisibility(ViewVisibility.toVisibility(isValid));
        }
        // The error frame and the list share the one isIdle value, so they show or hide together.
        if ((mDirtyFlags & 0x2011L) != 0x0L) {
            this.mErrorFrame.setVisibility(ViewVisibility.toVisibility(isIdle));
            this.recycler.setVisibility(ViewVisibility.toVisibility(isIdle));
        }
        if ((mDirtyFlags & 0x2201L) != 0x0L) {
            // The single isApplyEnabled value drives both the purchase progress bar and, through
            // the app's adapter, the button's invisible state.
            this.mPurchaseProgress.setVisibility(ViewVisibility.toVisibility(isApplyEnabled));
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.purchaseButton, isApplyEnabled);
        }
        if ((mDirtyFlags & 0x2081L) != 0x0L) {
            this.purchaseButton.setEnabled(canSubmit);
        }
        if ((mDirtyFlags & 0x2101L) != 0x0L) {
            TextViewBindingAdapter.setText(this.purchaseButton, string);
        }
        // The included bindings run last, so they apply this pass's values.
        executeBindingsOn(this.mAppbarBinding);
        executeBindingsOn(this.mErrorBinding);
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Position 1 is the app bar navigation, 2 the error retry and 3 the purchase button; each
        // does nothing while mViewModel is null.
        boolean b = false;
        if (n != 1) {
            if (n != 2) {
                if (n == 3) {
                    final LifecycleScreen mViewModel = this.mViewModel;
                    if (mViewModel != null) {
                        b = true;
                    }
                    if (b) {
                        mViewModel.onConfirm();
                    }
                }
            }
            else {
                final LifecycleScreen mViewModel2 = this.mViewModel;
                if (mViewModel2 != null) {
                    b = true;
                }
                if (b) {
                    mViewModel2.refresh();
                }
            }
        }
        else {
            final LifecycleScreen mViewModel3 = this.mViewModel;
            if (mViewModel3 != null) {
                b = true;
            }
            if (b) {
                mViewModel3.onDismiss();
            }
        }
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // No views are looked up by id; every slot comes from a tagged view or an include.
        sViewsWithIds = null;
        PurchaseBinding.sIncludes.setIncludes(1, new String[] { "layout_purchase_appbar" }, new int[] { 8 }, new int[] { R.layout.layout_purchase_appbar });
        PurchaseBinding.sIncludes.setIncludes(3, new String[] { "layout_error" }, new int[] { 9 }, new int[] { R.layout.layout_error });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
