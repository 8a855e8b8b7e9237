/*
 * Binds title text and an action button to a DialogListener presenter. Each setter stores its
 * value and sets its dirty bit (0x1 presenter, 0x2 title, 0x4 button text) under the object's
 * lock, then requests a rebind. executeBindings takes and clears the bits and writes only the
 * views they name. A click ends in onItemClick, which calls onDismiss on the presenter set at that
 * moment.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.DialogListener;
import com.cyvator.ui.clicks.PositionClickListener;

public class ActionButtonBindingImpl extends ActionButtonBinding implements PositionClickListener.ItemClickCallback {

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
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final Button actionButton;
    @Nullable
    private final View.OnClickListener actionButtonClickListener;
    // pending changes; 0x8 forces a full rebind
    private long mDirtyFlags = -1L;

    public ActionButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views into an array; the private constructor reads index 0 as
        // the container, 1 as the title and 2 as the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActionButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        actionButtonClickListener = new PositionClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings writes both texts and
        // attaches the click listener, which no other bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is in every mask executeBindings tests, so it alone
                // is enough to rewrite every view.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // variables are set through the typed setters only
        return false;
    }

    @Override
    public void setPresenter(@Nullable DialogListener Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // No view depends on bit 0x1: onItemClick reads the field when a click arrives, so a
            // new presenter works without a redraw.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear the bits in one locked step, so a setter running during binding
            // leaves its bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvator.core.DialogListener presenter = null;
        java.lang.String titleText = null;
        java.lang.String buttonText = null;

        presenter = this.presenter;
        titleText = this.titleText;
        buttonText = this.buttonText;

        // 0xa is title or full rebind. Example: after setTitleText and setButtonText the flags are
        // 0x6; 0x6 & 0xa = 0x2 writes the title, 0x6 & 0x8 = 0 skips the listener, and 0x6 & 0xc =
        // 0x4 writes the button text.
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // presenter
        com.cyvator.core.DialogListener presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Clicks with no presenter set do nothing.
        if (presenterJavaLangObjectNull) {


            presenter.onDismiss();
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A field count of 0 went to the base, so no observable field reports here.
        switch (localFieldId) {
        }
        return false;
    }

}
