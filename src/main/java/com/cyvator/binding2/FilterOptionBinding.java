/*
 * Binds one filter option row from four values: selection, title text, favourite state and whether
 * the favourite button shows. Setters store a value, set its bit under the lock and request a
 * rebind. executeBindings copies and clears the flags, then updates only the views tied to the
 * marked bits, or all of them after invalidateAll. The row's root view is not kept; optionView is
 * a separate view found by id.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.FavoriteState;
import com.cyvator.cyclebar.R;

/**
 * Filter option row: the option text (selected when chosen) and a favourite button shown when
 * favourites are allowed; the button shows the favourite state and is disabled while a request runs.
 */
public class FilterOptionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_view, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.favorite_button, 3);
    }

    public final LinearLayout optionView;
    public final TextView titleView;
    public final ImageButton favoriteButton;
    protected boolean selected;
    protected String title;
    protected FavoriteState favoriteState;
    protected boolean favoriteVisible;
    // one bit a variable, in the order they are declared; 0x10 rebinds everything
    private long mDirtyFlags = -1L;

    public FilterOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0, the root, is skipped; the three fields come from slots 1 to 3 of the four-slot
        // array.
        this.optionView = (LinearLayout) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.favoriteButton = (ImageButton) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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

    /**
     * Bit 0x1 drives the selected state of both the option view and its title.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setFavoriteState(FavoriteState favoriteState) {
        this.favoriteState = favoriteState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public FavoriteState getFavoriteState() {
        return favoriteState;
    }

    public void setFavoriteVisible(boolean favoriteVisible) {
        this.favoriteVisible = favoriteVisible;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public boolean isFavoriteVisible() {
        return favoriteVisible;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: setSelected(true) leaves the flags at 0x1, and 0x1 & 0x11 is non-zero, so both
        // views become selected while the title text and the favourite button are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            optionView.setSelected(selected);
            titleView.setSelected(selected);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only a non-null state that reports favourite gets ic_favorite; a null state or a
            // non-favourite one gets ic_unfavorite.
            favoriteButton.setImageResource(favoriteState != null && favoriteState.isFavorite() ? R.drawable.ic_favorite : R.drawable.ic_unfavorite);
            // A null state leaves the button enabled; the button is disabled only while a non-null
            // state reports a request in progress.
            favoriteButton.setEnabled(favoriteState == null || !favoriteState.isRequestInProgress());
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // This has its own bit, apart from the state bit, so hiding the button keeps its icon
            // and enabled flag as last bound. favoriteVisible starts false, so the first pass
            // passes false here.
            favoriteButton.setVisibility(ViewVisibility.toVisibility(favoriteVisible));
        }
    }
}
