/*
 * Binds a row of three option views to a click listener and a BookingEditOptionsDto. Both setters
 * store their value, set a dirty bit (0x1 listener, 0x2 options, 0x4 all views) and schedule a
 * rebind. executeBindings then takes and clears the bits and writes only what changed. All three
 * options share one reusable wrapper that forwards clicks to the current listener, and the spot
 * option and the divider take their visibility from the DTO's spot-type flag.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.booking.wrappers.BookingEditOptionsDto;

public class BookingEditOptionsBinding extends BookingEditBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final View divider;
    // variables
    private BookingEditOptionsBinding.BookingClickWrapper mOnClickListenerWrapper;
    private long dirtyFlags = -1;

    public BookingEditOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the container, 2 is the divider, and 1, 3 and 4 are the option text
        // views passed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private BookingEditOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
        );
        // Clears the tags that mapBindings read to locate each view.
        this.firstOptionView.setTag(null);
        this.lastOptionView.setTag(null);
        this.spotOptionView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the all-views bit 0x4, so the first pass binds the listener
        // and the visibility together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigned rather than OR-ed, because the all-views bit on its own already satisfies
            // both masks used in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.onClickListener = OnClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setOptions(@Nullable BookingEditOptionsDto Options) {
        this.options = Options;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
    	long dirtyFlags = 0;
    	synchronized(this) {
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
        final android.view.View.OnClickListener OnClickListener = this.onClickListener;
        final com.cyvator.core.booking.wrappers.BookingEditOptionsDto Options = this.options;

        int spotOptionVisibility = 0;

        int dividerAndroid_visibility = 0;

        BookingEditOptionsBinding.BookingClickWrapper onClickListenerWrapper = null;

        boolean spotType = false;

        // The wrapper is created once and reused, so binding a new listener updates the forwarder
        // in place. When the listener is null this block is skipped, the local stays null, and the
        // options get a null listener below.
        if ((dirtyFlags & 0x5L) != 0 && OnClickListener != null) {
            if (mOnClickListenerWrapper == null) {
                mOnClickListenerWrapper = new BookingEditOptionsBinding.BookingClickWrapper();

            }
            onClickListenerWrapper = mOnClickListenerWrapper.setValue(OnClickListener);
        }
        // The spot option and its divider are only shown for spot bookings.
        if ((dirtyFlags & 0x6L) != 0) {
            if (Options != null) {
                // With no options bound, spotType stays false.
                spotType = Options.isSpotType();
            }
	        // Both views take the same value. A pass with only bit 0x1 set skips this block and
	        // leaves their visibility as it was.
	        spotOptionVisibility = ViewVisibility.toVisibility(spotType);
	        dividerAndroid_visibility = ViewVisibility.toVisibility(spotType);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three option views get the same wrapper, so one listener receives clicks from
            // every option, with the clicked view as its argument.
            this.firstOptionView.setOnClickListener(onClickListenerWrapper);
            this.lastOptionView.setOnClickListener(onClickListenerWrapper);
            this.spotOptionView.setOnClickListener(onClickListenerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.spotOptionView.setVisibility(spotOptionVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.divider.setVisibility(dividerAndroid_visibility);
        }
    }

    /**
     * No observable fields were registered with super, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int LocalFieldIndex, Object Object, int FieldIndex) {
    	return false;
    }

    // Forwards clicks to the bound listener; setValue returns null when there is none.
    public static class BookingClickWrapper implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;
        /**
         * Returns this only when a listener is given, so the result can go straight to
         * setOnClickListener and be null otherwise.
         */
        public BookingEditOptionsBinding.BookingClickWrapper setValue(android.view.View.OnClickListener v) {
            this.value = v;
            return (v == null)? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Calls the listener stored by the most recent non-null setValue.
            value.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
