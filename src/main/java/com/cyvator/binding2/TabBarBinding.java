/*
 * Abstract binding for a tab bar. It holds the TabLayout and an action button passed in by a
 * subclass, plus a bindable click listener that the subclass applies to the button through
 * setClickListener.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabBarBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout mTabs;
    @NonNull
    public final Button mActionButton;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mClickListener;

    protected TabBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabs, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTabs = tabs;
        this.mActionButton = actionButton;
    }
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
