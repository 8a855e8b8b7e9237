/*
 * Draws one milestone badge from three independent variables, each with its own dirty bit:
 * completion 0x1, description 0x2 and the badge drawable 0x4. invalidateAll sets 0x8.
 * executeBindings tests each bit together with 0x8, so a single setter updates only its own view
 * property, while a full rebind updates all three.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;

/**
 * Milestone badge cell: badge image, description, and a dimmed look until the milestone is complete.
 */
public class ItemHomeBadgeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.badge, 1);
        sViewsWithIds.put(R.id.description, 2);
    }

    public final LinearLayout container;
    public final ImageView badgeView;
    public final TextView descriptionView;
    protected boolean isComplete;
    protected String description;
    /**
     * Holds the Drawable that is put into the badge image view, not text.
     */
    protected android.graphics.drawable.Drawable milestoneText;
    // one bit a variable, in the order they are declared; 0x8 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeBadgeBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, kept as container, plus the badge and description ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.badgeView = (ImageView) bindings[1];
        this.descriptionView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    public void setIsComplete(boolean isComplete) {
        this.isComplete = isComplete;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean getIsComplete() {
        return isComplete;
    }

    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getDescription() {
        return description;
    }

    public void setMilestoneText(android.graphics.drawable.Drawable milestoneText) {
        this.milestoneText = milestoneText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public android.graphics.drawable.Drawable getMilestoneText() {
        return milestoneText;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, calling only setDescription leaves the flags at 0x2. Both 0x9 & 0x2 and 0xc
        // & 0x2 are 0, so only the 0xa branch runs and the badge keeps its alpha and image.
        if ((dirtyFlags & 0x9L) != 0) {
            // The badge is fully opaque once complete and at 0.4 alpha before that, so an
            // incomplete badge shows faded.
            badgeView.setAlpha(isComplete ? 1f : 0.4f);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(descriptionView, description);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null drawable clears the image.
            badgeView.setImageDrawable(milestoneText);
        }
    }
}
