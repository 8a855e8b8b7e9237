/*
 * Binds a title string and a DismissListener to a toolbar. The title goes to the title TextView,
 * and a click on the back button calls the listener's onDismiss. Nothing is observed, so only the
 * two setters and invalidateAll mark work. executeBindings attaches the click listener only on
 * passes that include the invalidateAll bit.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.core.DismissListener;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class ToolbarBindingImpl extends AppBarBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // R.id.toolbar_content is found by id into slot 3 of the 4-entry array and passed to the
        // superclass; unlike the tagged views, its tag is not cleared.
        sViewsWithIds.put(R.id.toolbar_content, 3);
    }
    // views
    @NonNull
    private final TextView titleText;
    // listeners
    @NonNull
    private final View.OnClickListener clickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it.
     */
    private long mDirtyFlags = -1L;

    public ToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (Toolbar) bindings[0]
                , (LinearLayout) bindings[3]
        );
        this.backButton.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate bit: mask 0x4 attaches the click listener and mask 0x6 rebinds
            // the title, so the first pass does both.
            mDirtyFlags = 0x4L;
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
    public void setData(@Nullable DismissListener variableValue) {
        this.data = variableValue;
        synchronized (this) {
            // Bit 0x1 is in no mask in executeBindings, so a new listener changes no view;
            // onItemClick reads data when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String variableValue) {
        this.title = variableValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DismissListener android_databinding_dismissListener = data;
        java.lang.String title = this.title;
        // Example: setTitle with any string sets 0x2, which matches 0x6 but not 0x4, so only the
        // text is rewritten and the attached listener stays.
        long titleFlags = 0x6L & dirtyFlags;
        if ((dirtyFlags & 0x4L) != 0) {
            backButton.setOnClickListener(clickListener);
        }
        if (titleFlags != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        DismissListener android_databinding_dismissListener = data;
        // With no listener set, the click is ignored.
        boolean android_databinding_dismissListenerJavaLangObjectNull = android_databinding_dismissListener != null;
        if (android_databinding_dismissListenerJavaLangObjectNull) {
            android_databinding_dismissListener.onDismiss();
        }
    }

    @Override
    protected boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
