/*
 * Binds a bar with a divider and one action button. Three setters store the text, the divider
 * visibility and the click listener, and each marks its own dirty bit. executeBindings then
 * updates only the matching views. Bit 0x8, set by invalidateAll, belongs to every mask, so a full
 * refresh updates all three.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.ViewVisibility;

public class ButtonBarBinding extends ButtonBarBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id only, so all three slots come from the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final Button actionButton;

    private long dirtyFlags = -1;

    public ButtonBarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root LinearLayout, 1 is the divider and 2 is the action
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ButtonBarBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.actionButton = (Button) bindings[2];
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits and matches all three masks: 0xc, 0x9 and 0xa.
                dirtyFlags = 0x8L;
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(224);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Override
    public void setDividerVisible(boolean DividerVisible) {
        this.dividerVisible = DividerVisible;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter racing this pass
        // re-marks its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;
        boolean dividerVisible = this.dividerVisible;

        // Example: setDividerVisible(false) sets bit 0x4. Since 0x4 & 0xc != 0, the divider is
        // updated; 0x4 & 0x9 and 0x4 & 0xa are both 0, so the button is left alone.
        if ((dirtyFlags & 0xcL) != 0) {
            int dividerVisibleViewVisibilityToVisibility = ViewVisibility.toVisibility(dividerVisible);
            this.divider.setVisibility(dividerVisibleViewVisibilityToVisibility);
        }
        // The listener goes onto the button as it is, with no wrapper, so a null value removes the
        // current one.
        if ((dirtyFlags & 0x9L) != 0) {
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.actionButton, text);
        }
    }
    /**
     * Always returns false: no observable fields are tracked, since super received a field count
     * of 0.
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
