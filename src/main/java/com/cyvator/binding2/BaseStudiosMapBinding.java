/*
 * Holds the views of the studio map screen and four bindable values that drive them: flags for
 * list, map and action-button visibility, and a StudiosView whose state feeds the location prompt.
 * StudiosMapBindingImpl finds the views, passes them through this constructor and implements the
 * abstract setters. Each setter stores its value and schedules a rebind.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStudiosMapBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView carouselRecyclerView;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final com.google.android.gms.maps.MapView mapView;
    @NonNull
    public final com.google.android.material.card.MaterialCardView materialCardView;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText searchEditText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView studiosRecyclerView;
    @Bindable
    protected boolean showList;
    @Bindable
    protected com.cyvator.studios.StudiosView studio;
    @Bindable
    protected boolean showButton;
    @Bindable
    protected boolean showMap;
    /**
     * The views arrive already located and are only stored. The two RecyclerView parameters share
     * a type, so swapping carouselRecyclerView and studiosRecyclerView would still compile but
     * would bind the wrong lists.
     */
    protected BaseStudiosMapBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView carouselRecyclerView
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , com.google.android.gms.maps.MapView mapView
        , com.google.android.material.card.MaterialCardView materialCardView
        , com.google.android.material.textfield.TextInputEditText searchEditText
        , androidx.recyclerview.widget.RecyclerView studiosRecyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.carouselRecyclerView = carouselRecyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.mapView = mapView;
        this.materialCardView = materialCardView;
        this.searchEditText = searchEditText;
        this.studiosRecyclerView = studiosRecyclerView;
    }
    public abstract void setShowList(boolean showList);
    public abstract void setStudio(com.cyvator.studios.StudiosView studio);
    public abstract void setShowButton(boolean showButton);
    public abstract void setShowMap(boolean showMap);

}
