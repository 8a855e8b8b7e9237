/*
 * Two-way binds a FormFieldState to a text input. Model properties fill the hint, input type,
 * text, max length, error and the counter view, and edits in the input are written back to the
 * model's value. setModel registers the model for property notifications, onChangeModel turns each
 * notified property id into a dirty bit, and executeBindings reads and applies only the getters
 * those bits select. mDirtyFlags links these three and is only read or changed under the object's
 * lock.
 */
package com.cyvator.binding2;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvator.core.FormFieldState;

public class PasswordInputBinding extends FormInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout container;
    private final TextView counterView;

    // Two-way binding: pushes the edited text back into the model.
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textValue = TextViewBindingAdapter.getTextString(input);

            boolean hasModel = false;

            FormFieldState model = PasswordInputBinding.this.model;
            hasModel = (model != null);

            if (hasModel) {
                model.setValue(textValue);
            }
        }
    };

    /**
     * Bits: 0x1 is model replaced or all properties changed, 0x2 is id 329, 0x4 is id 87, 0x8 is
     * id 153, 0x10 is id 144, 0x20 is id 152, 0x40 is id 233 and 0x80 is full invalidation;
     * invalidateAll sets 128, which is 0x80.
     */
    private long mDirtyFlags = -1L;

    private PasswordInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 is the container, 1 the counter view, 2 the input layout and 3 the input.
        super(bindingComponent, root, 1, (TextInputEditText) bindings[3], (TextInputLayout) bindings[2]);
        this.input.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.counterView = (TextView) bindings[1];
        this.counterView.setTag(null);
        this.inputLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    public PasswordInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(FormFieldState model) {
        // Observes the new model as field 0 so its notifications reach onFieldChange; any model
        // previously observed there stops being observed.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FormFieldState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FormFieldState model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 329) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 153) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 144) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 152) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 233) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelMaxLength = 0;
        boolean isPasswordInput = false;
        String modelError = null;
        int modelTitleRes = 0;
        String modelValue = null;
        int modelHintRes = 0;
        FormFieldState model = this.model;
        int modelInputType = 0;

        // Each mask is its own bit plus 0x1 and 0x80, so a new model or a full invalidation
        // re-reads every getter while a single notification re-reads one. Example: id 87 sets 0x4,
        // which matches only 0x85, so only the error is read and applied.
        if ((dirtyFlags & 0xffL) != 0) {

            if (((dirtyFlags & 0xa1L) != 0) && (model != null)) {
                modelValue = model.getValue();
            }
            if (((dirtyFlags & 0x83L) != 0) && (model != null)) {
                modelTitleRes = model.getTitleRes();
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (model != null) {
                        modelInputType = model.getInputType();
                    }

                    // True only for exactly TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD (0x81).
                    // Any extra flag, or a null model that leaves the type at 0, gives false and
                    // turns the visibility toggle off.
                    isPasswordInput = (modelInputType) == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            if (((dirtyFlags & 0x91L) != 0) && (model != null)) {
                modelHintRes = model.getHintRes();
            }
            if (((dirtyFlags & 0xc1L) != 0) && (model != null)) {
                modelMaxLength = model.getMaxLength();
            }
            if (((dirtyFlags & 0x85L) != 0) && (model != null)) {
                modelError = model.getError();
            }
        }
        if ((dirtyFlags & 0x91L) != 0) {
            this.input.setHint(modelHintRes);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // setInputType runs only when getBuildSdkInt() reports at least 3; the toggle below is
            // set either way.
            if (getBuildSdkInt() >= 3) {
                this.input.setInputType(modelInputType);
            }
            this.inputLayout.setPasswordVisibilityToggleEnabled(isPasswordInput);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(this.input, modelValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            TextViewBindingAdapter.setMaxLength(this.input, modelMaxLength);
        }
        // Only bit 0x80 installs the watcher, so it is attached on the first bind and after each
        // invalidateAll, not on model changes.
        if ((dirtyFlags & 0x80L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textAttrChanged);
        }
        // counterView is given the model's title resource id whenever bit 0x2, 0x1 or 0x80 is set.
        if ((dirtyFlags & 0x83L) != 0) {
            this.counterView.setText(modelTitleRes);
        }
        if ((dirtyFlags & 0x85L) != 0) {
            this.inputLayout.setError(modelError);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
