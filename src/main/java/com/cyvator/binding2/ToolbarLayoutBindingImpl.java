package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.DismissListener;
import com.cyvator.cyclebar.R;
import com.cyvator.home.HomeViewState;

/**
 * Toolbar inside a collapsing app bar (layout appbar_collapsing_toolbar). The home model is observed:
 * its title goes on the toolbar, its count is the tint colour of the back arrow, and visible shows the
 * extra content. The back arrow dismisses through the core model.
 */
public class ToolbarLayoutBindingImpl extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.collapsing_toolbar_content, 2);
    }

    protected DismissListener coreModel;
    protected HomeViewState homeModel;
    // one bit a variable, in the order they are declared; 0x4 rebinds everything
    private long mDirtyFlags = -1L;

    public ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[1]
                , (Toolbar) bindings[0]
                , (LinearLayout) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        // Any change of an observed model redraws what it drives.
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setCoreModel(DismissListener coreModel) {
        this.coreModel = coreModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public DismissListener getCoreModel() {
        return coreModel;
    }

    @Override
    public void setHomeModel(HomeViewState homeModel) {
        updateRegistration(0, homeModel);
        this.homeModel = homeModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public HomeViewState getHomeModel() {
        return homeModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            imageView.setOnClickListener(coreModel == null ? null : view -> coreModel.onDismiss());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            String title = homeModel == null ? null : homeModel.getTitle();
            // As generated code, a title that has not changed is not set again (setting it lays the toolbar out anew).
            if (!android.text.TextUtils.equals(toolbar.getTitle(), title)) toolbar.setTitle(title);
            if (homeModel != null && homeModel.getCount() != 0) imageView.setColorFilter(homeModel.getCount());
            else imageView.clearColorFilter();
            container.setVisibility(ViewVisibility.toVisibility(homeModel != null && homeModel.getVisible()));
        }
    }
}
