/*
 * Abstract binding for a collapsing greeting app bar. It holds the AppBarLayout, the collapsing
 * toolbar, the toolbar and three text views, plus a bindable title, subtitle, button text, back
 * flag and back listener. The static bind methods attach a binding to an already inflated tree of
 * the layout_greeting_appbar resource and cast the result to this type. A concrete subclass
 * applies the values through the abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.cyclebar.R;

public abstract class GreetingAppBarBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView collapsedTitleView;
    // variables
    @Bindable
    protected String mTitle;
    @Bindable
    protected String mSubtitle;
    @Bindable
    protected String mButtonText;
    @Bindable
    protected boolean mShowBack;
    @Bindable
    protected android.view.View.OnClickListener mBackListener;

    protected GreetingAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, TextView subtitleView, TextView titleView, CollapsingToolbarLayout collapsingToolbar, Toolbar toolbar, TextView collapsedTitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.collapsedTitleView = collapsedTitleView;
    }
    @NonNull
    public static GreetingAppBarBinding bind(@NonNull View root) {
        // Passes the app-wide default component set through DataBindingUtil, which can be null.
        return bindInternal(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static GreetingAppBarBinding bindInternal(@NonNull View root, @Nullable Object component) {
        // The cast assumes the layout's binding class is a subclass of this type. If it is not, a
        // ClassCastException is thrown here.
        return (GreetingAppBarBinding)bind(component, root, R.layout.layout_greeting_appbar);
    }
    public abstract void setTitle(@Nullable String title);
    public abstract void setBackListener(@Nullable android.view.View.OnClickListener backListener);
    public abstract void setSubtitle(@Nullable String subtitle);
    public abstract void setShowBack(boolean showBack);
    public abstract void setButtonText(@Nullable String buttonText);

}
