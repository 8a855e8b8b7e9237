/*
 * Binds a detail screen, where nine variables drive the header image, title and subtitle, the
 * favorite button, the list, the loading indicators and two included layouts. Each setter stores
 * its value, ORs one bit into mDirtyFlags (0x4 for collapsed through 0x400 for selected) and
 * requests a rebind. invalidateAll sets 0x800, a full rebind, and also invalidates both children.
 * executeBindings snapshots the bits and derives values such as the favorite icon and the header
 * colors. It then updates only the views whose mask, each one including 0x800, intersects the
 * snapshot, and finally runs the included bindings. Clicks on the favorite button come back
 * through onItemClick.
 */
package com.cyvator.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.booking.DismissListener;
import com.cyvator.core.FavoriteState;
import com.cyvator.cyclebar.R;

public class DetailPageBindingImpl extends DetailPageBinding implements com.cyvator.ui.clicks.PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS;
    static {
        // Slot plan for mapBindings: the view in slot 0 includes error_retry_layout, bound into
        // slot 11, and the view in slot 1 includes appbar_collapsing_toolbar, bound into slot 10.
        // VIEWS sends the views with ids app_bar_layout and snack_container to slots 12 and 13,
        // giving the 14 slots requested below.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(
            0, 
            new String[] {"error_retry_layout"}, 
            new int[] {11}, 
            new int[] {R.layout.error_retry_layout});
        INCLUDES.setIncludes(
            1, 
            new String[] {"appbar_collapsing_toolbar"}, 
            new int[] {10}, 
            new int[] {R.layout.appbar_collapsing_toolbar});
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.app_bar_layout, 12);
        VIEWS.put(R.id.snack_container, 13);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.ProgressBar loadingBar;
    private final android.view.View.OnClickListener favoriteClickListener;

    public DetailPageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, INCLUDES, VIEWS));
    }
    private DetailPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves ids 0 and 1 for errorRetryLayout and
        // appbarCollapsingToolbar, the ids onFieldChange switches on. Slot 0 becomes
        // snackContainer, slot 3 rootLayout, slot 12 appBarLayout and slot 13 overlay.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.cyvator.binding2.ToolbarLayoutBinding) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
            , (com.cyvator.binding2.ErrorRetryBinding) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Checks up front that a binding component was supplied, because executeBindings calls
        // adapters through mBindingComponent.
        this.ensureBindingComponentIsNotNull(BindingAdapters.class);
        // Makes this binding the container of the included one, so the child's rebind requests are
        // routed here and its bindings run from executeBindingsOn at the end of executeBindings.
        this.setContainedBinding(appbarCollapsingToolbar);
        this.collapsingToolbar.setTag(null);
        this.setContainedBinding(errorRetryLayout);
        this.favoriteButton.setTag(null);
        this.studioImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.recyclerView.setTag(null);
        this.snackContainer.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[9];
        this.loadingBar.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.favoriteClickListener = new com.cyvator.ui.clicks.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 and 0x2 are the two children, 0x4 collapsed, 0x8 subtitle, 0x10
                // loading, 0x20 item, 0x40 title, 0x80 imageUrl, 0x100 showFab, 0x200 listener,
                // 0x400 selected, and 0x800 makes every block run. Assigning the value replaces
                // the all-ones start value.
                mDirtyFlags = 0x800L;
        }
        appbarCollapsingToolbar.invalidateAll();
        errorRetryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings runs both of
        // them.
        if (appbarCollapsingToolbar.hasPendingBindings()) {
            return true;
        }
        if (errorRetryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCollapsed(boolean Collapsed) {
        this.mCollapsed = Collapsed;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(195);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(320);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    public void setItem(FavoriteState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(101);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(329);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setShowFab(boolean ShowFab) {
        this.mShowFab = ShowFab;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    public void setListener(DismissListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x200, because the listener is read only when the
            // favorite button is clicked, so setting it changes no view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 1 are the included layouts registered in the constructor; any other id is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorRetryLayout((com.cyvator.binding2.ErrorRetryBinding) object, fieldId);
            case 1 :
                return onChangeAppbarCollapsingToolbar((com.cyvator.binding2.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorRetryLayout(com.cyvator.binding2.ErrorRetryBinding ErrorRetryLayout, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Records the child's change and reports it handled; the child's own views are
                    // refreshed through executeBindingsOn.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppbarCollapsingToolbar(com.cyvator.binding2.ToolbarLayoutBinding AppbarCollapsingToolbar, int fieldId) {
        // 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so setters called during this pass set bits for
            // the next one; the variables are then read once into locals.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean collapsed = mCollapsed;
        String subtitle = mSubtitle;
        boolean loading = mLoading;
        FavoriteState item = mItem;
        String title = mTitle;
        String imageUrl = mImageUrl;
        boolean showFab = mShowFab;
        DismissListener listener = mListener;
        boolean selected = mSelected;
        // 0x804 means collapsed changed or a full rebind; otherwise notCollapsed is false but
        // unused, because the block that reads it is skipped under the same mask.
        boolean notCollapsed = (dirtyFlags & 0x804L) != 0 ? !collapsed : false;
        // 0x910 is loading, showFab or a full rebind, since the favorite button's visibility
        // depends on both values.
        long loadingFlags = dirtyFlags & 0x910L;
        boolean notLoading;
        if (loadingFlags != 0) {
            notLoading = !loading;
            if (loadingFlags != 0) {
                if (notLoading) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            notLoading = false;
        }
        boolean selectedOrLoading = true;
        // A null item counts as not favorite and not in progress. Example: an item with isFavorite
        // true and isRequestInProgress true gives icon ic_unfavorite and a disabled button, while
        // a null item gives ic_favorite and an enabled button.
        long itemFlags = dirtyFlags & 0x820L;
        Drawable favoriteIcon;
        boolean notItemLoading;
        if (itemFlags != 0) {
            boolean itemLoading;
            boolean itemFavorite;
            if (item != null) {
                itemLoading = item.isRequestInProgress();
                itemFavorite = item.isFavorite();
            } else {
                itemFavorite = false;
                itemLoading = false;
            }
            if (itemFlags != 0) {
                if (itemFavorite) {
                        dirtyFlags |= 0x200000L;
                } else {
                        dirtyFlags |= 0x100000L;
                }
            }
            notItemLoading = !itemLoading;
            Context context;
            int iconRes;
            if (itemFavorite) {
                context = favoriteButton.getContext();
                iconRes = R.drawable.ic_unfavorite;
            } else {
                context = favoriteButton.getContext();
                iconRes = R.drawable.ic_favorite;
            }
            // The drawable is resolved from the button's context each time the item changes or a
            // full rebind runs.
            favoriteIcon = AppCompatResources.getDrawable(context, iconRes);
        } else {
            favoriteIcon = null;
            notItemLoading = false;
        }
        long selectedFlags = dirtyFlags & 0xc10L;
        if (selectedFlags != 0 && selectedFlags != 0) {
            if (selected) {
                    dirtyFlags |= 0x80000L;
            } else {
                    dirtyFlags |= 0x40000L;
            }
        }
        // the button is shown only while not loading
        if ((dirtyFlags & 0x910L) == 0 || !notLoading) {
            // Example: setShowFab(true) alone gives flags 0x100 and notLoading true, so showFab
            // stays true and the button shows; with mLoading true, notLoading is false and the
            // button is hidden. When 0x910 is clear, showFab is forced false, but the visibility
            // block below is skipped then.
            showFab = false;
        }
        long headerFlags = dirtyFlags & 0xc10L;
        Drawable headerBackground;
        int imageForegroundColor;
        if (headerFlags != 0) {
            // selectedOrLoading ends as selected || loading. Example: selected false and loading
            // true give true, so the image foreground is colorOnPrimary and the header background
            // is null; both false give a transparent foreground and the
            // studio_detail_header_gradient background.
            if (!selected) {
                selectedOrLoading = loading;
            }
            if (headerFlags != 0) {
                if (selectedOrLoading) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            imageForegroundColor = getColorFromResource(this.studioImage, selectedOrLoading ? R.color.colorOnPrimary : R.color.transparent);
            headerBackground = selectedOrLoading ? null
                    : AppCompatResources.getDrawable(this.rootLayout.getContext(), R.drawable.studio_detail_header_gradient);
        } else {
            headerBackground = null;
            imageForegroundColor = 0;
        }
        // The error layout's selected state follows mSelected on selected changes or full rebinds.
        if ((dirtyFlags & 0xc00L) != 0) {
            errorRetryLayout.setSelected(selected);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.favoriteButton.setEnabled(notItemLoading);
            ImageViewBindingAdapter.setImageDrawable(this.favoriteButton, favoriteIcon);
        }
        // Runs on full rebinds only, since the click listener and the snack container's inset
        // adapter call do not depend on any variable.
        if ((dirtyFlags & 0x800L) != 0) {
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
            mBindingComponent.getAppBindingAdapters().setAddInsets(this.snackContainer, false, true, false, false, false);
        }
        if ((dirtyFlags & 0x910L) != 0) {
            this.favoriteButton.setVisibility(ViewVisibility.toVisibility(showFab));
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.studioImage.setForeground(Converters.convertColorToDrawable(imageForegroundColor));
            ViewBindingAdapter.setBackground(this.rootLayout, headerBackground);
        }
        // Loads imageUrl into studioImage through the image adapter, passing
        // R.drawable.instructor_placeholder and null, zero or false for every other option.
        if ((dirtyFlags & 0x880L) != 0) {
            GlideBindingAdapter imageAdapter = mBindingComponent.getImageBindingAdapters();
            ImageView image = this.studioImage;
            Drawable noDrawable = (Drawable) null;
            imageAdapter.setImageUrl(image, imageUrl, noDrawable, 0, Integer.valueOf(R.drawable.instructor_placeholder), noDrawable, 0.0F, 0.0F, false,
                    false, false, (com.bumptech.glide.request.RequestListener) null);
        }
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
        // While loading, the shimmer shows and both texts hide; otherwise the reverse.
        if ((dirtyFlags & 0x810L) != 0) {
            this.titleText.setVisibility(ViewVisibility.toVisibility(notLoading));
            this.subtitleText.setVisibility(ViewVisibility.toVisibility(notLoading));
            this.shimmerLayout.setVisibility(ViewVisibility.toVisibility(loading));
        }
        if ((dirtyFlags & 0x808L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        // Collapsed shows loadingBar and hides the list; not collapsed does the opposite.
        if ((dirtyFlags & 0x804L) != 0) {
            this.recyclerView.setVisibility(ViewVisibility.toVisibility(notCollapsed));
            this.loadingBar.setVisibility(ViewVisibility.toVisibility(collapsed));
        }
        // Included bindings run last, after this binding's own views are set, and they run on
        // every pass.
        executeBindingsOn(this.appbarCollapsingToolbar);
        executeBindingsOn(this.errorRetryLayout);
    }

    @Override
    public final void onItemClick(int _internalCallbackPosition, android.view.View _internalCallbackOtherArg) {
        com.cyvator.booking.DismissListener androidDatabindingPresentersFavoritePresenterItemId1 = null;

        androidDatabindingPresentersFavoritePresenterItemId1 = mListener;

        boolean androidDatabindingPresentersFavoritePresenterItemId1Androi = false;
        // mListener is read at click time, and a null listener makes the click do nothing.
        androidDatabindingPresentersFavoritePresenterItemId1Androi = (androidDatabindingPresentersFavoritePresenterItemId1) != (null);

        if (androidDatabindingPresentersFavoritePresenterItemId1Androi) {
            androidDatabindingPresentersFavoritePresenterItemId1.onDismissed();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
