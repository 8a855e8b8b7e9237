package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.gofragment.ButtonAction;
import com.cyvator.gofragment.OnboardingActionHandler;
import com.cyvator.gofragment.OnboardingPage;

/**
 * Binds one Go onboarding page: image, title and body always; the call-to-action button (the page's buttonText
 * and buttonType) when the page shows its primary or its button; the next button when it shows its secondary.
 * Both buttons report to the page's handler. Bits: 0x1 model, 0x2 rebind all.
 */
public class ItemGoOnboardingBinding2 extends ItemGoOnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goImage, 1);
        sViewsWithIds.put(R.id.goTitle, 2);
        sViewsWithIds.put(R.id.goBody, 3);
        sViewsWithIds.put(R.id.goPrimaryButton, 4);
        sViewsWithIds.put(R.id.goSecondaryButton, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ItemGoOnboardingBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGoOnboardingBinding2(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (Button) bindings[4], (Button) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setModel(@Nullable OnboardingPage model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final OnboardingPage page = this.model;
        if ((dirtyFlags & 0x3L) == 0 || page == null) return;
        goImage.setImageResource(page.getImageRes());
        goTitle.setText(page.getTitle());
        goBody.setText(page.getBody());
        goPrimaryButton.setText(page.getButtonText());
        goPrimaryButton.setVisibility(page.isPrimaryVisible() || page.isButtonVisible() ? View.VISIBLE : View.GONE);
        goSecondaryButton.setVisibility(page.isSecondaryVisible() ? View.VISIBLE : View.GONE);
        final OnboardingActionHandler handler = page.getHandler();
        final ButtonAction action = page.getButtonType() != null ? page.getButtonType() : ButtonAction.NEXT_SCREEN;
        goPrimaryButton.setOnClickListener(v -> {
            if (handler != null) handler.onAction(action);
        });
        goSecondaryButton.setOnClickListener(v -> {
            if (handler != null) handler.onAction(ButtonAction.NEXT_SCREEN);
        });
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setter; no BR id reaches this binding.
        return false;
    }
}
