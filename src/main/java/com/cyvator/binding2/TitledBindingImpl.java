/*
 * Binds title, subtitle and button text into a dialog layout and sends button clicks to a
 * ChallengeDialogFragment presenter. Each setter stores its value and sets its dirty bit (0x1
 * title, 0x2 presenter, 0x4 subtitle, 0x8 button text) under the object's lock, then requests a
 * rebind. executeBindings takes and clears the bits and rewrites only the matching views. A click
 * reaches onItemClick, which calls dismissDialog on the presenter set at that moment.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.home.ChallengeDialogFragment;
import com.cyvator.ui.clicks.PositionClickListener;

public class TitledBindingImpl extends TitledBinding implements PositionClickListener.ItemClickCallback {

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
    private final ConstraintLayout containerLayout;
    @NonNull
    private final Button actionButton;
    @Nullable
    private final View.OnClickListener actionButtonClickListener;
    // pending changes; 0x10 forces a full rebind
    private long mDirtyFlags = -1L;

    public TitledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 title, 2 subtitle, 3 button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes subtitle before title, hence index 2 first and index 1
        // second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        actionButtonClickListener = new PositionClickListener(this, 1);
        // Only the full-rebind bit remains, so the first pass writes every text and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x10 is in every mask executeBindings tests, so it alone
                // rewrites every view.
                mDirtyFlags = 0x10L;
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
    public void setTitleText(@Nullable String TitleText) {
        this.titleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ChallengeDialogFragment Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            // Bit 0x2 feeds no view; onItemClick reads the field at click time, so a new presenter
            // works without a redraw.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(81);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable String SubtitleText) {
        this.subtitleText = SubtitleText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(236);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String ButtonText) {
        this.buttonText = ButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step so a setter racing with this pass keeps its
            // bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = null;
        com.cyvator.home.ChallengeDialogFragment presenter = null;
        java.lang.String subtitleText = null;
        java.lang.String buttonText = null;

        titleText = this.titleText;
        presenter = this.presenter;
        subtitleText = this.subtitleText;
        buttonText = this.buttonText;

        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        // Each text mask is its own bit plus 0x10. Example: after setTitleText and setButtonText
        // the flags are 0x9; 0x9 & 0x18 = 0x8 writes the button text, 0x9 & 0x14 = 0 skips the
        // subtitle, and 0x9 & 0x11 = 0x1 writes the title.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // presenter
        com.cyvator.home.ChallengeDialogFragment presenter = this.presenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Clicks with no presenter set do nothing.
        if (presenterJavaLangObjectNull) {


            presenter.dismissDialog();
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
