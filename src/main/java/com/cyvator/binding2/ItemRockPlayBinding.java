/*
 * Binds a home card that has a title view and a promo text view. Three variables each own a dirty
 * bit in declaration order: listener 0x1, showPromoText 0x2 and title 0x4. 0x8 is the
 * rebind-everything bit that invalidateAll sets. executeBindings sets the promo view's visibility
 * from showPromoText through ViewVisibility.toVisibility and writes the title, each only when its
 * own bit or 0x8 is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;

/**
 * Home "rock your ride" card: a styled title and a promo text shown when showPromoText is set.
 */
public class ItemRockPlayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.promo_text, 2);
    }

    public final TextView titleView;
    public final TextView promoTextView;
    protected HomeListener listener;
    protected boolean showPromoText;
    /**
     * Typed as CharSequence rather than String, so spanned text can be passed to the view as it
     * is.
     */
    protected CharSequence title;
    // one bit a variable, in the order they are declared; 0x8 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemRockPlayBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemRockPlayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.promoTextView = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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

    public void setListener(HomeListener listener) {
        this.listener = listener;
        synchronized (this) {
            // Bit 0x1 is the listener's, as the first declared variable.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public HomeListener getListener() {
        return listener;
    }

    public void setShowPromoText(boolean showPromoText) {
        this.showPromoText = showPromoText;
        synchronized (this) {
            // A false value is stored and flagged like any other value, so the change is applied
            // on the next pass.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean getShowPromoText() {
        return showPromoText;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public CharSequence getTitle() {
        return title;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xa is showPromoText's 0x2 plus 0x8. After setShowPromoText(true) the flags hold 0x2,
        // and 0x2 & 0xa is nonzero, so the visibility is recomputed.
        if ((dirtyFlags & 0xaL) != 0) {
            promoTextView.setVisibility(ViewVisibility.toVisibility(showPromoText));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is title's 0x4 plus 0x8, so a title change alone leaves the promo view's
            // visibility untouched.
            TextViewBindingAdapter.setText(titleView, title);
        }
    }
}
