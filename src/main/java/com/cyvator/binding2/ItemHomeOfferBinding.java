/*
 * Fills an offer card with name, price and tagline strings. Each setter marks its own bit (name
 * 0x1, price 0x2, tagline 0x4), and invalidateAll marks 0x8. executeBindings tests each bit
 * together with 0x8, so changing one string rewrites only its own text view. The card root is
 * exposed as a field, and nothing here attaches a click to it.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Offer card on home: name, price line and tagline; the item puts the click on the card.
 */
public class ItemHomeOfferBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.tagline, 3);
    }

    public final MaterialCardView card;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView taglineView;
    protected String name;
    protected String price;
    protected String tagline;
    // one bit a variable, in the order they are declared; 0x8 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeOfferBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 is the root card, followed by the three text ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemHomeOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is cast to MaterialCardView, so a layout whose root is any other view type
        // fails with a ClassCastException in this constructor.
        this.card = (MaterialCardView) bindings[0];
        this.nameView = (TextView) bindings[1];
        this.priceView = (TextView) bindings[2];
        this.taglineView = (TextView) bindings[3];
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

    public void setName(String name) {
        this.name = name;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getName() {
        return name;
    }

    public void setPrice(String price) {
        this.price = price;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getPrice() {
        return price;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getTagline() {
        return tagline;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setPrice alone leaves the flags at 0x2, so only the 0xa branch runs and the
        // name and tagline views keep their text.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(nameView, name);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(priceView, price);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(taglineView, tagline);
            // Visibility depends only on null: a null tagline passes false to the visibility
            // helper and any other value passes true.
            taglineView.setVisibility(ViewVisibility.toVisibility(tagline != null));
        }
    }
}
