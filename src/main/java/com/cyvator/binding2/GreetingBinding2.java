/*
 * Binds a screen made of an included app bar (header), an included error layout (footer), a list
 * and a progress bar to a RefreshableScreen model and four plain values. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the object lock and requests a rebind, and
 * onFieldChange does the same when either included binding reports a change. executeBindings takes
 * and clears the flags, then pushes only the values whose bits are set into the header, the footer
 * and the progress bar before running both included bindings. Clicks on the back and retry buttons
 * come back through onItemClick by position, 1 and 2, and are passed to the model.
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
import com.cyvator.core.RefreshableScreen;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class GreetingBinding2 extends ScreenBaseBinding implements PositionClickListener.ItemClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits waiting to be rebound: 0x1 app bar changed, 0x2 error layout changed, 0x4 model, 0x8
     * visible, 0x10 label, 0x20 enabled, 0x40 flagged and 0x80 full rebind. While executeBindings
     * runs, it also ORs 0x100 to 0x800 into its local copy for the two branches of enabled.
     */
    private long mDirtyFlags;
    private final FrameLayout mRoot;
    private final CoordinatorLayout mCoordinator;
    private final ProgressBar mProgress;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;
    
    public GreetingBinding2(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree and fills 6 slots: 0 root frame, 1 coordinator, 2
        // progress bar, 3 and 4 the app bar and error layout includes found under view 1, and 5
        // the list found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, GreetingBinding2.sIncludes, GreetingBinding2.sViewsWithIds));
    }
    
    private GreetingBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The field count of 2 matches the two ids, 0 and 1, that onFieldChange maps to the app
        // bar and the error layout.
        super(bindingComponent, view, 2, (GreetingAppBarBinding)array[3], (LayoutErrorBinding)array[4], (RecyclerView)array[5]);
        // Every bit starts set, and invalidateAll at the end of the constructor narrows this to
        // 0x80.
        this.mDirtyFlags = -1L;
        // Both includes must be registered as contained bindings before invalidateAll runs,
        // because it calls into each of them.
        this.setContainedBinding(this.header);
        this.setContainedBinding(this.footer);
        (this.mRoot = (FrameLayout)array[0]).setTag(null);
        (this.mCoordinator = (CoordinatorLayout)array[1]).setTag(null);
        (this.mProgress = (ProgressBar)array[2]).setTag(null);
        this.setRootTag(view);
        // These positions are what onItemClick switches on: 1 is the app bar back button and 2 is
        // the error layout retry button.
        this.mCallback2 = new PositionClickListener(this, 2);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // The flags are overwritten rather than ORed, because 0x80 alone matches every mask in
        // executeBindings and so forces a complete pass.
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.header.invalidateAll();
        this.footer.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or either include still has changes that have not been
        // applied.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return this.header.hasPendingBindings() || this.footer.hasPendingBindings();
    }
    
    @Override
    public void setModel(final RefreshableScreen model) {
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }
    
    @Override
    public void setVisible(final boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(176);
        super.requestRebind();
    }
    
    @Override
    public void setLabel(final String label) {
        this.label = label;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(329);
        super.requestRebind();
    }
    
    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(177);
        super.requestRebind();
    }
    
    @Override
    public void setFlagged(final Boolean flagged) {
        this.flagged = flagged;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(194);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return this.onChangeError((LayoutErrorBinding)o, n2);
            }
            case 0: {
                return this.onChangeAppbar((GreetingAppBarBinding)o, n2);
            }
        }
    }
    
    private boolean onChangeAppbar(final GreetingAppBarBinding appbarBinding, final int n) {
        // Only property id 0, a whole-object change, is handled; any other id leaves the flags
        // unchanged and returns false.
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }
    
    private boolean onChangeError(final LayoutErrorBinding errorBinding, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }
    
    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // marks a new pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final RefreshableScreen model = this.model;
        boolean visible = this.visible;
        final String label = this.label;
        final boolean enabled = this.enabled;
        final Boolean flagged = this.flagged;
        String string = null;
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            if ((mDirtyFlags & 0xA0L) != 0x0L) {
                mDirtyFlags |= (long)(enabled ? 512 : 256);
            }
            if ((mDirtyFlags & 0xA8L) != 0x0L) {
                mDirtyFlags |= (long)(enabled ? 2048 : 1024);
            }
            // The retry label is loaded only when enabled is true; otherwise string stays null and
            // the footer button text is set to null.
            if ((mDirtyFlags & 0xA0L) != 0x0L && enabled) {
                string = this.getRoot().getResources().getString(R.string.retry);
            }
        }
        // The progress bar is rebound when flagged changes (0x40) or on a full rebind (0x80); a
        // null flagged unboxes to false.
        final long n = mDirtyFlags & 0xC0L;
        boolean showProgress = false;
        if (n != 0x0L) {
            showProgress = ViewDataBinding.safeUnbox(flagged);
        }
        // The error layout is shown when it was requested or when enabled is set
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            // Example: enabled=false with visible=true leaves the footer visible, and enabled=true
            // makes it visible whatever visible holds.
            if (enabled) {
                visible = true;
            }
        }
        else {
            visible = false;
        }
        // The two click listeners only need attaching on a full rebind.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.header.setBackListener(this.mCallback1);
            this.footer.setRetryClickListener(this.mCallback2);
        }
        if ((mDirtyFlags & 0x90L) != 0x0L) {
            this.header.setTitle(label);
        }
        if ((mDirtyFlags & 0xA0L) != 0x0L) {
            this.footer.setButtonText(string);
        }
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            this.footer.setVisible(visible);
        }
        if (n != 0x0L) {
            this.mProgress.setVisibility(ViewVisibility.toVisibility(showProgress));
        }
        // The included bindings run last, so they apply the values set on them earlier in this
        // same pass.
        executeBindingsOn(this.header);
        executeBindingsOn(this.footer);
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        // Both positions do nothing while model is null.
        boolean b = false;
        if (n != 1) {
            if (n == 2) {
                final RefreshableScreen model = this.model;
                if (model != null) {
                    b = true;
                }
                if (b) {
                    model.refresh();
                }
            }
        }
        else {
            final RefreshableScreen model2 = this.model;
            if (model2 != null) {
                b = true;
            }
            if (b) {
                model2.onDismiss();
            }
        }
    }
    
    static {
        // There are six binding slots; the two includes sit under view 1, the coordinator, and
        // fill slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[] { "layout_greeting_appbar", "layout_error" }, new int[] { 3, 4 }, new int[] { R.layout.layout_greeting_appbar, R.layout.layout_error });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
