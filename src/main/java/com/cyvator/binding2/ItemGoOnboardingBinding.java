/*
 * Binds one OnboardingPage to four views that are looked up by id in the page layout. The page is
 * the only variable. setModel stores it and marks bit 0x1, and invalidateAll marks bit 0x2. Either
 * bit makes executeBindings redraw everything together: the image, the three texts, the button's
 * visibility and its click listener. The flags are read and cleared under the object's lock, so a
 * setter that runs during a pass lands in the next one.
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
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.gofragment.OnboardingPage;

/**
 * One page of the GO onboarding carousel: image, title, body and an optional button that sends
 * the page's action to its handler.
 */
public class ItemGoOnboardingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.action_button, 4);
    }

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView bodyView;
    public final Button actionButton;
    protected OnboardingPage model;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemGoOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: index 0 holds the root and 1 to 4 hold the ids registered in the static
        // block. That is why the private constructor reads bindings[1] to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemGoOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero tells the base class that this binding registers no observed fields.
        super(bindingComponent, root, 0);
        this.imageView = (ImageView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.bodyView = (TextView) bindings[3];
        this.actionButton = (Button) bindings[4];
        setRootTag(root);
        // Requests the first full pass, so the views are written even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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

    public void setModel(OnboardingPage model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public OnboardingPage getModel() {
        return model;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no page, or an image resource of 0, the image view is not touched and keeps
            // whatever image it already had.
            if (model != null && model.getImageRes() != 0) imageView.setImageResource(model.getImageRes());
            TextViewBindingAdapter.setText(titleView, model == null ? null : model.getTitle());
            TextViewBindingAdapter.setText(bodyView, model == null ? null : model.getBody());
            TextViewBindingAdapter.setText(actionButton, model == null ? null : model.getButtonText());
            actionButton.setVisibility(ViewVisibility.toVisibility(model != null && model.isButtonVisible()));
            // The listener is cleared unless the page, its handler and its button type are all
            // present. The lambda reads the model field when clicked, not when bound. So after
            // setModel, a click goes to the new page's handler even before the next pass runs.
            actionButton.setOnClickListener(model == null || model.getHandler() == null || model.getButtonType() == null ? null : view -> model.getHandler().onAction(model.getButtonType()));
        }
    }
}
