/*
 * Declares the abstract binding for a detail screen. It holds the collapsing app bar, two included
 * layouts, the favorite button, the header image and texts, the list, the shimmer and the overlay
 * as public final views, plus nine protected variable fields that the abstract setters fill. A
 * subclass locates the views and passes them to the constructor. Its setters store values and
 * schedule a rebind, while setBodyTitle alone writes to a view at once.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvator.booking.DismissListener;
import com.cyvator.core.FavoriteState;

public abstract class DetailPageBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final ToolbarLayoutBinding appbarCollapsingToolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ErrorRetryBinding errorRetryLayout;

  public final FloatingActionButton favoriteButton;

  public final ImageView studioImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RecyclerView recyclerView;

  public final CoordinatorLayout snackContainer;

  public final ShimmerFrameLayout shimmerLayout;

  public final View overlay;

  /**
   * These fields hold the last values given to the setters; DetailPageBindingImpl copies them into
   * locals at the start of executeBindings.
   */
  protected boolean mCollapsed;

  protected String mSubtitle;

  protected boolean mLoading;

  protected FavoriteState mItem;

  protected String mTitle;

  protected String mImageUrl;

  protected boolean mShowFab;

  protected DismissListener mListener;

  protected boolean mSelected;

  /**
   * Only stores the given views; the fields are final, so each binding keeps the same view objects
   * for its whole life, and _localFieldCount passes unchanged to ViewDataBinding.
   */
  protected DetailPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ToolbarLayoutBinding appbarCollapsingToolbar,
      CollapsingToolbarLayout collapsingToolbar, ErrorRetryBinding errorRetryLayout,
      FloatingActionButton favoriteButton, ImageView studioImage, TextView titleText,
      TextView subtitleText, RecyclerView recyclerView, CoordinatorLayout snackContainer,
      ShimmerFrameLayout shimmerLayout, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appbarCollapsingToolbar = appbarCollapsingToolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.errorRetryLayout = errorRetryLayout;
    this.favoriteButton = favoriteButton;
    this.studioImage = studioImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.recyclerView = recyclerView;
    this.snackContainer = snackContainer;
    this.shimmerLayout = shimmerLayout;
    this.overlay = overlay;
  }

  public abstract void setCollapsed(boolean collapsed);

  public abstract void setSubtitle(String subtitle);

  public abstract void setLoading(boolean loading);

  public abstract void setItem(FavoriteState item);

  public abstract void setTitle(String title);

  /** The heading of the screen's body (view body_title). */
  public void setBodyTitle(String bodyTitle) {
    // Looks the view up on every call and sets its text right away, outside the dirty-bit cycle,
    // so invalidateAll and executeBindings never reapply it.
    TextView view = getRoot().findViewById(com.cyvator.cyclebar.R.id.body_title);
    view.setText(bodyTitle);
  }

  public abstract void setImageUrl(String imageUrl);

  public abstract void setShowFab(boolean showFab);

  public abstract void setListener(DismissListener listener);

  public abstract void setSelected(boolean selected);
}
