/*
 * Four variables fill a warning dialog: title, description and confirm text become texts, and the
 * listener backs the confirm button. The icon view is looked up by id, but no binding writes to
 * it. Setters store the value, set one bit and request a rebind. executeBindings clears the bits
 * under the lock and runs each block whose mask meets a set bit or 0x10.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.core.WarningDialogListener;
import com.cyvator.cyclebar.R;

/**
 * Warning dialog: an icon, title, description and a confirm button that calls the listener.
 */
public class DialogWarningBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 4 of the array mapBindings fills. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.confirm_button, 4);
    }

    public final ImageView wifi;
    public final TextView titleView;
    public final TextView descriptionView;
    public final Button confirmButton;
    protected String title;
    protected String description;
    protected String confirmText;
    protected WarningDialogListener listener;
    // one bit a variable, in the order they are declared; 0x10 rebinds everything
    private long mDirtyFlags = -1L;

    public DialogWarningBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and four ids. A view at a higher slot would need this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogWarningBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, and onFieldChange returns false.
        super(bindingComponent, root, 0);
        this.wifi = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.descriptionView = (TextView) bindings[3];
        this.confirmButton = (Button) bindings[4];
        setRootTag(root);
        // Marks everything dirty, so the first pass writes all three texts and the click listener,
        // using null for any variable not yet set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because 0x10 is part of every mask, so all four blocks
            // run on the next pass.
            mDirtyFlags = 0x10L;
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

    /**
     * Each setter owns one bit: title 0x1, description 0x2, confirmText 0x4 and listener 0x8. Each
     * mask in executeBindings is that bit plus 0x10.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getDescription() {
        return description;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getConfirmText() {
        return confirmText;
    }

    /**
     * Passing null leaves the confirm button with no click listener after the next pass.
     */
    public void setListener(WarningDialogListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public WarningDialogListener getListener() {
        return listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the setters' lock means a value set during the pass schedules
        // another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, setTitle then setDescription before a pass gives 0x3. The title and
        // description blocks run, while the confirm button's text and listener stay as they were.
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(descriptionView, description);
        }
        // The confirm button takes its text and its listener from separate bits, so changing one
        // leaves the other in place.
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(confirmButton, confirmText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The lambda reads the listener field on each click, so it calls whichever listener is
            // stored at that moment.
            confirmButton.setOnClickListener(listener == null ? null : view -> listener.onConfirm());
        }
    }
}
