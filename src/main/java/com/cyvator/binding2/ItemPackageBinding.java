/*
 * Binds a purchasable package row from four setter-fed values. Name and price go to their text
 * views, unavailable sets the flag's visibility and buyEnabled sets the button's enabled state.
 * Each setter stores its value, sets its own dirty bit (0x1, 0x2, 0x4, 0x8 in declaration order)
 * and requests a rebind. executeBindings then updates only the views whose bit, or the all bit
 * 0x10, is set.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

/**
 * Package row: name, price and buy button; unavailable shows the flag and buyEnabled enables the button.
 */
public class ItemPackageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.price, 2);
        sViewsWithIds.put(R.id.flag, 3);
        sViewsWithIds.put(R.id.purchase_button, 4);
    }

    public final TextView nameView;
    public final TextView priceView;
    public final TextView flag;
    public final Button purchaseButton;
    protected String name;
    protected String price;
    protected boolean unavailable;
    protected boolean buyEnabled;
    // one bit a variable, in the order they are declared; 0x10 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemPackageBinding(DataBindingComponent bindingComponent, View root) {
        // Sized 5 so that indices 1 to 4 from sViewsWithIds fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemPackageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.nameView = (TextView) bindings[1];
        this.priceView = (TextView) bindings[2];
        this.flag = (TextView) bindings[3];
        this.purchaseButton = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the all bit. Every mask in executeBindings includes it, so a full rebind
            // updates all four views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction (the field starts at -1, then 0x10) until the first pass has run.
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

    public void setUnavailable(boolean unavailable) {
        this.unavailable = unavailable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public boolean getUnavailable() {
        return unavailable;
    }

    public void setBuyEnabled(boolean buyEnabled) {
        this.buyEnabled = buyEnabled;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public boolean getBuyEnabled() {
        return buyEnabled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear in one locked step; a setter that runs during this pass sets a fresh
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // For example, setPrice then setBuyEnabled leave flags 0x2 | 0x8 = 0xa. Since 0xa & 0x11
        // is 0, the name is left alone, while the 0x12 and 0x18 masks both match.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(nameView, name);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(priceView, price);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The flag follows unavailable alone; nothing here links it to the purchase button,
            // whose state comes only from buyEnabled.
            flag.setVisibility(ViewVisibility.toVisibility(unavailable));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A disabled button stays visible; only its clicks are blocked.
            purchaseButton.setEnabled(buyEnabled);
        }
    }
}
