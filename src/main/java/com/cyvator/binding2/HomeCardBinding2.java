/*
 * Binds a packages card to a PackagesViewModel2 item and a HomeListener presenter, and drives an
 * included error-retry layout. The item is observed at local field 0, so both setItem and property
 * changes on the item set dirty bits. executeBindings then reads state, error message, package
 * presence and count from the item only for the bits that changed. The load state decides whether
 * the retry button, shimmer and title are shown. The included binding receives the state, message,
 * count and presenter before its own pending work runs.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;
import com.cyvator.home.cards.PackagesViewModel2;

public class HomeCardBinding2 extends ViewBindingBase implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 1 item replaced, 2 presenter, 4 item field 304, 8 item refreshing, 16 item field 241,
     * 32 everything.
     */
    private long dirtyFlags;
    private final MaterialCardView card;
    private final ErrorRetryBinding4 errorRetry;
    private final Button retryButton;
    private final ShimmerFrameLayout shimmer;
    /**
     * Built once in the constructor with this binding as the ItemClickCallback and id 1. It is
     * attached only during a full refresh.
     */
    private final View.OnClickListener retryClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(7);
        // The item_error_retry layout is included inside the view at slot 1, and its binding is
        // stored in slot 6 of the seven-slot array.
        INCLUDES.setIncludes(1, new String[]{"item_error_retry"}, new int[]{6}, new int[]{R.layout.item_error_retry});
        VIEWS_WITH_IDS = null;
    }

    public HomeCardBinding2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView
    ) {
        // Slots: 0 card, 1 container, 2 title, 3 recycler view, 4 retry button, 5 shimmer, 6
        // included error-retry binding.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 7, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeCardBinding2(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView,
        Object[] bindings
    ) {
        // A local field count of 1 reserves slot 0 for observing the item.
        super(bindingComponent, contentView, 1, (ConstraintLayout) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        dirtyFlags = -1;
        container.setTag(null);
        recyclerView.setTag(null);
        card = (MaterialCardView) bindings[0];
        card.setTag(null);
        errorRetry = (ErrorRetryBinding4) bindings[6];
        setContainedBinding(errorRetry);
        retryButton = (Button) bindings[4];
        retryButton.setTag(null);
        shimmer = (ShimmerFrameLayout) bindings[5];
        shimmer.setTag(null);
        titleView.setTag(null);
        setRootTag(contentView);
        retryClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 forces every binding to run once
            dirtyFlags = 32;
        }
        // The included binding is refreshed as well, since its variables are set only from this
        // binding's pass.
        errorRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts, because that layout is executed as
        // part of this binding's pass.
        if (errorRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable HomeListener newPresenter) {
        this.presenter = newPresenter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable PackagesViewModel2 newItem) {
        // Moves the observation from the previous item to the new one, so later property changes
        // on it reach onFieldChange.
        updateRegistration(0, newItem);
        this.item = newItem;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId,
        Object object,
        int fieldId
    ) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PackagesViewModel2) object, fieldId);
        }
        return false;
    }

    // Maps a changed property of the item to its dirty flag bit
    private boolean onChangeItem(
        PackagesViewModel2 item,
        int fieldId
    ) {
        // Field id 0 is handled like setItem and marks bit 1, so every item-derived value is read
        // again.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 304) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == com.cyvator.cyclebar.BR.refreshing) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 241) {
            synchronized (this) {
                dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final HomeListener presenter = this.presenter;
        com.cyvator.core.mvp.LoadState itemState = null;
        boolean itemPackagesVisible = false;
        boolean stateIsData = false;
        boolean stateIsLoading = false;
        int itemErrorRes = 0;
        int itemCount = 0;
        final PackagesViewModel2 item = this.item;
        // 0x3d covers every bit except presenter bit 2, so a change to the presenter alone skips
        // reading the item.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {
                    itemState = item.getState();
                }
                // A null item leaves the state null. It is then neither LOADING nor DATA, so the
                // retry button, shimmer and title all get false.
                stateIsLoading = (itemState == com.cyvator.core.mvp.LoadState.LOADING);
                stateIsData = (itemState == com.cyvator.core.mvp.LoadState.DATA);
            }
            // Example: after a refreshing change the flags are 8. Mask 0x29 matches, so package
            // presence is read again, while 0x25, 0x21 and 0x31 give zero.
            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    itemErrorRes = item.getErrorMessage();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    itemPackagesVisible = item.getHasPackages();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    itemCount = item.getCount();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.recyclerView.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(itemPackagesVisible));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.errorRetry.setErrorMessageRes(itemErrorRes);
        }
        // Mask 0x22 is the presenter bit plus full refresh, so the included layout gets a new
        // presenter without the item being read again.
        if ((dirtyFlags & 0x22L) != 0) {
            this.errorRetry.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.errorRetry.setCount(itemCount);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.errorRetry.setState(itemState);
            this.retryButton.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(stateIsData));
            this.shimmer.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(stateIsLoading));
            this.titleView.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(stateIsData));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
        }
        // Runs the included binding's pending work in this same pass, after its variables were set
        // above.
        executeBindingsOn(errorRetry);
    }

    @Override
    public final void onItemClick(
        int position,
        View view
    ) {
        // Position and view are ignored, and with a null presenter the press does nothing.
        final HomeListener presenter = this.presenter;
        final boolean hasPresenter = (presenter != null);
        if (hasPresenter) {
            presenter.showWelcome();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
