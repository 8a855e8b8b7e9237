/*
 * Binds title, subtitle and button text to a card and routes button clicks to an OkListener item
 * presenter. Each setter stores its value and sets its dirty bit (0x1 presenter, 0x2 title, 0x4
 * subtitle, 0x8 button text) under the object's lock, then requests a rebind. executeBindings
 * takes and clears the bits and rewrites only the matching views. Clicks reach onItemClick, which
 * calls onDismiss on the presenter set at that moment.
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

import com.cyvator.core.OkListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class IconCardBindingImpl extends IconCardBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon is the only view found by its id; the map places it at index 4 of the bindings
        // array, after the four views at 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_image_view, 4);
    }

    // views
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final Button actionButton;
    @Nullable
    private final View.OnClickListener actionButtonClickListener;
    // pending changes; 0x10 forces a full rebind
    private long mDirtyFlags = -1L;

    public IconCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private IconCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 becomes the base class's public iconView; indexes 0 to 3 are container, title,
        // subtitle and button, kept private below.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.actionButton = (android.widget.Button) bindings[3];
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        actionButtonClickListener = new PositionClickListener(this, 1);
        // Only the full-rebind bit remains, so the first pass writes all three texts and attaches
        // the click listener.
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
    public void setItemPresenter(@Nullable OkListener ItemPresenter) {
        this.itemPresenter = ItemPresenter;
        synchronized(this) {
            // Bit 0x1 feeds no view; onItemClick reads the field at click time, so a new presenter
            // works without a redraw.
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
            // Snapshot and clear under the lock so a setter racing with this pass keeps its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvator.core.OkListener itemPresenter = null;
        java.lang.String titleText = null;
        java.lang.String subtitleText = null;
        java.lang.String buttonText = null;

        itemPresenter = this.itemPresenter;
        titleText = this.titleText;
        subtitleText = this.subtitleText;
        buttonText = this.buttonText;

        // 0x12 is title or full rebind. Example: after only setSubtitleText the flags are 0x4; 0x4
        // & 0x12 = 0 skips the title, 0x4 & 0x14 = 0x4 writes the subtitle, and 0x4 & 0x10 and 0x4
        // & 0x18 are both 0.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitleText);
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setOnClickListener(actionButtonClickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // itemPresenter
        com.cyvator.core.OkListener itemPresenter = this.itemPresenter;
        // itemPresenter != null
        boolean itemPresenterJavaLangObjectNull = false;



        itemPresenterJavaLangObjectNull = (itemPresenter) != (null);
        // Clicks with no item presenter set do nothing.
        if (itemPresenterJavaLangObjectNull) {


            itemPresenter.onDismiss();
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
