/*
 * Binds a video options list. Five clickable text views each lead through onItemClick to a
 * different VideosView method, and a selected flag controls the visibility of the duration row,
 * the share view and the description view. Nothing is included and nothing is observed, so only
 * the two setters and invalidateAll mark dirty bits. executeBindings attaches the listeners on a
 * full rebind and updates visibility when the selected bit is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.video.VideosView;

public class VideoOptionsBinding extends UpsellBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Two views are found by id only, into slots 9 and 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_brand_definition, 9);
        sViewsWithIds.put(R.id.all_brand_email_reminder, 10);
    }

    private final View.OnClickListener onTitleClick;
    private final View.OnClickListener onRatingClick;
    private final View.OnClickListener onShareClick;
    private final View.OnClickListener onDeleteClick;
    private final View.OnClickListener onOpenClick;

    private final LinearLayout rootLayout;
    private final LinearLayout durationLayout;

    private long dirtyFlags = -1;

    public VideoOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private VideoOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots 1 to 8, except 5, are the text views, slot 0 is the root
        // layout and slot 5 is the duration row.
        super(bindingComponent, root, 0, (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[2]);

        openView.setTag(null);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);

        durationLayout = (LinearLayout) bindings[5];
        durationLayout.setTag(null);

        ratingView.setTag(null);
        durationView.setTag(null);
        deleteView.setTag(null);
        shareView.setTag(null);
        titleView.setTag(null);
        descriptionView.setTag(null);

        setRootTag(root);

        // Positions: 1 for open, 2 for share, 3 for delete, 4 for title and 5 for rating.
        // onItemClick maps them to onDismiss, hideLoading, showError, onRetry and showLoading.
        onTitleClick = new PositionClickListener(this, 4);
        onRatingClick = new PositionClickListener(this, 5);
        onShareClick = new PositionClickListener(this, 2);
        onDeleteClick = new PositionClickListener(this, 3);
        onOpenClick = new PositionClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both masks tested by executeBindings, so it attaches the listeners and
            // applies visibility.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so only this binding's own flags count.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is tested by no mask; clicks read videoActions when they happen, so a new value
     * needs no view update.
     */
    @Override
    public void setVideoActions(@Nullable VideosView videoActions) {

        this.videoActions = videoActions;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bit 0x10 pairs with the full-rebind bit in mask 0x30.
     */
    @Override
    public void setSelected(boolean selected) {

        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(294);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        long currentFlags;
        synchronized (this) {
            currentFlags = dirtyFlags;
            dirtyFlags = 0;
        }

        VideosView videoActions = this.videoActions;
        boolean selected = this.selected;

        // For example, setSelected alone leaves the flags at 0x10; 0x30 & 0x10 is non-zero, so the
        // four views update their visibility while the listeners are left as they are.
        long selectedFlags = 0x30L & currentFlags;

        if ((currentFlags & 0x20L) != 0) {

            openView.setOnClickListener(onOpenClick);
            ratingView.setOnClickListener(onRatingClick);
            deleteView.setOnClickListener(onDeleteClick);
            shareView.setOnClickListener(onShareClick);
            titleView.setOnClickListener(onTitleClick);
        }

        if (selectedFlags != 0) {
            durationLayout.setVisibility(ViewVisibility.toVisibility(selected));
            durationView.setVisibility(ViewVisibility.toVisibility(selected));
            shareView.setVisibility(ViewVisibility.toVisibility(selected));
            descriptionView.setVisibility(ViewVisibility.toVisibility(selected));
        }
    }

    /**
     * With zero local fields nothing is ever registered, so there is no change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    /**
     * If videoActions is null, the click is ignored, and so is any position outside 1 to 5.
     */
    @Override
    public final void onItemClick(int position, View view) {

        switch (position) {
            case 1:
                VideosView videoActions1 = videoActions;
                boolean hasActions1 = videoActions1 != null;
                if (hasActions1) {
                    videoActions1.onDismiss();
                }
                break;

            case 2:
                VideosView videoActions2 = videoActions;
                boolean hasActions2 = videoActions2 != null;
                if (hasActions2) {
                    videoActions2.hideLoading();
                }
                break;

            case 3:
                VideosView videoActions3 = videoActions;
                boolean hasActions3 = videoActions3 != null;
                if (hasActions3) {
                    videoActions3.showError();
                }
                break;

            case 4:
                VideosView videoActions4 = videoActions;
                boolean hasActions4 = videoActions4 != null;
                if (hasActions4) {
                    videoActions4.onRetry();
                }
                break;

            case 5:
                VideosView videoActions5 = videoActions;
                boolean hasActions5 = videoActions5 != null;
                if (hasActions5) {
                    videoActions5.showLoading();
                }
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
