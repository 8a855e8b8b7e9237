/*
 * Binds an instructor card, made of an image and a name text, to a click listener and a name
 * string. Setters store the value, set a bit in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the flags under the lock, then sets the image's click listener and the name
 * text only where their masks match. The listener is passed through one reused CardClickDelegate,
 * and a null listener clears the image's listener.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InstructorCardBindingImpl extends InstructorCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mboundView0;
    private CardClickDelegate mClickListenerAndroidViewViewOnClickListener;
    /**
     * Bits: 0x1 clickListener, 0x2 name, 0x4 full rebind. The starting value of -1 keeps the
     * binding pending until the first pass.
     */
    private long mDirtyFlags = -1;

    public InstructorCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots from binding tags: the root at 0, the image at 1 and the name at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private InstructorCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.instructorImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.instructorName.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is part of both masks in executeBindings, so a full invalidate resets both the
            // listener and the text.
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
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable String Name) {
        this.name = Name;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter called during this pass sets its bit again
            // and is bound on the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        String name = this.name;
        CardClickDelegate clickDelegate = null;

        // Example: setName alone gives flags 0x2. Since 0x2 & 0x5 is zero, the listener is left as
        // it is; since 0x2 & 0x6 is nonzero, the name is set.
        if ((dirtyFlags & 0x5L) != 0) {
            if (clickListener != null) {
                if (this.mClickListenerAndroidViewViewOnClickListener == null) {
                    this.mClickListenerAndroidViewViewOnClickListener = new CardClickDelegate();
                }
                clickDelegate = this.mClickListenerAndroidViewViewOnClickListener.wrap(clickListener);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // clickDelegate is null when no listener is set, which removes any earlier listener
            // from the image.
            this.instructorImage.setOnClickListener(clickDelegate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.instructorName, name);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Keeps the image bound to one listener object whose target wrap replaces. wrap returns null
     * for a null target, so the caller can clear the view's listener.
     */
    public static class CardClickDelegate implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener value;

        public CardClickDelegate wrap(android.view.View.OnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
