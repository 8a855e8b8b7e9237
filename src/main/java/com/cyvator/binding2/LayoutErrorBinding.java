/*
 * Declares the error panel binding: two text views are stored at construction, and there are five
 * variables. The variables are the retry listener, title, visibility flag, message and button
 * text. Each has an abstract setter and a protected field that the subclass reads when binding.
 * Two static bind methods attach a binding to a view that was inflated from the layout_error
 * resource.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;

/**
 * Error panel with a title, a message and an action button.
 */
public abstract class LayoutErrorBinding extends ViewDataBinding {

    /**
     * The constructor parameters are named message and title but are stored in messageView and
     * titleView. This keeps the view fields apart from the string variables that share those
     * names.
     */
    protected LayoutErrorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView message
        , android.widget.TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = message;
        this.titleView = title;
    }

    // variables
    public abstract void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener);
    @Nullable
    protected android.view.View.OnClickListener retryClickListener;

    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    protected java.lang.String title;

    public abstract void setVisible(boolean visible);
    protected boolean visible;

    public abstract void setMessage(@Nullable java.lang.String message);
    @Nullable
    protected java.lang.String message;

    public abstract void setButtonText(@Nullable java.lang.String buttonText);
    @Nullable
    protected java.lang.String buttonText;

    @NonNull
    public final android.widget.TextView messageView;
    @NonNull
    public final android.widget.TextView titleView;

    /**
     * Uses the app's default binding component, which is null when none has been set.
     */
    public static LayoutErrorBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LayoutErrorBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        return (LayoutErrorBinding)androidx.databinding.ViewDataBinding.bind(component, view, R.layout.layout_error);
    }

}
