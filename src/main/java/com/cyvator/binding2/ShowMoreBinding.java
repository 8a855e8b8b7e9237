/*
 * Binds a single text view that switches between two labels and forwards clicks. setExpanded marks
 * bit 0x1, setClickListener marks bit 0x2, and 0x4 stands for all views. executeBindings clears
 * the bits under the lock and picks the label from string resources according to the expanded
 * flag. It also attaches a reused wrapper that forwards clicks to the current listener.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.cyclebar.R;

public class ShowMoreBinding extends ShowMoreBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final TextView showMoreText;
    // variables
    private ShowMoreBinding.ShowMoreClickWrapper mClickListenerWrapper;
    private long dirtyFlags = -1;

    public ShowMoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot: the root text view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    private ShowMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.showMoreText = (TextView) bindings[0];
        this.showMoreText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 satisfies both masks 0x5 and 0x6, so the first pass sets both the label and the
            // listener.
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
    public void setExpanded(boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
    	long dirtyFlags = 0;
    	synchronized(this) {
    		dirtyFlags = this.dirtyFlags;
    		this.dirtyFlags = 0;
    	}
        final boolean Expanded = this.mExpanded;
        final View.OnClickListener clickListener = this.mClickListener;

        String showMoreTextAndroid_text = null;

        ShowMoreBinding.ShowMoreClickWrapper clickListenerWrapper = null;

        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= Expanded ? 0x10L : 0x8L;
            }
            // The label is looked up from the view's resources on each pass that covers bit 0x1 or
            // 0x4, so it follows the strings of the current configuration.
            showMoreTextAndroid_text = (Expanded) ? this.showMoreText.getResources().getString(R.string.show_more) : this.showMoreText.getResources().getString(R.string.show_less);
        }

        // The wrapper is created once and reused. When the listener is null this block is skipped
        // and the local stays null.
        if ((dirtyFlags & 0x6L) != 0 && clickListener != null) {
            if (mClickListenerWrapper == null) {
                mClickListenerWrapper = new ShowMoreBinding.ShowMoreClickWrapper();

            }
            clickListenerWrapper = mClickListenerWrapper.setValue(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Runs whenever bit 0x2 or 0x4 is set, even with a null listener, so clearing the
            // listener removes click handling from the view.
            this.showMoreText.setOnClickListener(clickListenerWrapper);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.showMoreText, showMoreTextAndroid_text);
        }
    }

    /**
     * No observable fields were registered with super, so field changes never reach this binding.
     */
    @Override
    protected boolean onFieldChange(int LocalFieldIndex, Object Object, int FieldIndex) {
    	return false;
    }

    // Forwards clicks to the bound listener; setValue returns null when there is none.
    public static class ShowMoreClickWrapper implements View.OnClickListener {
        private View.OnClickListener value;
        public ShowMoreClickWrapper setValue(View.OnClickListener v) {
            this.value = v;
            // Returns this only for a non-null listener, so the caller can attach the result
            // directly and get null otherwise.
            return (v == null)? null : this;
        }
        @Override
        public void onClick(View view) {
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
