/*
 * Holds four view references fixed at construction and four variables whose setters a subclass
 * must provide. No getters are declared, so the stored values are readable only from subclasses.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.api.brand.Brand;
import com.cyvator.core.BuildEnvironment;

/**
 * Base for the developer settings screen (layout activity_dev_settings): brand and environment
 * containers the activity fills, a title container and the apply button.
 */
public abstract class BaseEnvironmentBinding extends ViewDataBinding {

    /**
     * Assigned once by the constructor in parameter order. The containers are stored as passed,
     * and this class adds no children to them.
     */
    public final LinearLayout brandContainer;
    public final LinearLayout envsContainer;
    public final LinearLayout titleContainer;
    public final Button actionButton;

    /**
     * Written only by subclasses: mEnabled defaults to false and the other three to null until a
     * setter runs.
     */
    @Nullable
    protected BuildEnvironment mEnvironment;
    @Nullable
    protected Brand mBrand;
    protected boolean mEnabled;
    @Nullable
    protected String mTitle;


    protected BaseEnvironmentBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout brandContainer,
            LinearLayout envsContainer,
            LinearLayout titleContainer,
            Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.brandContainer = brandContainer;
        this.envsContainer = envsContainer;
        this.titleContainer = titleContainer;
        this.actionButton = actionButton;
    }

    /**
     * Environment, brand and title accept null. Enabled is a primitive and cannot be null.
     */
    public abstract void setEnvironment(@Nullable BuildEnvironment environment);

    public abstract void setBrand(@Nullable Brand brand);

    public abstract void setEnabled(boolean enabled);

    public abstract void setTitle(@Nullable String title);
}
