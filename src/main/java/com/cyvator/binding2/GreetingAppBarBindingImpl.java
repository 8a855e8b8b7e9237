/*
 * Concrete binding for the greeting app bar. The seven slots from mapBindings are split between
 * the base class's public views and a private action button. Each setter sets one low bit (0x1 to
 * 0x10) and requests a rebind, and invalidateAll sets the full-refresh bit 0x20. executeBindings
 * snapshots the bits, derives the null checks and the navigation icon, then writes the titles,
 * subtitle, button, icon and navigation listener to the views whose masks match. Adapter calls go
 * through mBindingComponent, so the constructor requires a component.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.cyclebar.R;

public class GreetingAppBarBindingImpl extends GreetingAppBarBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final Button mActionButton;
    // variables
    // path: title
    // path: showBack
    // path: buttonText
    // path: backListener
    // path: subtitle

    public GreetingAppBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all tagged views; there are no id-only views and no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GreetingAppBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout tags: 0 app bar, 1 collapsing toolbar, 2 collapsed title,
        // 3 subtitle, 4 toolbar, 5 title. Slot 6, the action button, is kept in this class rather
        // than passed to the base.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (CollapsingToolbarLayout) bindings[1]
            , (Toolbar) bindings[4]
            , (TextView) bindings[2]
            );
        // Fails at construction, not at the first bind, when no component was supplied, because
        // executeBindings dereferences mBindingComponent for the app adapters.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.appBar.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.collapsingToolbar.setTag(null);
        this.mActionButton = (Button) bindings[6];
        this.mActionButton.setTag(null);
        this.toolbar.setTag(null);
        this.collapsedTitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of every mask in executeBindings, so one invalidate rewrites
                // every view. This includes the expanded-title setting, which only this bit
                // triggers.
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
    public void setShowBack(boolean showBack) {
        this.mShowBack = showBack;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    public void setBackListener(@Nullable android.view.View.OnClickListener backListener) {
        this.mBackListener = backListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    public void setButtonText(@Nullable String buttonText) {
        this.mButtonText = buttonText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.mSubtitle = subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        boolean showBack = mShowBack;
        android.view.View.OnClickListener backListener = mBackListener;
        java.lang.String buttonText = mButtonText;
        java.lang.String title = mTitle;
        boolean buttonTextJavaLangObjectNull = false;
        java.lang.String subtitle = mSubtitle;
        android.graphics.drawable.Drawable backIcon = null;
        boolean subtitleJavaLangObjectNull = false;

        if ((dirtyFlags & 0x21L) != 0) {


                if (showBack) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        // The button's visibility depends on buttonText being non-null, not non-empty: an empty
        // string still passes true to toVisibility.
        if ((dirtyFlags & 0x24L) != 0) {

                // read buttonText != null
                buttonTextJavaLangObjectNull = (buttonText) != (null);
        }
        // The subtitle follows the same rule: null text passes false to toVisibility, and an empty
        // string passes true.
        if ((dirtyFlags & 0x30L) != 0) {

                // read subtitle != null
                subtitleJavaLangObjectNull = (subtitle) != (null);
        }
        if ((dirtyFlags & 0x21L) != 0) {

                if (!showBack) {
                    // read context.getDrawable(R.drawable.ic_back)
                    backIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_back);
                }
                else {
                    // read null
                    backIcon = null;
                }
        }
        // The expanded-title visibility is fixed at false and is applied only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {

            mBindingComponent.getAppBindingAdapters().setTitleVisibleExpanded(this.appBar, false);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(subtitleJavaLangObjectNull));
        }
        // Mask 0x28: a title change writes the same string to three places: the expanded title
        // view, the collapsing toolbar through the app adapter, and the collapsed title view.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            mBindingComponent.getAppBindingAdapters().setCollapsingTitle(this.collapsingToolbar, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collapsedTitleView, title);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mActionButton, buttonText);
            this.mActionButton.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(buttonTextJavaLangObjectNull));
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // A null backIcon removes the toolbar's navigation icon.
            this.toolbar.setNavigationIcon(backIcon);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // The listener is pushed through the app adapter whenever backListener changes or on a
            // full refresh. A null listener is passed on unchanged.
            mBindingComponent.getAppBindingAdapters().setNavigationClickListener(this.toolbar, backListener);
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBack
        flag 1 (0x2L): backListener
        flag 2 (0x4L): buttonText
        flag 3 (0x8L): title
        flag 4 (0x10L): subtitle
        flag 5 (0x20L): null
        flag 6 (0x40L): !showBack
        flag 7 (0x80L): showBack
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
