/*
 * Binds an onboarding page through the setters declared by SpannableBindingBase. Text, bold and an
 * int are each stored, flagged with their own dirty bit (0x1, 0x2, 0x4) and followed by a rebind
 * request. executeBindings then sets the hint text, switches its typeface between bold and normal,
 * and loads the int into the image view as a drawable resource id.
 */
package com.cyvator.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.cyvator.cyclebar.R;

/**
 * Onboarding page: a spannable hint text, bold when highlighted, above the page's picture. The
 * int variable (textColor in the base) carries the picture's drawable id, which the adapter hands on.
 */
public class ItemOnboardingBinding extends SpannableBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hint_text, 1);
        sViewsWithIds.put(R.id.onboarding_image, 2);
    }

    public final TextView textView;
    public final ImageView imageView;
    protected Spannable text;
    protected boolean bold;
    protected int textColor;
    // one bit a variable, in the order they are declared; 0x8 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemOnboardingBinding(DataBindingComponent bindingComponent, View root) {
        // Sized 3 so that indices 1 and 2 from sViewsWithIds fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemOnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.textView = (TextView) bindings[1];
        this.imageView = (ImageView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the all bit. Each of the three masks in executeBindings includes it, so a
            // full rebind sets the text, the typeface and the image.
            mDirtyFlags = 0x8L;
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

    @Override
    public void setText(Spannable text) {
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public Spannable getText() {
        return text;
    }

    @Override
    public void setBold(boolean bold) {
        this.bold = bold;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public boolean getBold() {
        return bold;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared in one locked step, so a setter that runs while binding
        // sets a new bit and triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is the text bit plus the all bit. For example, flags 0x2 from setBold alone skip
        // this block, and only the typeface changes.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(textView, text);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // A null family together with a style asks the platform for its default typeface in
            // that style.
            textView.setTypeface(null, bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // 0xc is the bit set by setTextColor plus the all bit; the stored int is passed on
            // unchanged as the drawable id.
            imageView.setImageResource(textColor);
        }
    }
}
