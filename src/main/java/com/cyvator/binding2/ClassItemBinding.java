/*
 * Binds one BookingViewModel slot and a selected flag onto a class list row: title, date,
 * capacity, spots remaining, waitlist count, status message, promo note, location and a book
 * button. The slot is observed, so besides setSlot and setSelected, each property change it
 * reports arrives through onFieldChange, which maps the property id to one or more bits in
 * mDirtyFlags. executeBindings snapshots and clears those bits and recomputes only the values
 * whose masks match. It then applies them to the views, with visibility going through
 * ViewVisibility.toVisibility and custom setters through the component's app binding adapters. Bit
 * 0x1 marks a new slot, 0x2 the selection and 0x1000000 a full refresh.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.booking.statusmaps.BookingViewModel;
import com.cyvator.cyclebar.R;
import com.cyvator.validation.ValidationMessage;

public class ClassItemBinding extends com.cyvator.binding2.BookingItemBaseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views take no binding expressions and are located by id into slots 13 and 14
        // of the binding array; the constructor hands them to the base alongside the tagged views
        // in slots 0 to 12.
        sViewsWithIds.put(R.id.empty_space, 13);
        sViewsWithIds.put(R.id.count_container, 14);
    }
    /**
     * Bit layout: 0x1 means the slot was replaced or changed as a whole, 0x2 the selection, 0x8
     * through 0x400000 the observed slot properties, and 0x1000000 a full refresh. It starts as
     * all ones, so the binding reports pending work from construction.
     */
    private long mDirtyFlags = -1L;

    public ClassItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15-slot array covers the 13 tagged views in slots 0 to 12 plus the two views located
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ClassItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 means only the slot is observed, at local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Construction fails when no component carrying the app's BindingAdapters is supplied,
        // since executeBindings calls getAppBindingAdapters on mBindingComponent for the button
        // style, the time drawable and the status text.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.bookButton.setTag(null);
        this.DebugPercentView.setTag(null);
        this.rootLayout.setTag(null);
        this.dividerView.setTag(null);
        this.titleView.setTag(null);
        this.timeView.setTag(null);
        this.capacityView.setTag(null);
        this.iconView.setTag(null);
        this.durationView.setTag(null);
        this.locationView.setTag(null);
        this.statusView.setTag(null);
        this.noteView.setTag(null);
        this.extraView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh sets only 0x1000000, which every mask in executeBindings
                // includes, so each value is recomputed and each view written.
                mDirtyFlags = 0x1000000l;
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
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            // The selection only affects the icon drawable on timeView, which is guarded by mask
            // 0x1000002.
            mDirtyFlags |= 0x2l;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    @Override
    public void setSlot(@Nullable BookingViewModel Slot) {
        // Moves the property observer from the previous slot to this one, so later changes on the
        // slot reach onFieldChange with local field id 0; passing null stops observing.
        updateRegistration(0, Slot);
        this.slot = Slot;
        synchronized(this) {
            // Bit 0x1 appears in every slot-derived mask, so replacing the slot recomputes all
            // slot values but not the selection drawable.
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, the slot registered in setSlot; returning true tells
                // the base class that a rebind is needed.
                return onChangeItem((BookingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(BookingViewModel Item, int fieldId) {
        // fieldId 0 signals that the whole object changed and is treated like setSlot. Each other
        // recognised id sets the bits of just the views that read that property; for example, 141
        // sets 0x80, so only the capacity visibility block (mask 0x1000081) reruns.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1l;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x8l;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    // Two bits: 0x10 for the title text and 0x20 for its visibility, so this
                    // property refreshes both.
                    mDirtyFlags |= 0x30l;
            }
            return true;
        }
        else if (fieldId == 281) {
            synchronized(this) {
                    mDirtyFlags |= 0x20l;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x40l;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x80l;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x100l;
            }
            return true;
        }
        else if (fieldId == 310) {
            synchronized(this) {
                    mDirtyFlags |= 0x200l;
            }
            return true;
        }
        else if (fieldId == 311) {
            synchronized(this) {
                    mDirtyFlags |= 0x400l;
            }
            return true;
        }
        else if (fieldId == 305) {
            synchronized(this) {
                    // One property feeds seven bindings: 0x800 is the status, 0x1000 the enabled
                    // state, 0x2000 the button text, 0x8000 the button style, 0x80000 the
                    // spots-remaining visibility, 0x200000 the waitlist visibility and 0x400000
                    // the DebugPercentView visibility.
                    mDirtyFlags |= 0x68b800l;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x800l;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000l;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000l;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000l;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000l;
            }
            return true;
        }
        else if (fieldId == 285) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000l;
            }
            return true;
        }
        else if (fieldId == 139) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000l;
            }
            return true;
        }
        else if (fieldId == 295) {
            synchronized(this) {
                    // 0xc0000 covers both the spots-remaining text (0x40000) and its visibility
                    // (0x80000).
                    mDirtyFlags |= 0xc0000l;
            }
            return true;
        }
        else if (fieldId == 288) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000l;
            }
            return true;
        }
        else if (fieldId == 349) {
            synchronized(this) {
                    // 0x300000 covers both the waitlist text (0x100000) and its visibility
                    // (0x200000).
                    mDirtyFlags |= 0x300000l;
            }
            return true;
        }
        else if (fieldId == 291) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000l;
            }
            return true;
        }
        else if (fieldId == 255) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000l;
            }
            return true;
        }
        // Unrecognised ids return false, so the base schedules no rebind for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so changes that land during this pass set fresh
            // bits and schedule another pass.
            mDirtyFlags = 0;
        }
        boolean Selected = this.selected;
        BookingViewModel item = this.slot;
        // Selected ? ic_unfavorite : null
        Drawable iconFavDrawable = null;
        // item.isBookingEnabled()
        boolean bookingEnabled = false;
        // item.isWaitlistCountVisible()
        boolean durationIsVisible = false;
        // item.isSpotsRemainingVisible()
        boolean categoryIsVisible = false;
        // item.isTitleVisible()
        boolean titleIsVisible = false;
        // spots_remaining plural of item.getSpotsRemaining()
        String spotsRemainingText = null;
        // item.getExtraText()
        String extraText = null;
        // item.getTime()
        String time = null;
        // item.getStatusMessage()
        ValidationMessage bookingStatus = null;
        // item.getStatusMessage() != null
        boolean bookingStatusIsVisible = false;
        // item.getCapacityText()
        String spotCount = null;
        // item.getTitle()
        String xpTitle = null;
        // item.getBookButtonStyle()
        int buttonStyle = 0;
        // !item.isDividerHidden()
        boolean dividerIsVisible = false;
        // item.isNoteVisible()
        boolean shouldShowNotes = false;
        // item.getBookButtonText()
        String bookingButtonText = null;
        // !item.isCapacityHidden()
        boolean capacityIsVisible = false;
        // item.isIconVisible()
        boolean iconIsVisible = false;
        // item.getNote()
        String note = null;
        // item.isPriceVisible()
        boolean priceIsVisible = false;
        // !item.isBookButtonHidden()
        boolean bookButtonIsVisible = false;
        // waitlist_count plural of item.getWaitlistCount()
        String waitlistText = null;

        // Selected true loads ic_unfavorite; false yields null, which removes the drawable when
        // timeView is next written.
        if ((dirtyFlags & 0x1000002l) != 0) {
            if ((dirtyFlags & 0x1000002l) != 0) {
                if (Selected) {
                        dirtyFlags |= 0x4000000l;
                }
                else {
                        dirtyFlags |= 0x2000000l;
                }
            }
            // read Selected ? ic_unfavorite : null
            iconFavDrawable = Selected ? AppCompatResources.getDrawable(this.timeView.getContext(), R.drawable.ic_unfavorite) : null;
        }

        // Mask 0x1fffff9 is the union of all slot-derived masks, so this block is skipped when
        // only the selection changed. Inside it, each value has its own mask made of its property
        // bit, the slot bit and the full-refresh bit.
        if ((dirtyFlags & 0x1fffff9l) != 0) {
            // With a null item the guarded reads are skipped, and the values keep their defaults
            // of false, null or 0.
            if ((dirtyFlags & 0x1200001l) != 0 && item != null) {
                durationIsVisible = item.shouldShowWaitlistCount();
            }
            if ((dirtyFlags & 0x1080001l) != 0 && item != null) {
                categoryIsVisible = item.shouldShowSpotsRemaining();
            }
            if ((dirtyFlags & 0x1000021l) != 0 && item != null) {
                titleIsVisible = item.isTitleVisible();
            }
            if ((dirtyFlags & 0x1040001l) != 0) {
                // spotsRemaining both selects the plural form and is formatted into it; for
                // example, 1 picks the quantity-one form showing 1, and a null item formats 0.
                int spotsRemaining = item != null ? item.getSpotsRemaining() : 0;
                // read locationView.getResources().getQuantityString(R.plurals.spots_remaining, spotsRemaining, spotsRemaining)
                spotsRemainingText = this.locationView.getResources().getQuantityString(R.plurals.spots_remaining, spotsRemaining, spotsRemaining);
            }
            if ((dirtyFlags & 0x1000101l) != 0 && item != null) {
                extraText = item.getLocationText();
            }
            if ((dirtyFlags & 0x1000009l) != 0 && item != null) {
                time = item.getDateText();
            }
            if ((dirtyFlags & 0x1000801l) != 0) {
                // A null item and a null status message both make bookingStatus null, which hides
                // statusView.
                bookingStatus = item != null ? item.getStatusMessage() : null;
                bookingStatusIsVisible = bookingStatus != null;
            }
            if ((dirtyFlags & 0x1000041l) != 0 && item != null) {
                spotCount = item.getCapacityText();
            }
            if ((dirtyFlags & 0x1001001l) != 0 && item != null) {
                bookingEnabled = item.isOpenForBooking();
            }
            if ((dirtyFlags & 0x1000011l) != 0 && item != null) {
                xpTitle = item.getTitle();
            }
            if ((dirtyFlags & 0x1008001l) != 0 && item != null) {
                buttonStyle = item.getButtonStyle();
            }
            if ((dirtyFlags & 0x1020001l) != 0) {
                // The negated reads default to visible when item is null; for example,
                // dividerIsVisible = !(false) = true, and the same holds for the capacity view and
                // the book button below.
                dividerIsVisible = !(item != null ? item.isSelected() : false);
            }
            if ((dirtyFlags & 0x1000401l) != 0 && item != null) {
                shouldShowNotes = item.hasPromo();
            }
            if ((dirtyFlags & 0x1002001l) != 0 && item != null) {
                bookingButtonText = item.getButtonText();
            }
            if ((dirtyFlags & 0x1800001l) != 0 && item != null) {
                // the result is not bound to any view
                item.getStatus();
            }
            if ((dirtyFlags & 0x1000081l) != 0) {
                capacityIsVisible = !(item != null ? item.isCapacityHidden() : false);
            }
            if ((dirtyFlags & 0x1010001l) != 0 && item != null) {
                iconIsVisible = item.isCheckedIn();
            }
            if ((dirtyFlags & 0x1000201l) != 0 && item != null) {
                note = item.getPromoText();
            }
            if ((dirtyFlags & 0x1400001l) != 0 && item != null) {
                priceIsVisible = item.isWaitlistedAndCanBook();
            }
            if ((dirtyFlags & 0x1004001l) != 0) {
                bookButtonIsVisible = !(item != null ? item.isLoading() : false);
            }
            if ((dirtyFlags & 0x1100001l) != 0) {
                int waitlistCount = item != null ? item.getWaitlistCount() : 0;
                // read durationView.getResources().getQuantityString(R.plurals.waitlist_count, waitlistCount, waitlistCount)
                waitlistText = this.durationView.getResources().getQuantityString(R.plurals.waitlist_count, waitlistCount, waitlistCount);
            }
        }

        // The same isOpenForBooking value enables both the book button and the icon view.
        if ((dirtyFlags & 0x1001001l) != 0) {
            this.bookButton.setEnabled(bookingEnabled);
            this.iconView.setEnabled(bookingEnabled);
        }
        if ((dirtyFlags & 0x1002001l) != 0) {
            TextViewBindingAdapter.setText(this.bookButton, bookingButtonText);
        }
        if ((dirtyFlags & 0x1004001l) != 0) {
            this.bookButton.setVisibility(ViewVisibility.toVisibility(bookButtonIsVisible));
        }
        if ((dirtyFlags & 0x1008001l) != 0) {
            this.mBindingComponent.getAppBindingAdapters().setButtonStyle(this.bookButton, buttonStyle);
        }
        if ((dirtyFlags & 0x1400001l) != 0) {
            this.DebugPercentView.setVisibility(ViewVisibility.toVisibility(priceIsVisible));
        }
        if ((dirtyFlags & 0x1020001l) != 0) {
            this.dividerView.setVisibility(ViewVisibility.toVisibility(dividerIsVisible));
        }
        if ((dirtyFlags & 0x1000011l) != 0) {
            TextViewBindingAdapter.setText(this.titleView, xpTitle);
        }
        if ((dirtyFlags & 0x1000021l) != 0) {
            this.titleView.setVisibility(ViewVisibility.toVisibility(titleIsVisible));
        }
        if ((dirtyFlags & 0x1000009l) != 0) {
            TextViewBindingAdapter.setText(this.timeView, time);
        }
        if ((dirtyFlags & 0x1000002l) != 0) {
            // The favourite drawable goes in the third of the four compound-drawable arguments,
            // with the others null, and is tinted with icon_tint_color.
            this.mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.timeView, (Drawable) null, (Drawable) null, iconFavDrawable, (Drawable) null, Integer.valueOf(R.color.icon_tint_color));
        }
        if ((dirtyFlags & 0x1000041l) != 0) {
            TextViewBindingAdapter.setText(this.capacityView, spotCount);
        }
        if ((dirtyFlags & 0x1000081l) != 0) {
            this.capacityView.setVisibility(ViewVisibility.toVisibility(capacityIsVisible));
        }
        if ((dirtyFlags & 0x1010001l) != 0) {
            this.iconView.setVisibility(ViewVisibility.toVisibility(iconIsVisible));
        }
        // durationView shows the waitlist count text and its visibility follows
        // shouldShowWaitlistCount; locationView likewise shows spots remaining and is visible per
        // shouldShowSpotsRemaining.
        if ((dirtyFlags & 0x1100001l) != 0) {
            TextViewBindingAdapter.setText(this.durationView, waitlistText);
        }
        if ((dirtyFlags & 0x1200001l) != 0) {
            this.durationView.setVisibility(ViewVisibility.toVisibility(durationIsVisible));
        }
        if ((dirtyFlags & 0x1040001l) != 0) {
            TextViewBindingAdapter.setText(this.locationView, spotsRemainingText);
        }
        if ((dirtyFlags & 0x1080001l) != 0) {
            this.locationView.setVisibility(ViewVisibility.toVisibility(categoryIsVisible));
        }
        if ((dirtyFlags & 0x1000801l) != 0) {
            // Text and visibility are written together from the same status message.
            this.mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.statusView, bookingStatus);
            this.statusView.setVisibility(ViewVisibility.toVisibility(bookingStatusIsVisible));
        }
        if ((dirtyFlags & 0x1000201l) != 0) {
            TextViewBindingAdapter.setText(this.noteView, note);
        }
        if ((dirtyFlags & 0x1000401l) != 0) {
            this.noteView.setVisibility(ViewVisibility.toVisibility(shouldShowNotes));
        }
        if ((dirtyFlags & 0x1000101l) != 0) {
            // extraView gets the location text and has no visibility binding here.
            TextViewBindingAdapter.setText(this.extraView, extraText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
