/*
 * Shows the selected spot name in a formatted sentence. setSpotName stores the name and marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings formats R.string.class_selected_spot with the
 * name and sets the result on spotText. The label and the view-room button are located by id and
 * are not bound here.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.cyclebar.R;

public class SpotBinding extends SpotBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 and 3 are filled by id because those views carry no bound expression; they are also
     * the only mapped views whose tags the constructor leaves alone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.label_text_view, 2);
        sViewsWithIds.put(R.id.view_room_button, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1;

    public SpotBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SpotBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 1 holds the spot text and slot 0 the root ConstraintLayout.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (Button) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.spotText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    public void setSpotName(@Nullable String SpotName) {
        this.spotName = SpotName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(273);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String spotName = this.spotName;

        java.lang.String spotTextAndroidStringClassSelectedSpotSpotName = null;

        // The string is built only when bit 0x1 or the full-refresh bit 0x2 is set; the name is
        // passed as the format argument even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            spotTextAndroidStringClassSelectedSpotSpotName = spotText.getResources().getString(R.string.class_selected_spot, spotName);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.spotText, spotTextAndroidStringClassSelectedSpotSpotName);
        }
    }
    /**
     * Always returns false: nothing observable is tracked, since super received a field count of
     * 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
