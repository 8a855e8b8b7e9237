/*
 * Binds a PerformanceStatViewModel to a header layout. setAccount stores the model and observes
 * it, property notifications from the model set dirty bits, and executeBindings later applies only
 * the parts those bits cover. The stat value fills the name view and decides the visibility of the
 * subtitle and divider, while the stat comment fills the subtitle. mDirtyFlags is shared by the
 * setter, the change callbacks and executeBindings, and is only read or changed under the object's
 * lock.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.account.summary.PerformanceStatViewModel;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.widget.NoPaddingTextView;

public class AccountInfoBinding extends com.cyvator.binding2.AccountHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final ConstraintLayout root;

    /**
     * Bits: 0x1 means the model was replaced or all its properties changed, 0x2 is property id
     * 296, 0x4 is property id 297 and 0x8 is full invalidation. The field starts non-zero, so a
     * binding that has not been bound yet reports pending work.
     */
    private long mDirtyFlags = -1L;

    public AccountInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (NoPaddingTextView) bindings[1], (TextView) bindings[2],
                (View) bindings[3]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8;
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
    public void setAccount(PerformanceStatViewModel account) {
        // Observes the new model as field 0, so its notifications reach onFieldChange with
        // localFieldId 0; any previously observed model on that slot stops being observed.
        updateRegistration(0, account);
        this.account = account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAccount((PerformanceStatViewModel) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id from the model to a dirty bit and returns true so a rebind is scheduled;
     * an unknown id returns false and changes nothing.
     */
    private boolean onChangeAccount(PerformanceStatViewModel account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 297) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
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
        String accountStatValue = null;
        boolean hasStatValue = false;
        String accountStatComment = null;
        PerformanceStatViewModel account = this.account;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xb is 0x1|0x2|0x8, so the value is re-read when the model is replaced, property
                // 296 changes or everything is invalidated. Example: a change to 297 alone sets
                // only 0x4, so the name view is left as it is.
                if (((dirtyFlags & 0xbL) != 0)) {

                        if (account != null) {
                            accountStatValue = account.getStatValue();
                        }

                        // Also false when account is null, because the value then stays null.
                        hasStatValue = (accountStatValue) != (null);
                }
            if (((dirtyFlags & 0xdL) != 0) && (account != null)) {
                accountStatComment = account.getStatComment();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.nameView, accountStatValue);
            this.subtitleView.setVisibility(ViewVisibility.toVisibility(hasStatValue));
            this.divider.setVisibility(ViewVisibility.toVisibility(hasStatValue));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, accountStatComment);

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
