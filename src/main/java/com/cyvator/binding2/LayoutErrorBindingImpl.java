/*
 * Fills the error panel from five variables and hides text views whose strings are null. Changes
 * are tracked in a dirty bit mask so that a pass writes only what changed. The setters use bit 0x1
 * for the listener, 0x2 for the message, 0x4 for the title, 0x8 for visible and 0x10 for the
 * button text. invalidateAll sets 0x20, which every mask includes. In executeBindings, the message
 * and the button text each drive both a view's visibility and its text, and the visible flag
 * controls the root layout.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutErrorBindingImpl extends LayoutErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button retryButton;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * mapBindings returns four slots, all found through binding tags: 0 is the root layout, 1 the
     * title, 2 the message and 3 the retry button.
     */
    public LayoutErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find the views are cleared once the views are held in fields.
        this.messageView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (android.widget.Button) bindings[3];
        this.retryButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable java.lang.String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener retryClickListener = this.retryClickListener;
        java.lang.String message = this.message;
        java.lang.String title = this.title;
        boolean visible = this.visible;
        java.lang.String buttonText = this.buttonText;
        // This defaults to false and is recomputed only when the button text is dirty. It is also
        // read only under that same condition.
        boolean buttonTextNotNull = false;

        long retryClickDirty = dirtyFlags & 0x21L;
        long messageDirty = dirtyFlags & 0x22L;
        // the message view is hidden while there is no message
        boolean messageNotNull = messageDirty != 0 && message != null;
        long titleDirty = dirtyFlags & 0x24L;
        long visibleDirty = dirtyFlags & 0x28L;
        long buttonTextDirty = dirtyFlags & 0x30L;
        if (buttonTextDirty != 0) {
            buttonTextNotNull = buttonText != null;
        }
        // Example: setMessage(null) gives dirtyFlags 0x2 and messageNotNull false, so the message
        // view gets toVisibility(false) and null text. setMessage with a string gives
        // toVisibility(true) and that text.
        if (messageDirty != 0) {
                this.messageView.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(messageNotNull));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, message);
        }
        if (titleDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The visible flag applies to the root layout, so it covers the title, the message and the
        // button together.
        if (visibleDirty != 0) {
            this.rootLayout.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(visible));
        }
        if (retryClickDirty != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
        }
        // The retry button follows the same rule as the message: a null button text drives
        // toVisibility(false) along with null text. Its click listener is set separately, under
        // retryClickDirty.
        if (buttonTextDirty != 0) {
                this.retryButton.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(buttonTextNotNull));
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.retryButton, buttonText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
