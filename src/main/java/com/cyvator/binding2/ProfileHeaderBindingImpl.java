/*
 * Binds the profile header and its two included child headers. It chooses which child is shown
 * from the account state and passes variables down into them. Besides the typed setters, it
 * observes three local fields: slot 0 is the part header binding, slot 1 the guest header binding
 * and slot 2 the account state. Change events from these come back through onFieldChange and set
 * dirty bits. executeBindings applies this binding's own views first, then runs the pending passes
 * of both children; invalidateAll and hasPendingBindings likewise cover the children. A click on
 * the action image goes through a position listener to onItemClick.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;

public class ProfileHeaderBindingImpl extends ProfileHeaderBinding  implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots in all. The part and guest header layouts are included under the
        // view in slot 1, and their bindings land in slots 4 and 5. The header image is reached by
        // id, in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"part_performance_header", "guest_part_performance_header"}
            , new int[] {4, 5}
            , new int[] {R.layout.part_performance_header,
                R.layout.guest_part_performance_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_image, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout contentFrame;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    // pending rebind bits; all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ProfileHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 reserves the three observation slots that onFieldChange
        // dispatches on.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[0]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.cyvator.binding2.AccountBinding) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.cyvator.binding2.AccountHeaderBinding) bindings[4]
            );
        this.appBar.setTag(null);
        this.collapsingToolbar.setTag(null);
        // Registering each child as a contained binding routes the child's rebind requests through
        // this binding.
        setContainedBinding(this.guestHeader);
        this.actionImage.setTag(null);
        setContainedBinding(this.partHeader);
        this.contentFrame = (android.widget.FrameLayout) bindings[3];
        this.contentFrame.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-pass bit is 0x20, and every mask tested in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so a full pass here also refreshes the included
        // layouts.
        partHeader.invalidateAll();
        guestHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, since this binding runs the children's passes from
        // its own.
        if (partHeader.hasPendingBindings()) {
            return true;
        }
        if (guestHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setAccount(@Nullable com.cyvator.account.WeightPickerCallbacks account) {
        this.account = account;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setAccountState(@Nullable com.cyvator.account.summary.PerformanceStatViewModel accountState) {
        // Registering in slot 2 before storing the field moves observation to the new state
        // object. Its later property changes then reach onChangeAccountState.
        updateRegistration(2, accountState);
        this.accountState = accountState;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to one handler. Returning true tells the caller that a dirty bit was set
        // and a rebind is wanted; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePartHeader((com.cyvator.binding2.AccountHeaderBinding) object, fieldId);
            case 1 :
                return onChangeGuestHeader((com.cyvator.binding2.AccountBinding) object, fieldId);
            case 2 :
                return onChangeAccountState((com.cyvator.account.summary.PerformanceStatViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object notification, and it marks bit 0x1. Any other id from the
     * child is ignored.
     */
    private boolean onChangePartHeader(com.cyvator.binding2.AccountHeaderBinding PartHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuestHeader(com.cyvator.binding2.AccountBinding GuestHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountState(com.cyvator.account.summary.PerformanceStatViewModel AccountState, int fieldId) {
        // A whole-object change marks 0x4, the same bit as setAccountState, so the header
        // visibilities and showDetails are recomputed. Property id 226 marks 0x10, which only hits
        // the mask 0x34, so it refreshes showDetails and the content frame but not the headers.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 226) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvator.account.WeightPickerCallbacks account = this.account;
        int guestHeaderVisibility = 0;
        com.cyvator.account.summary.PerformanceStatViewModel accountState = this.accountState;
        int partHeaderVisibility = 0;
        boolean showDetails = false;
        boolean highlighted = false;

        // Mask 0x34 combines 0x4, 0x10 and 0x20. A null state leaves showDetails false.
        if ((dirtyFlags & 0x34L) != 0) {
                if (accountState != null) {
                    showDetails = accountState.getShowDetails();
                }
            // highlighted is read only for a new or wholly changed state, or on a full pass. With
            // 0x10 alone, the header visibilities are neither recomputed nor applied.
            if ((dirtyFlags & 0x24L) != 0) {
                    if (accountState != null) {
                        highlighted = accountState.getHighlighted();
                    }
                if((dirtyFlags & 0x24L) != 0) {
                    // Example: highlighted true gives guestHeaderVisibility 0 and
                    // partHeaderVisibility 8, which is View.VISIBLE for the guest header and
                    // View.GONE for the part header. False swaps them, and a null state counts as
                    // false.
                    if(highlighted) {
                            dirtyFlags |= 0x80L;
                        guestHeaderVisibility = 0;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                        guestHeaderVisibility = 8;
                    }
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(!highlighted) {
                            dirtyFlags |= 0x200L;
                        partHeaderVisibility = 0;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                        partHeaderVisibility = 8;
                    }
                }
            }
        }
            // the guest header is shown only for highlighted state, the part header otherwise
            if((dirtyFlags & 0x24L) != 0) {
                this.guestHeader.getRoot().setVisibility(guestHeaderVisibility);
                // The part header receives the account state object itself, while the guest header
                // receives the account callbacks under mask 0x28.
                this.partHeader.setAccount(accountState);
                this.partHeader.getRoot().setVisibility(partHeaderVisibility);
            }
            if((dirtyFlags & 0x28L) != 0) {
                this.guestHeader.setAccount(account);
            }
        if ((dirtyFlags & 0x20L) != 0) {
            // The click listener never changes, so it is attached on the full pass only.
            this.actionImage.setOnClickListener(clickCallback);
        }
        if((dirtyFlags & 0x34L) != 0) {
            this.contentFrame.setVisibility(com.cyvator.binding.ViewVisibility.toVisibility(showDetails));
        }
        // The children run after this binding has handed them new values, so those values are
        // applied within the same pass.
        executeBindingsOn(partHeader);
        executeBindingsOn(guestHeader);
    }

    @Override
    public final void onItemClick(int position, View view) {
        com.cyvator.account.WeightPickerCallbacks account = this.account;
        if (account != null) {
            account.onPositiveClicked();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
