/*
 * Binds a booking list layout to four boolean flags and a StudioFilterView. Each setter stores its
 * value, sets one bit in dirtyFlags, notifies observers and requests a rebind. executeBindings
 * then takes and clears the bits and updates only the views whose mask matches. The 0x40 bit from
 * invalidateAll refreshes every view and wires the click listeners once. Clicks come back as
 * PositionClickListener ids in onItemClick, which forwards them to the current StudioFilterView.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.booking.StudioFilterView;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class BookingListBinding extends BookingBaseBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Eight slots for the views and included bindings that mapBindings returns; the constructor
     * casts each slot by its index.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(8);
    private static final SparseIntArray viewsWithIds;

    static {
        // Both includes sit under the root in slot 0: layout_error fills slot 5 and appbar_action
        // fills slot 6.
        includes.setIncludes(0, new String[]{"layout_error", "appbar_action"}, new int[]{5, 6}, new int[]{R.layout.layout_error, R.layout.appbar_action});
        viewsWithIds = new SparseIntArray();
        // The list is found by its id and placed in slot 7.
        viewsWithIds.put(R.id.list, 7);
    }

    private final CoordinatorLayout container;
    private final LayoutErrorBinding errorLayout;
    private final LinearLayout listLayout;
    private final Button retryButton;
    private final ProgressBar progressBar;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener actionClickListener;
    private final View.OnClickListener itemClickListener;

    /**
     * All bits start set; the constructor's invalidateAll replaces them with the single
     * full-rebind bit 0x40.
     */
    private long dirtyFlags = -1;

    public BookingListBinding(DataBindingComponent componentScanner, View view) {
        this(componentScanner, view, mapBindings(componentScanner, view, 8, includes, viewsWithIds));
    }

    private BookingListBinding(DataBindingComponent componentScanner, View view, Object[] boundViews) {
        // One observed field, local id 0; slot 2 is the action button, slot 7 the list and slot 6
        // the appbar_action include.
        super(componentScanner, view, 1, (Button) boundViews[2], (RecyclerView) boundViews[7], (CourseItemBinding) boundViews[6]);
        actionButton.setTag(null);
        container = (CoordinatorLayout) boundViews[0];
        container.setTag(null);
        errorLayout = (LayoutErrorBinding) boundViews[5];
        setContainedBinding(errorLayout);
        listLayout = (LinearLayout) boundViews[1];
        listLayout.setTag(null);
        retryButton = (Button) boundViews[3];
        retryButton.setTag(null);
        progressBar = (ProgressBar) boundViews[4];
        progressBar.setTag(null);
        setContainedBinding(errorBinding);
        setRootTag(view);
        // The number is what onItemClick receives: 2 calls refresh, 1 calls onClearFilters and 3
        // calls openFilterScreen.
        retryClickListener = new PositionClickListener(this, 2);
        actionClickListener = new PositionClickListener(this, 1);
        itemClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough, because 0x40 is part of every mask that
            // executeBindings tests.
            dirtyFlags = 0x40L;
        }
        errorLayout.invalidateAll();
        errorBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported if this binding or either included binding still has a dirty
        // bit.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (errorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds the 0x42 mask that shows or hides the list layout; the number passed to
     * notifyPropertyChanged is the generated BR id.
     */
    @Override
    public void setVisibleList(boolean visibleList) {
        this.isVisibleList = visibleList;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public void setBooking(StudioFilterView booking) {
        this.booking = booking;
        synchronized (this) {
            // No bind step tests 0x4; the stored value is only read when a click arrives in
            // onItemClick.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setEnabledAction(boolean enabledAction) {
        this.isEnabledAction = enabledAction;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setEmpty(boolean empty) {
        this.isEmpty = empty;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading) {
        this.isLoading = loading;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeErrorState((CourseItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorState(CourseItemBinding newValue, int fieldId) {
        // Field id 0 signals that the whole object changed; returning true makes the framework
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flagCopy;
        // Taking and zeroing the bits under one lock means a setter that runs during this pass
        // leaves fresh bits for the next pass instead of losing them.
        synchronized (this) {
            flagCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        boolean isVisibleList = this.isVisibleList;
        StudioFilterView booking = this.booking;
        boolean isEnabledAction = this.isEnabledAction;
        boolean isEmpty = this.isEmpty;
        boolean isLoading = this.isLoading;
        // Each mask pairs a property bit with the 0x40 full-rebind bit. For example,
        // setEnabledAction sets 0x8, and 0x8 & 0x48 is non-zero, so only the button's enabled
        // state is updated.
        if ((flagCopy & 0x48) != 0)
            actionButton.setEnabled(isEnabledAction);
        // Listener wiring and error texts run only on a full rebind. The action button leads to
        // onClearFilters, the error retry to refresh, and retryButton to openFilterScreen.
        if ((flagCopy & 0x40) != 0) {
            actionButton.setOnClickListener(actionClickListener);
            errorLayout.setButtonText(getRoot().getResources().getString(R.string.button_title_retry));
            errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
            errorLayout.setTitle(getRoot().getResources().getString(R.string.error_generic_title));
            errorLayout.setRetryClickListener(retryClickListener);
            retryButton.setOnClickListener(itemClickListener);
        }

        if ((flagCopy & 0x50) != 0) {
            // The error layout's visible flag follows isEmpty.
            errorLayout.setVisible(isEmpty);
        }
        if ((flagCopy & 0x42) != 0) {
            listLayout.setVisibility(ViewVisibility.toVisibility(isVisibleList));
        }
        if ((flagCopy & 0x60) != 0) {
            progressBar.setVisibility(ViewVisibility.toVisibility(isLoading));
        }
        // Included bindings are flushed after this binding's own views, so their pending changes
        // land in the same pass.
        executeBindingsOn(errorLayout);
        executeBindingsOn(errorBinding);
    }

    @Override
    public final void onItemClick(int flags, View view) {
        // Each case reads booking at click time and does nothing when it is null; an unknown id
        // matches no case and is ignored.
        switch (flags) {
            case 1: {
                StudioFilterView filterView = booking;
                if (filterView != null) {
                    filterView.onClearFilters();
                }
                break;
            }
            case 3: {
                StudioFilterView filterView = booking;
                if (filterView != null) {
                    filterView.openFilterScreen();
                }
                break;
            }
            case 2: {
                StudioFilterView filterView = booking;
                if (filterView != null) {
                    filterView.refresh();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
