/*
 * Binds seven settable values onto the error panel's container, title, message and retry button
 * views. Each setter stores its value, sets its own bit in mDirtyFlags under the object lock and
 * asks for a rebind. executeBindings later copies and clears the flags in one locked step, then
 * updates only the views whose bit, or the full-rebind bit, is set. The constructor ends with
 * invalidateAll, so the first pass writes every bound value, including the defaults of values
 * never set. The icon is the exception: setIcon writes its view at once and keeps no value for
 * later passes.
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
 * Error panel with a retry button (layout error_retry_layout), included by screens and used as a list row.
 * A null title or message hides its text view.
 */
public class ErrorRetryBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 has no entry here and
     * the constructor casts it to the container.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_title, 1);
        sViewsWithIds.put(R.id.error_message, 2);
        sViewsWithIds.put(R.id.retry_button, 3);
        sViewsWithIds.put(R.id.error_icon, 4);
    }

    public final LinearLayout container;
    public final TextView titleView;
    public final TextView messageView;
    public final Button retryButton;
    public final android.widget.ImageView iconView;
    protected String title;
    protected String message;
    protected String buttonText;
    protected View.OnClickListener retryClickListener;
    protected boolean visible;
    protected Integer backgroundColor;
    protected boolean selected;
    // one bit a variable, in the order they are declared; 0x80 rebinds everything
    private long mDirtyFlags = -1L;

    public ErrorRetryBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a five-slot array, one slot per view field, which the private
        // constructor casts to each view's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorRetryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.container = (LinearLayout) bindings[0];
        this.titleView = (TextView) bindings[1];
        this.messageView = (TextView) bindings[2];
        this.retryButton = (Button) bindings[3];
        this.iconView = (android.widget.ImageView) bindings[4];
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes all seven values even
        // though no setter has run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than OR-ing into them, since bit 0x80 alone already
            // matches every mask in executeBindings.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, whether from one setter or from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning false tells a generic caller that the id is unknown and that nothing was stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers 0 observable fields, so there are no field changes to react to.
        return false;
    }

    /**
     * Example: calling setTitle and then setMessage before the next pass leaves the flags at 0x3,
     * so that pass rewrites only the two text views.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    /** The picture above the title; null hides it. */
    public void setIcon(android.graphics.drawable.Drawable icon) {
        // Applied at once, outside mDirtyFlags, so invalidateAll and later passes never touch the
        // icon and it stays as last set.
        iconView.setImageDrawable(icon);
        iconView.setVisibility(ViewVisibility.toVisibility(icon != null));
    }

    public String getTitle() {
        return title;
    }

    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getMessage() {
        return message;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setRetryClickListener(View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        super.requestRebind();
    }

    public View.OnClickListener getRetryClickListener() {
        return retryClickListener;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        super.requestRebind();
    }

    public boolean getVisible() {
        return visible;
    }

    public void setBackgroundColor(Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    public Integer getBackgroundColor() {
        return backgroundColor;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    public boolean getSelected() {
        return selected;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets its bit again, and its own requestRebind schedules another pass, so the change
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each block runs when its own bit or the full-rebind bit 0x80 is set; for example, flags
        // of 0x81 or 0x80 rewrite the title, but 0x02 does not.
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            // The test is only for null, so an empty title still passes true to toVisibility.
            titleView.setVisibility(ViewVisibility.toVisibility(title != null));
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(messageView, message);
            messageView.setVisibility(ViewVisibility.toVisibility(message != null));
        }
        if ((dirtyFlags & 0x84L) != 0) {
            TextViewBindingAdapter.setText(retryButton, buttonText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // visible starts false, so the first pass passes false here until setVisible(true) is
            // called.
            container.setVisibility(ViewVisibility.toVisibility(visible));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // A null colour skips the call, so the container keeps whatever background it had,
            // including one set earlier from a non-null colour.
            if (backgroundColor != null) container.setBackgroundColor(backgroundColor);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            container.setSelected(selected);
        }
    }
}
