/*
 * Shows a home card's error row from five inputs. The load state and item count decide whether the
 * row is visible, two string resource ids set the message and button text, and the presenter
 * supplies the retry action. Setters store a value, mark its bit and request a rebind.
 * executeBindings takes and clears the flags under the lock and rewrites only the views that
 * depend on a marked value.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.mvp.LoadState;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.CardListener;
import com.cyvator.home.callbacks.ItemListener;

/**
 * Error row inside a home card (layout item_error_retry). It shows when the card state is ERROR
 * and the card has nothing to show (count 0); retry goes to the presenter when it can retry.
 */
public class ErrorRetryBinding4 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_message, 1);
        // The container is slot 0, which the constructor reads without an id entry; the message
        // and button take slots 1 and 2 of the three-slot array.
        sViewsWithIds.put(R.id.retry_button, 2);
    }

    public final LinearLayout container;
    public final TextView messageView;
    public final Button retryButton;
    protected LoadState state;
    protected int count;
    /**
     * A string resource id where 0 means none; this holds for actionRes too.
     */
    protected int errorMessageRes;
    protected int actionRes;
    /**
     * Only a CardListener gives the button a retry action; any other ItemListener, or null, leaves
     * the button without a click listener.
     */
    protected ItemListener presenter;
    // one bit a variable, in the order they are declared; 0x20 rebinds everything
    private long mDirtyFlags = -1L;

    public ErrorRetryBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ErrorRetryBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.messageView = (TextView) bindings[1];
        this.retryButton = (Button) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setState(LoadState state) {
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public LoadState getState() {
        return state;
    }

    public void setCount(int count) {
        this.count = count;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public int getCount() {
        return count;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    public void setActionRes(int actionRes) {
        this.actionRes = actionRes;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public int getActionRes() {
        return actionRes;
    }

    public void setPresenter(ItemListener presenter) {
        this.presenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public ItemListener getPresenter() {
        return presenter;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Depends on both state (0x1) and count (0x2). For example, state ERROR with count 0
            // passes true, ERROR with count 3 passes false, and any other state passes false
            // whatever the count.
            container.setVisibility(ViewVisibility.toVisibility(state == LoadState.ERROR && count == 0));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Both ids start at 0, so the first pass leaves the layout's own text in place; a
            // later 0 keeps whatever text was last set.
            if (errorMessageRes != 0) messageView.setText(errorMessageRes);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            if (actionRes != 0) retryButton.setText(actionRes);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The lambda reads the presenter field when clicked. setPresenter marks 0x10, so a new
            // presenter replaces or removes the listener on the next pass.
            retryButton.setOnClickListener(presenter instanceof CardListener ? view -> ((CardListener) presenter).onRetry() : null);
        }
    }
}
