/*
 * Abstract binding base for a toolbar layout with an image view, a toolbar and a container.
 * Subclasses pass these views to the constructor and implement two setters that store a dismiss
 * listener and a home view state in the protected fields for binding.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.DismissListener;
import com.cyvator.home.HomeViewState;

public abstract class ToolbarLayoutBinding extends ViewDataBinding {

    public final AppCompatImageView imageView;
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout container;
    
    /**
     * Both models may be null until their setters are called.
     */
    @Nullable
    protected DismissListener mCoreModel;
    @Nullable
    protected HomeViewState mHomeModel;

    protected ToolbarLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imageView, Toolbar toolbar, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.container = container;
    }

    public abstract void setCoreModel(@Nullable DismissListener coreModel);
    public abstract void setHomeModel(@Nullable HomeViewState homeModel);
}
