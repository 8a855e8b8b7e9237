/*
 * Declares the profile header binding: four views plus two child bindings from included layouts,
 * guestHeader and partHeader. The subclass constructor stores all of them once. There are two
 * variables, the account state object and the account callbacks, and each has an abstract setter
 * paired with a protected field that the implementation reads later.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileHeaderBinding extends ViewDataBinding {

    /**
     * The child bindings arrive already created for the included layouts. Storing them lets
     * callers reach the included views through them.
     */
    protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar
        , com.cyvator.binding2.AccountBinding guestHeader
        , android.widget.ImageView actionImage
        , android.widget.ImageView headerImage
        , com.cyvator.binding2.AccountHeaderBinding partHeader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.guestHeader = guestHeader;
        this.actionImage = actionImage;
        this.headerImage = headerImage;
        this.partHeader = partHeader;
    }

    // variables
    public abstract void setAccountState(@Nullable com.cyvator.account.summary.PerformanceStatViewModel accountState);
    @Nullable
    protected com.cyvator.account.summary.PerformanceStatViewModel accountState;

    public abstract void setAccount(@Nullable com.cyvator.account.WeightPickerCallbacks account);
    @Nullable
    protected com.cyvator.account.WeightPickerCallbacks account;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final com.cyvator.binding2.AccountBinding guestHeader;
    @NonNull
    public final android.widget.ImageView actionImage;
    @NonNull
    public final android.widget.ImageView headerImage;
    @NonNull
    public final com.cyvator.binding2.AccountHeaderBinding partHeader;

}
