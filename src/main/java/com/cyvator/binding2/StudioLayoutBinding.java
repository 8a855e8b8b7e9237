/*
 * Holds the studio detail screen's views as public final fields assigned once by the constructor.
 * Concrete subclasses implement the two setters, which take the presenter and the studio data, and
 * the protected presenter and viewState fields have the matching types.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cyvator.studio.StudioDetailViewState;
import com.cyvator.studio.StudioView;

public abstract class StudioLayoutBinding
extends ViewDataBinding {
    public final AppBarLayout appBar;
    protected StudioView viewState;
    public final CollapsingToolbarLayout collapsingToolbar;
    protected StudioDetailViewState presenter;
    public final CoordinatorLayout rootLayout;
    public final ImageView heroImage;
    public final RecyclerView recyclerView;
    public final ShimmerFrameLayout shimmerLayout;
    public final TextView titleView;
    public final View divider;
    public final TextView subtitleView;
    public final ToolbarLayoutBinding toolbarContent;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
     * subclass can register. Each view argument is stored unchanged in the field of the same role.
     */
    protected StudioLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, ToolbarLayoutBinding toolbarContent, CollapsingToolbarLayout collapsingToolbar, ImageView heroImage, RecyclerView recyclerView, CoordinatorLayout rootLayout, ShimmerFrameLayout shimmerLayout, View divider, TextView titleView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbarContent = toolbarContent;
        this.collapsingToolbar = collapsingToolbar;
        this.heroImage = heroImage;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.shimmerLayout = shimmerLayout;
        this.divider = divider;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Takes a StudioDetailViewState, the same type as the presenter field.
     */
    public abstract void setStudioPresenter(StudioDetailViewState presenter);

    /**
     * Takes a StudioView, the same type as the viewState field.
     */
    public abstract void setStudioData(StudioView studioView);
}
