/*
 * Binds a form from five setter-fed values: a ConfirmListener for the two buttons, enabled and
 * loading flags that together gate the send button and show the progress bar, and the title and
 * message texts. Each setter stores its value, ORs in its bit and requests a rebind.
 * executeBindings updates only the views tied to the set bits, and 0x20 forces all of them.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.ConfirmListener;
import com.cyvator.cyclebar.R;

/**
 * Password reset screen: title, message (the error when there is one), a send button enabled by
 * enabled, a progress bar while loading, and a cancel button. The buttons confirm or dismiss
 * through the view model.
 */
public class PasswordResetFormBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.progress, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
        sViewsWithIds.put(R.id.cancel_button, 5);
    }

    public final TextView titleView;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final Button confirmButton;
    public final Button cancelButton;
    protected ConfirmListener viewModel;
    protected boolean enabled;
    protected boolean loading;
    protected String title;
    protected String message;
    // one bit a variable, in the order they are declared; 0x20 rebinds everything
    private long mDirtyFlags = -1L;

    public PasswordResetFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PasswordResetFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.messageView = (TextView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.confirmButton = (Button) bindings[4];
        this.cancelButton = (Button) bindings[5];
        // the title is the layout's own text until a screen sets another
        this.title = titleView.getText().toString();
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

    public void setViewModel(ConfirmListener viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public ConfirmListener getViewModel() {
        return viewModel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public boolean getLoading() {
        return loading;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public String getMessage() {
        return message;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // A null view model removes both listeners. Otherwise each lambda calls onConfirm or
            // onDismiss on the view model held in the field at the moment the button is clicked.
            confirmButton.setOnClickListener(viewModel == null ? null : view -> viewModel.onConfirm());
            cancelButton.setOnClickListener(viewModel == null ? null : view -> viewModel.onDismiss());
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The send button depends on two variables, so this line is repeated in the loading
            // branch; whichever of the two changed, the result is recomputed from both.
            confirmButton.setEnabled(enabled && !loading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            progressBar.setVisibility(ViewVisibility.toVisibility(loading));
            // Example: with enabled and loading both true, the button is disabled and the progress
            // bar is shown. setLoading(false) sets 0x4, and this branch hides the bar and enables
            // the button.
            confirmButton.setEnabled(enabled && !loading);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(messageView, message);
            // A null message passes false to toVisibility, while any non-null string, even an
            // empty one, passes true.
            messageView.setVisibility(ViewVisibility.toVisibility(message != null));
        }
    }
}
