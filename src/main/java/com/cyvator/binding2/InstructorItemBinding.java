/*
 * Binds an instructor row to an observable SessionTitleViewModel registered in observable slot 0.
 * The title comes from a ValidationMessage passed through the app binding adapters, and the
 * subtitle is a plain string. The avatar receives a placeholder drawable on each full rebind.
 * Property ids 58 and 314 from the model set their own dirty bits, and executeBindings calls only
 * the getters whose bits are set. Both the image and app adapters are reached through
 * mBindingComponent.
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

import com.cyvator.account.summary.SessionTitleViewModel;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.cyclebar.R;
import com.cyvator.validation.ValidationMessage;

public class InstructorItemBinding extends AccountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 whole model, 2 property 58, 4 property 314, 8 full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout container;


    public InstructorItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 container, 1 avatar, 2 title, 3 subtitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InstructorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );

        // Fails during construction if no binding component was supplied, instead of failing on
        // the first bind that uses mBindingComponent.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.avatar.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void setInstructorItem(@Nullable SessionTitleViewModel instructorItem) {
        this.updateRegistration(0, instructorItem);
        this.mInstructorItem = instructorItem;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onInstructorChanged((SessionTitleViewModel)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onInstructorChanged(SessionTitleViewModel instructorItem, int fieldId) {
        // fieldId 0 marks the whole model, 58 feeds the title and 314 feeds the subtitle. Any
        // other id returns false and leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 58) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else if (fieldId == 314) {
            synchronized(this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SessionTitleViewModel instructorItem = this.mInstructorItem;
        ValidationMessage titleText = null;
        String subtitle = null;
        if ((dirtyFlags & 15L) != 0L) {
            // 11 = 8 | 2 | 1 covers the title and 13 = 8 | 4 | 1 covers the subtitle. A null model
            // leaves both null, and those nulls are what get bound.
            if ((dirtyFlags & 11L) != 0L && instructorItem != null) {
                titleText = instructorItem.getTitle();
            }

            if ((dirtyFlags & 13L) != 0L && instructorItem != null) {
                subtitle = instructorItem.getSubtitle();
            }
        }

        if ((dirtyFlags & 8L) != 0L) {
            // Only bit 8 triggers this, so the placeholder is set once per full rebind and not on
            // model changes. The remaining arguments pass fixed values to the image adapter.
            mBindingComponent.getImageBindingAdapters().setImageResources(this.avatar, R.drawable.instructor_placeholder, false, 0.0F, true);
        }

        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitle, subtitle);
        }

        if ((dirtyFlags & 11L) != 0L) {
            mBindingComponent.getAppBindingAdapters().setTextFromSpec(this.title, titleText);
        }

    }
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
