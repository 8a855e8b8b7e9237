/*
 * Binds a home section card to a PerformanceViewModel item and a CardListener presenter, with an
 * included error-retry layout inside the container. The item is observed at local field 0, so
 * setItem and changes to the item's observable properties both set dirty bits. executeBindings
 * reads again only the item values those bits need. The load state shows the shimmer while
 * loading, shows the container otherwise, and shows the recycler view only when there is data. The
 * retry button's visibility comes from the item's isRetryVisible.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.CardListener;
import com.cyvator.home.cards.PerformanceViewModel;

public class HomeSectionBinding extends HomeCardBindingBase implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 1 item replaced, 2 presenter, 4 item field 304, 8 item field 241, 16 item field 4, 32
     * everything.
     */
    private long dirtyFlags;
    private final ShimmerFrameLayout shimmer;
    private final LinearLayout container;
    private final ErrorRetryBinding4 errorRetry;
    private final Button retryButton;
    private final View.OnClickListener retryClickListener;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        // The item_error_retry layout is included inside the container at slot 2, and its binding
        // fills slot 5.
        INCLUDES.setIncludes(2, new String[]{"item_error_retry"}, new int[]{5}, new int[]{R.layout.item_error_retry});
        VIEWS_WITH_IDS = null;
    }

    public HomeSectionBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView
    ) {
        // Slots: 0 card, 1 shimmer, 2 container, 3 recycler view, 4 retry button, 5 included
        // error-retry binding.
        this(bindingComponent, contentView, mapBindings(bindingComponent, contentView, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeSectionBinding(
        androidx.databinding.DataBindingComponent bindingComponent,
        View contentView,
        Object[] bindings
    ) {
        super(bindingComponent, contentView, 1, (MaterialCardView) bindings[0], (RecyclerView) bindings[3]);
        dirtyFlags = -1;
        card.setTag(null);
        shimmer = (ShimmerFrameLayout) bindings[1];
        shimmer.setTag(null);
        container = (LinearLayout) bindings[2];
        container.setTag(null);
        errorRetry = (ErrorRetryBinding4) bindings[5];
        setContainedBinding(errorRetry);
        retryButton = (Button) bindings[4];
        retryButton.setTag(null);
        recyclerView.setTag(null);
        setRootTag(contentView);
        // The same listener object lives for the whole binding, built with this binding as its
        // callback and id 1.
        retryClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 forces every binding to run once
            dirtyFlags = 32;
        }
        // The included binding is invalidated too, because its variables come only from this
        // binding.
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
        if (errorRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable CardListener newPresenter) {
        this.presenter = newPresenter;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable PerformanceViewModel newItem) {
        // Re-registers observation on the new item so its property changes reach onChangeItem
        // through onFieldChange.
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
                return onChangeItem((PerformanceViewModel) object, fieldId);
        }
        return false;
    }

    // Maps a changed property of the item to its dirty flag bit
    private boolean onChangeItem(
        PerformanceViewModel item,
        int fieldId
    ) {
        // Field id 0 marks bit 1, the same bit as setItem, so every item-derived value is read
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
        } else if (fieldId == 241) {
            synchronized (this) {
                dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 4) {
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
        final CardListener presenter = this.presenter;
        boolean stateIsLoading = false;
        int itemErrorRes = 0;
        boolean stateIsData = false;
        com.cyvator.core.mvp.LoadState itemState = null;
        boolean itemRetryVisible = false;
        boolean stateIsNotLoading = false;
        int itemCount = 0;
        final PerformanceViewModel item = this.item;
        // 0x3d omits presenter bit 2, so a change to the presenter alone reads nothing from the
        // item.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x25L) != 0) {
                if (item != null) {
                    itemState = item.getState();
                }
                stateIsLoading = (itemState == com.cyvator.core.mvp.LoadState.LOADING);
                // A null item gives a null state, which is not LOADING. The container then shows,
                // and both the shimmer and the recycler view are hidden.
                stateIsNotLoading = (itemState != com.cyvator.core.mvp.LoadState.LOADING);
                stateIsData = (itemState == com.cyvator.core.mvp.LoadState.DATA);
            }
            if ((dirtyFlags & 0x21L) != 0) {
                if (item != null) {
                    itemErrorRes = item.getErrorMessage();
                }
            }
            // Example: a change to field 241 sets bit 8. Mask 0x29 matches, so the count is read
            // again and passed to the included layout, while the other item masks give zero.
            if ((dirtyFlags & 0x29L) != 0) {
                if (item != null) {
                    itemCount = item.getCount();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (item != null) {
                    // Field id 4 (bit 16) or a new item causes isRetryVisible to be read again. A
                    // null item leaves it false, so the retry button is hidden.
                    itemRetryVisible = item.isRetryVisible();
                }
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.shimmer.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(stateIsLoading));
            this.container.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(stateIsNotLoading));
            this.errorRetry.setState(itemState);
            this.recyclerView.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(stateIsData));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.errorRetry.setErrorMessageRes(itemErrorRes);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.errorRetry.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.errorRetry.setCount(itemCount);
        }
        // Attached only on full refresh, since the listener object never changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.retryButton.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(itemRetryVisible));
        }
        // Runs the included layout's pending bindings after its state, message, presenter and
        // count were set above.
        executeBindingsOn(errorRetry);
    }

    @Override
    public final void onItemClick(
        int position,
        View view
    ) {
        // Position and view are ignored, and with no presenter the press is dropped.
        final CardListener presenter = this.presenter;
        final boolean hasPresenter = (presenter != null);
        if (hasPresenter) {
            presenter.onRetry();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
