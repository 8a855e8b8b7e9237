/*
 * Binds a card with an icon, title, subtitle and action button to six values kept in fields
 * inherited from BaseActionCardBinding. Each typed setter stores its value, sets its own bit in
 * dirtyFlags and schedules a rebind. executeBindings later takes and clears the bits under the
 * object's lock and updates only the views whose bit, or the all-views bit 0x40, is set. The
 * constructor marks everything dirty, so the first pass writes every view, and the root layout's
 * visibility follows the selected flag.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;

public class BookingActionBinding extends BaseActionCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // variables
    private long dirtyFlags = -1;

    public BookingActionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the inflated tree, with no ids or included
        // layouts mapped. Slot 0 is the root layout, and slots 1 to 4 hold the four views handed
        // to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private BookingActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (Button) bindings[4]
            , (TextView) bindings[2]
        );
        // executeBindings loads the icon through the image adapters on mBindingComponent, so this
        // checks up front that a component was supplied instead of failing at the first bind.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        // Clears the binding tags that mapBindings read to find each view.
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the initial -1 with only the all-views bit and schedules the first pass, so
        // every branch of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, which drops any per-variable bits. Every mask in
            // executeBindings includes 0x40, so all views are rewritten anyway.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-views bit left by the constructor, means a pass is
            // still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit layout shared by the six setters: 0x1 selected, 0x2 iconRes, 0x4 clickHandler, 0x8
     * buttonText, 0x10 subtitle, 0x20 title. The field is written before its bit is set, so the
     * pass that clears the bit reads the new value.
     */
    @Override
    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(213);
        super.requestRebind();
    }
    @Override
    public void setIconRes(Integer iconRes) {
        this.iconRes = iconRes;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Override
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }
    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(318);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
    	// Copies and clears the flags under the same lock the setters use. A setter that runs
    	// during this pass therefore leaves its bit for the next pass instead of having it wiped.
    	long dirtyFlags = 0;
    	synchronized(this) {
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
        // Each value is read once into a local, so every use within this pass sees the same value
        // even if a setter runs meanwhile.
        final boolean Selected = this.selected;
        final Integer iconRes = this.iconRes;
        final View.OnClickListener clickHandler = this.clickHandler;
        final String buttonText = this.buttonText;
        final String subtitle = this.subtitle;
        final String title = this.title;

        // A null iconRes unboxes to 0 through safeUnbox, and nothing is computed when neither 0x2
        // nor 0x40 is set. Example: after only setTitle the flags are 0x20, and 0x20 & 0x42 is 0,
        // so the icon is left alone.
        int imageViewAndroid_src_iconRes_a0 = ((dirtyFlags & 0x42L) != 0) ? ViewDataBinding.safeUnbox(iconRes) : 0;

        if ((dirtyFlags & 0x42L) != 0) {
	        mBindingComponent.getImageBindingAdapters().setImageResources(this.iconView, imageViewAndroid_src_iconRes_a0, true, 0, false);
        }
        // 0x41 joins the selected bit with the all-views bit. The root layout's visibility comes
        // from ViewVisibility.toVisibility of the selected flag.
        if ((dirtyFlags & 0x41L) != 0) {
            this.rootLayout.setVisibility(ViewVisibility.toVisibility(Selected));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, buttonText);
        }
        // The handler is passed straight through, so a null from setClickHandler removes the
        // button's listener on the next pass.
        if ((dirtyFlags & 0x44L) != 0) {
            this.actionButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * Zero observable fields were registered with super, so no field change can arrive here; false
     * means there is nothing to rebind.
     */
    @Override
    protected boolean onFieldChange(int LocalFieldIndex, Object Object, int FieldIndex) {
    	return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
