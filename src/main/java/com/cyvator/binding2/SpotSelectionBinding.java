/*
 * Inflated views are mapped into a 20-slot array, cast into typed fields, and given click
 * listeners that route through onItemClick by id to the BookingCallbacks in bookingInfo. The
 * setters and property changes from the observed view model OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings then takes and clears the flags, calls only
 * the view-model getters whose mask matches, and writes the matching views. The included
 * error-retry binding is invalidated, checked for pending work and executed along with this one.
 * The constructor ends with invalidateAll so that the first pass also sets the listeners and
 * static texts.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.booking.BookingCallbacks;
import com.cyvator.booking.statusmaps.ClassInfoViewModel;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.widget.SpotsView;
import com.cyvator.widget.ZoomLayout;

/**
 * Binds a ClassInfoViewModel and BookingCallbacks to the spot selection screen. Each bit in
 * mDirtyFlags marks a group of views as stale, and executeBindings() rewrites only the views whose mask bits are
 * set.
 */
public class SpotSelectionBinding extends SpotsZoomBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Describes where included layouts sit in the slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        // 20 matches the array size passed to mapBindings in the public constructor, so slots run
        // from 0 to 19.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // The view at slot 10 (overlayFrame) hosts the included error_retry_layout, whose binding
        // object is stored at slot 17.
        sIncludes.setIncludes(10, new String[] {"error_retry_layout"}, new int[] {17}, new int[] {R.layout.error_retry_layout});
        // These views have ids but no binding expressions, so they are located by id and put at
        // slots 18 and 19, which are passed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.zoom_layout, 18);
        sViewsWithIds.put(R.id.spots_view, 19);
    }
    
    private final CoordinatorLayout coordinatorLayout;
    private final ImageButton closeButton;
    private final FrameLayout overlayFrame;
    private final ErrorRetryBinding errorRetry;
    private final TextView headerText;
    private final ProgressBar loadingBar;
    private final LinearLayout confirmContainer;
    private final TextView changeBookingText;
    private final Button confirmButton;
    private final ProgressBar confirmProgress;
    private final Button selectButton;
    private final LinearLayout seatsPanel;
    private final TextView seatsText;
    private final TextView seatLabel;
    private final LinearLayout detailsPanel;
    private final TextView titleText;
    private final TextView summaryText;
    private final MaterialButton payButton;
    private final View.OnClickListener confirmClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener payClickListener;
    /**
     * Each stale view group has a bit here, guarded by synchronized(this). The low bits come from
     * the setters and from onChangeSpotState, 0x100000 comes from invalidateAll, and higher bits
     * are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    public SpotSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the 20 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private SpotSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // One observed local field, slot 0, which holds the spot state handled in onFieldChange(int, Object,
        // int).
        super(bindingComponent, root, 1, (SpotsView) views[19], (ZoomLayout) views[18]);
        // Required because executeBindings calls mBindingComponent.getAppBindingAdapters() for the
        // confirm container and confirm button.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Everything stays marked stale until invalidateAll() narrows this to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.coordinatorLayout = (CoordinatorLayout) views[0];
        // mapBindings locates views through their tags, so the tag is cleared once the view is
        // held in a field.
        this.coordinatorLayout.setTag(null);
        this.closeButton = (ImageButton) views[1];
        this.closeButton.setTag(null);
        this.overlayFrame = (FrameLayout) views[10];
        this.overlayFrame.setTag(null);
        this.errorRetry = (ErrorRetryBinding) views[17];
        // Registers the included binding as a child of this one.
        this.setContainedBinding(this.errorRetry);
        this.headerText = (TextView) views[11];
        this.headerText.setTag(null);
        this.loadingBar = (ProgressBar) views[12];
        this.loadingBar.setTag(null);
        this.confirmContainer = (LinearLayout) views[13];
        this.confirmContainer.setTag(null);
        this.changeBookingText = (TextView) views[14];
        this.changeBookingText.setTag(null);
        this.confirmButton = (Button) views[15];
        this.confirmButton.setTag(null);
        this.confirmProgress = (ProgressBar) views[16];
        this.confirmProgress.setTag(null);
        this.selectButton = (Button) views[2];
        this.selectButton.setTag(null);
        this.seatsPanel = (LinearLayout) views[3];
        this.seatsPanel.setTag(null);
        this.seatsText = (TextView) views[4];
        this.seatsText.setTag(null);
        this.seatLabel = (TextView) views[5];
        this.seatLabel.setTag(null);
        this.detailsPanel = (LinearLayout) views[6];
        this.detailsPanel.setTag(null);
        this.titleText = (TextView) views[7];
        this.titleText.setTag(null);
        this.summaryText = (TextView) views[8];
        this.summaryText.setTag(null);
        this.payButton = (MaterialButton) views[9];
        this.payButton.setTag(null);
        setRootTag(root);
        // The ids are what onItemClick switches on: 1 calls onConfirm, 2 onBookingSuccess, 3
        // onBookingCancelled and 4 onDismiss.
        this.confirmClickListener = new PositionClickListener(this, 1);
        this.closeClickListener = new PositionClickListener(this, 4);
        this.retryClickListener = new PositionClickListener(this, 3);
        this.payClickListener = new PositionClickListener(this, 2);
        // Must run last, after every field and listener is assigned, because the rebind it
        // requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1048576 is 0x100000, the full-rebind bit. Every mask tested in executeBindings() includes it, so
            // the next pass writes every view. Assigning the value rather than OR-ing it drops any
            // pending bits, which the full rebind covers anyway.
            this.mDirtyFlags = 1048576L;
        }
        // The included binding keeps its own dirty flags, so it has to be invalidated separately.
        this.errorRetry.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (this.errorRetry.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBooking(ClassInfoViewModel spotState) {
        // Moves observer slot 0 to the new view model, so that its property changes reach
        // onFieldChange. This has to happen before the field is replaced.
        this.updateRegistration(0, spotState);
        this.booking = spotState;
        synchronized (this) {
            // Bit 0x1 is part of every mask in executeBindings(), so replacing the view model refreshes every
            // view.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(73);
        // Schedules executeBindings rather than running it now, so several setter calls in a row
        // share one pass.
        super.requestRebind();
    }

    @Override
    public void setBookingInfo(BookingCallbacks bookingCallback) {
        this.bookingInfo = bookingCallback;
        synchronized (this) {
            // Bit 0x2 appears in no mask in executeBindings(). The callbacks are read only when a click arrives,
            // so no view needs rewriting.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, because the constructor passes a field count of 1. Returning
        // true makes the framework request a rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeSpotState((ClassInfoViewModel) object, fieldId);
        }
        return false;
    }

    // Marks the bindings that depend on the changed property as dirty.
    private boolean onChangeSpotState(ClassInfoViewModel spotState, int fieldId) {
        // Field id 0 is the data-binding id for all properties, so it sets bit 0x1, which every
        // mask contains.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 310) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        if (fieldId == 87) {
            synchronized (this) {
                // 5128 is 0x1408. Its bit 0x8 refreshes the seat panels, 0x400 the header and
                // 0x1000 the error view, matching the masks 0x100009, 0x100401 and 0x101001.
                this.mDirtyFlags |= 5128L;
            }
            return true;
        }
        if (fieldId == 226) {
            synchronized (this) {
                // 3080 is 0xC08. Its bit 0x8 refreshes the seat panels, 0x400 the header and 0x800
                // the loading bar.
                this.mDirtyFlags |= 3080L;
            }
            return true;
        }
        if (fieldId == 74) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        if (fieldId == 324) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        if (fieldId == 339) {
            synchronized (this) {
                // 8256 is 0x2040. Bit 0x40 refreshes the confirm text, the title and the
                // change-booking text, and bit 0x2000 refreshes the confirm container.
                this.mDirtyFlags |= 8256L;
            }
            return true;
        }
        if (fieldId == 26) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        if (fieldId == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        if (fieldId == 96) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
            }
            return true;
        }
        if (fieldId == 356) {
            synchronized (this) {
                // Both this id and the next one map to the same header bit, 0x400.
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 355) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
            }
            return true;
        }
        if (fieldId == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                // 40960 is 0xA000. Bit 0x8000 refreshes the confirm button's enabled state and bit
                // 0x2000 the confirm container.
                this.mDirtyFlags |= 40960L;
            }
            return true;
        }
        if (fieldId == 264) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
            }
            return true;
        }
        if (fieldId == 227) {
            synchronized (this) {
                // Bit 0x10000 drives the confirm button and the confirm progress bar together.
                this.mDirtyFlags |= 65536L;
            }
            return true;
        }
        // Unrecognised ids return false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // therefore sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ClassInfoViewModel booking = this.booking;
        boolean confirmButtonEnabled;
        String seatLabelValue;
        boolean showSeats;
        boolean showHeader;
        String confirmButtonText;
        String seatsValue;
        boolean showSummary;
        boolean showLoading;
        boolean hideConfirmContainer;
        boolean modifying;
        boolean confirming;
        boolean showPayButton;
        String selectButtonText;
        String summaryValue;
        boolean showError;
        // 0x1ffffd is every low bit except 0x2. A call to setBookingInfo on its own therefore
        // skips every getter.
        if ((0x1ffffdL & dirtyFlags) != 0L) {
            if ((0x120001L & dirtyFlags) != 0L && booking != null) {
                booking.isRefreshing();
            }
            if ((0x180001L & dirtyFlags) != 0L && booking != null) {
                booking.getStyledText();
            }
            // Each value is read only when its mask matches and booking is non-null. Otherwise it
            // falls back to false or null.
            confirmButtonEnabled = (dirtyFlags & 0x108001L) != 0L && booking != null ? booking.isBookableNow() : false;
            seatLabelValue = (dirtyFlags & 0x100021L) != 0L && booking != null ? booking.getSubtitle() : null;
            if ((dirtyFlags & 0x100009L) != 0L && booking != null) {
                showSeats = booking.isVisible();
            } else {
                showSeats = false;
            }
            showHeader = (dirtyFlags & 0x100401L) != 0L && booking != null ? booking.isHighlighted() : false;
            if ((dirtyFlags & 0x102001L) != 0L) {
                // With a null booking this becomes true, so after a full rebind without a view
                // model the confirm container is hidden.
                hideConfirmContainer = !(booking != null ? booking.isActionable() : false);
            } else {
                hideConfirmContainer = false;
            }
            if ((dirtyFlags & 0x1040c1L) != 0L) {
                if (booking != null) {
                    modifying = booking.isLoaded();
                } else {
                    modifying = false;
                }
                if ((dirtyFlags & 0x100041L) != 0L) {
                    // Bits ORed into the local copy from here on choose branches later in this
                    // pass and never reach mDirtyFlags.
                    dirtyFlags |= modifying ? 4194304L : 2097152L;
                }
                if ((dirtyFlags & 0x1000c1L) != 0L) {
                    if (modifying) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x104041L) != 0L) {
                    if (modifying) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // When modifying is true the button reads spot_selection_confirm_update, otherwise
                // spot_selection_confirm_booking.
                confirmButtonText = (dirtyFlags & 0x100041L) != 0L
                        ? modifying ? this.confirmButton.getResources().getString(R.string.spot_selection_confirm_update)
                        : this.confirmButton.getResources().getString(R.string.spot_selection_confirm_booking) : null;
            } else {
                confirmButtonText = null;
                modifying = false;
            }
            seatsValue = (dirtyFlags & 0x100011L) != 0L && booking != null ? booking.getDateText() : null;
            if ((dirtyFlags & 0x110001L) != 0L && booking != null) {
                confirming = booking.isFull();
            } else {
                confirming = false;
            }
            if ((dirtyFlags & 0x140001L) != 0L && booking != null) {
                booking.isCancelled();
            }
            if ((dirtyFlags & 0x100201L) != 0L && booking != null) {
                showPayButton = booking.isAvailable();
            } else {
                showPayButton = false;
            }
            if ((dirtyFlags & 0x100005L) != 0L && booking != null) {
                selectButtonText = booking.getTitle();
            } else {
                selectButtonText = null;
            }
            if ((dirtyFlags & 0x100101L) != 0L) {
                if (booking != null) {
                    summaryValue = booking.getFooter();
                } else {
                    summaryValue = null;
                }
                // The summary is shown exactly when getFooter returns non-null.
                if (summaryValue != null) {
                    showSummary = true;
                } else {
                    showSummary = false;
                }
            } else {
                summaryValue = null;
                showSummary = false;
            }
            showLoading = (dirtyFlags & 0x100801L) != 0L && booking != null ? booking.isLoaded() : false;
            if ((dirtyFlags & 0x101001L) != 0L && booking != null) {
                showError = booking.isRefreshing();
            } else {
                showError = false;
            }
        } else {
            // No view-model bit is set, and 0x100000 is not set either, so every write below is
            // skipped. Only the included binding is executed.
            confirmButtonEnabled = false;
            seatLabelValue = null;
            confirmButtonText = null;
            seatsValue = null;
            confirming = false;
            showPayButton = false;
            hideConfirmContainer = false;
            modifying = false;
            showError = false;
            showSeats = false;
            showHeader = false;
            showSummary = false;
            showLoading = false;
            selectButtonText = null;
            summaryValue = null;
        }
        // Bit 0x2000000 is set only when modifying is false. In that case the change-booking text
        // is booking.getStyledText(), or null if booking is null.
        Object changeBookingValue = (dirtyFlags & 0x2000000L) != 0L && booking != null ? booking.getStyledText() : null;
        String titleValue;
        // Bit 0x1000000 is set only when modifying is true, and it formats
        // spot_selection_view_seat with getLocation().
        if ((dirtyFlags & 0x1000000L) != 0L) {
            String selectedSeat = booking != null ? booking.getLocation() : null;
            titleValue = this.titleText.getResources().getString(R.string.spot_selection_view_seat, selectedSeat);
        } else {
            titleValue = null;
        }
        // If modifying is false the title becomes spot_selection_title. If it is true the title
        // keeps the seat string formatted above.
        long titleFlags = dirtyFlags & 0x1000c1L;
        if (titleFlags != 0L) {
            if (!modifying) {
                titleValue = this.titleText.getResources().getString(R.string.spot_selection_title);
            }
        } else {
            titleValue = null;
        }
        // If modifying is true this overrides the styled text with spot_selection_change_booking.
        // For example, when isLoaded() is true the title shows the seat and this field shows the
        // change-booking string.
        long changeBookingFlags = dirtyFlags & 0x104041L;
        if (changeBookingFlags != 0L) {
            if (modifying) {
                changeBookingValue = this.changeBookingText.getResources().getString(R.string.spot_selection_change_booking);
            }
        } else {
            changeBookingValue = null;
        }
        // this bit is only set by invalidateAll(), so listeners and static texts are bound on a full rebind
        if ((0x100000L & dirtyFlags) != 0L) {
            this.closeButton.setOnClickListener(this.closeClickListener);
            // Fixed strings are taken from the root view's resources.
            this.errorRetry.setTitle(this.getRoot().getResources().getString(R.string.retry));
            this.errorRetry.setRetryClickListener(this.retryClickListener);
            this.errorRetry.setMessage(this.getRoot().getResources().getString(R.string.error_generic_subtitle));
            this.confirmButton.setOnClickListener(this.confirmClickListener);
            this.payButton.setOnClickListener(this.payClickListener);
        }
        if ((dirtyFlags & 0x101001L) != 0L) {
            this.errorRetry.setVisible(showError);
        }
        if ((dirtyFlags & 0x100401L) != 0L) {
            this.headerText.setVisibility(ViewVisibility.toVisibility(showHeader));
        }
        if ((dirtyFlags & 0x100801L) != 0L) {
            this.loadingBar.setVisibility(ViewVisibility.toVisibility(showLoading));
        }
        if ((dirtyFlags & 0x102001L) != 0L) {
            // Hiding the container goes through the component's app adapters, while most other
            // views use ViewVisibility.toVisibility.
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.confirmContainer, hideConfirmContainer);
        }
        if (changeBookingFlags != 0L) {
            TextViewBindingAdapter.setText(this.changeBookingText, (CharSequence) changeBookingValue);
        }
        if ((dirtyFlags & 0x108001L) != 0L) {
            this.confirmButton.setEnabled(confirmButtonEnabled);
        }
        if ((dirtyFlags & 0x100041L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmButton, confirmButtonText);
        }
        if ((0x110001L & dirtyFlags) != 0L) {
            // A single flag both hides the confirm button and shows its progress bar.
            this.mBindingComponent.getAppBindingAdapters().setInvisible(this.confirmButton, confirming);
            this.confirmProgress.setVisibility(ViewVisibility.toVisibility(confirming));
        }
        if ((0x100005L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.selectButton, selectButtonText);
        }
        if ((dirtyFlags & 0x100009L) != 0L) {
            // The single isVisible() result drives three views.
            this.selectButton.setVisibility(ViewVisibility.toVisibility(showSeats));
            this.seatsPanel.setVisibility(ViewVisibility.toVisibility(showSeats));
            this.detailsPanel.setVisibility(ViewVisibility.toVisibility(showSeats));
        }
        if ((dirtyFlags & 0x100011L) != 0L) {
            TextViewBindingAdapter.setText(this.seatsText, seatsValue);
        }
        if ((dirtyFlags & 0x100021L) != 0L) {
            TextViewBindingAdapter.setText(this.seatLabel, seatLabelValue);
        }
        if (titleFlags != 0L) {
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((0x100101L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, summaryValue);
            this.summaryText.setVisibility(ViewVisibility.toVisibility(showSummary));
        }
        if ((dirtyFlags & 0x100201L) != 0L) {
            this.payButton.setVisibility(ViewVisibility.toVisibility(showPayButton));
        }
        // Runs the included binding's own pass after its setters above have marked it dirty.
        executeBindingsOn(this.errorRetry);
    }

    /**
     * If bookingInfo is null every click is ignored. Ids outside 1 to 4 return at default.
     */
    public final void onItemClick(int listenerId, View view) {
        switch (listenerId) {
            default:
                return;
            case 1: {
                BookingCallbacks info = this.bookingInfo;
                if (!(info != null)) return;
                info.onConfirm();
                return;
            }
            case 2: {
                BookingCallbacks info = this.bookingInfo;
                if (!(info != null)) return;
                info.onBookingSuccess();
                return;
            }
            case 3: {
                BookingCallbacks info = this.bookingInfo;
                if (!(info != null)) return;
                info.onBookingCancelled();
                return;
            }
            // Id 4 breaks out of the switch and reaches the onDismiss call below it.
            case 4:
        }
        BookingCallbacks info = this.bookingInfo;
        if (!(info != null)) return;
        info.onDismiss();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
