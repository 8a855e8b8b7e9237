/*
 * Binds a web page screen, made of a toolbar, a WebView, a progress bar and an included error
 * layout, to two booleans and a ConfirmListener. Setters store a value, OR in a dirty bit and
 * request a rebind; nothing is observed, so onFieldChange returns false. executeBindings derives
 * the WebView's visibility from loading and showError and sets the progress bar and error layout
 * visibility. On a full rebind it also fills the error texts and attaches the toolbar and retry
 * listeners, whose clicks come back through onItemClick.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.ConfirmListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class WebPageBinding extends WebViewBindingBase implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 view model, 0x2 showError, 0x4 loading and 0x8 full rebind; during binding, 0x10
     * or 0x20 is ORed into the local copy for the two branches of loading.
     */
    private long mDirtyFlags;
    private final CoordinatorLayout mCoordinator;
    private final Toolbar mToolbar;
    private final FrameLayout mContentFrame;
    private final LayoutErrorBinding mErrorBinding;
    private final ProgressBar mProgress;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    
    public WebPageBinding(final DataBindingComponent bindingComponent, final View view) {
        // Six slots: 0 coordinator, 1 toolbar, 2 WebView, 3 content frame, 4 progress bar, and 5
        // the error layout included inside view 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, WebPageBinding.sIncludes, WebPageBinding.sViewsWithIds));
    }
    
    private WebPageBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // A field count of 0 means no object is observed.
        super(bindingComponent, view, 0, (WebView)array[2]);
        this.mDirtyFlags = -1L;
        // The toolbar listener is set through mBindingComponent's adapters, so a null component is
        // rejected here.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        (this.mCoordinator = (CoordinatorLayout)array[0]).setTag(null);
        (this.mToolbar = (Toolbar)array[1]).setTag(null);
        (this.mContentFrame = (FrameLayout)array[3]).setTag(null);
        this.mErrorBinding = (LayoutErrorBinding)array[5];
        this.setContainedBinding(this.mErrorBinding);
        (this.mProgress = (ProgressBar)array[4]).setTag(null);
        this.webView.setTag(null);
        this.setRootTag(view);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mCallback2 = new PositionClickListener(this, 2);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 matches each mask that applies a value, so this forces a complete pass.
            this.mDirtyFlags = 8L;
        }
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
        return this.mErrorBinding.hasPendingBindings();
    }
    
    @Override
    public void setViewModel(final ConfirmListener mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }
    
    @Override
    public void setShowError(final boolean mShowError) {
        this.mShowError = mShowError;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(125);
        super.requestRebind();
    }
    
    @Override
    public void setLoading(final boolean mLoading) {
        this.mLoading = mLoading;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(194);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final ConfirmListener mViewModel = this.mViewModel;
        final boolean mShowError = this.mShowError;
        final boolean mLoading = this.mLoading;
        boolean webViewVisible = false;
        // 0xE means loading, showError or a full rebind; the view model bit 0x1 feeds no view.
        final long n = mDirtyFlags & 0xEL;
        boolean notLoading;
        if (n != 0L) {
            notLoading = !mLoading;
            if (n != 0L) {
                if (notLoading) {
                    mDirtyFlags |= 0x20L;
                }
                else {
                    mDirtyFlags |= 0x10L;
                }
            }
        }
        else {
            notLoading = false;
        }
        // showError is read only when loading is false (bit 0x20); while loading, noError stays
        // false.
        final boolean noError = (mDirtyFlags & 0x20L) != 0x0L ? !mShowError : false;
        final long n2 = mDirtyFlags & 0xEL;
        // The page is shown only while nothing is loading and no error is shown
        if (n2 != 0L && notLoading) {
            // Example: loading=false with showError=false gives a visible page, while loading=true
            // or showError=true hides it whatever the other flag holds.
            webViewVisible = noError;
        }
        // The error texts and both listeners only need setting on a full rebind.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.mToolbar, this.mCallback1);
            this.mErrorBinding.setButtonText(this.getRoot().getResources().getString(R.string.retry));
            this.mErrorBinding.setMessage(this.getRoot().getResources().getString(R.string.error_no_content_message));
            this.mErrorBinding.setTitle(this.getRoot().getResources().getString(R.string.error_no_content_title));
            this.mErrorBinding.setRetryClickListener(this.mCallback2);
        }
        // The error layout follows showError directly, and the progress bar below follows loading.
        if ((mDirtyFlags & 0xAL) != 0x0L) {
            this.mErrorBinding.setVisible(mShowError);
        }
        if ((mDirtyFlags & 0xCL) != 0x0L) {
            this.mProgress.setVisibility(ViewVisibility.toVisibility(mLoading));
        }
        if (n2 != 0L) {
            this.webView.setVisibility(ViewVisibility.toVisibility(webViewVisible));
        }
        executeBindingsOn(this.mErrorBinding);
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Position 1 is the toolbar navigation (onDismiss) and 2 is the error retry (onConfirm);
        // both are skipped while mViewModel is null.
        boolean b = false;
        if (n != 1) {
            if (n == 2) {
                final ConfirmListener mViewModel = this.mViewModel;
                if (mViewModel != null) {
                    b = true;
                }
                if (b) {
                    mViewModel.onConfirm();
                }
            }
        }
        else {
            final ConfirmListener mViewModel2 = this.mViewModel;
            if (mViewModel2 != null) {
                b = true;
            }
            if (b) {
                mViewModel2.onDismiss();
            }
        }
    }
    
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sViewsWithIds = null;
        WebPageBinding.sIncludes.setIncludes(3, new String[] { "layout_error" }, new int[] { 5 }, new int[] { R.layout.layout_error });
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
