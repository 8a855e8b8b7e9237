/*
 * Binds a studio detail layout to an observed StudioDetailViewState and to a StudioView that
 * receives clicks. setStudioPresenter registers the state at local field 0, so each of its
 * property changes reaches onChangeStudio. That method maps the property id to one or more bits in
 * dirtyFlags. executeBindings snapshots and clears those bits and reads only the presenter values
 * whose mask matches. From them it derives the header colours, favourite icon and visibilities,
 * and updates the matching views before flushing the toolbar and error includes. Five
 * PositionClickListener ids route clicks through onItemClick to the StudioView.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.FavoriteState;
import com.cyvator.cyclebar.R;
import com.cyvator.studio.StudioDetailViewState;
import com.cyvator.studio.StudioView;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.validation.ValidationMessage;

public class StudioDetailBinding extends StudioLayoutBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Eighteen slots: the toolbar include sits under slot 1 and fills slot 13, and layout_error
     * sits under slot 12 and fills slot 14.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(18);
    private static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(1, new String[]{"appbar_collapsing_toolbar"}, new int[]{13}, new int[]{R.layout.appbar_collapsing_toolbar});
        includes.setIncludes(12, new String[]{"layout_error"}, new int[]{14}, new int[]{R.layout.layout_error});
        viewsWithIds = new SparseIntArray();
        // Views found only by id take slots 15 to 17: the app bar, the list and the snack
        // container.
        viewsWithIds.put(R.id.app_bar_layout, 15);
        viewsWithIds.put(R.id.list, 16);
        viewsWithIds.put(R.id.snack_container, 17);
    }

    private final Button retryButton;
    private final FrameLayout errorContainer;
    private final LayoutErrorBinding errorLayout;
    private final ConstraintLayout headerLayout;
    private final FloatingActionButton favoriteFab;
    private final LinearLayout actionsLayout;
    private final TextView titleView2;
    private final Button shareButton;
    private final View.OnClickListener retryClickListener;
    private final View.OnClickListener closeClickListener;
    private final View.OnClickListener shareClickListener;
    private final View.OnClickListener favoriteClickListener;
    private final View.OnClickListener backClickListener;

    /**
     * All bits start set; invalidateAll replaces them with the full-rebind bit 0x40000, which
     * every view mask in executeBindings includes.
     */
    private long dirtyFlags = -1;

    public StudioDetailBinding(DataBindingComponent componentScanner, View view) {
        this(componentScanner, view, mapBindings(componentScanner, view, 18, includes, viewsWithIds));
    }

    private StudioDetailBinding(DataBindingComponent componentScanner, View view, Object[] boundViews) {
        // Two observed fields: local id 0 for the presenter and 1 for the toolbar include. The
        // other arguments are the slots the superclass keeps.
        super(componentScanner, view, 2, (AppBarLayout) boundViews[15], (ToolbarLayoutBinding) boundViews[13], (CollapsingToolbarLayout) boundViews[1], (ImageView) boundViews[2], (RecyclerView) boundViews[16], (CoordinatorLayout) boundViews[0], (ShimmerFrameLayout) boundViews[4], (View) boundViews[17], (TextView) boundViews[5], (TextView) boundViews[6]);
        // Fails at construction when no binding component is supplied, since executeBindings
        // reaches the image and app adapters through mBindingComponent.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        setContainedBinding(toolbarContent);
        // Clearing each view's tag removes the binding marker that mapBindings used to find it.
        collapsingToolbar.setTag(null);
        heroImage.setTag(null);
        rootLayout.setTag(null);
        retryButton = (Button) boundViews[10];
        retryButton.setTag(null);
        shareButton = (Button) boundViews[11];
        shareButton.setTag(null);
        errorContainer = (FrameLayout) boundViews[12];
        errorContainer.setTag(null);
        errorLayout = (LayoutErrorBinding) boundViews[14];
        setContainedBinding(errorLayout);
        headerLayout = (ConstraintLayout) boundViews[3];
        headerLayout.setTag(null);
        favoriteFab = (FloatingActionButton) boundViews[7];
        favoriteFab.setTag(null);
        actionsLayout = (LinearLayout) boundViews[8];
        actionsLayout.setTag(null);
        titleView2 = (TextView) boundViews[9];
        titleView2.setTag(null);
        shimmerLayout.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(view);
        // The id given here is what onItemClick switches on; which view gets which listener is
        // decided in the full-rebind block of executeBindings.
        retryClickListener = new PositionClickListener(this, 4);
        closeClickListener = new PositionClickListener(this, 5);
        shareClickListener = new PositionClickListener(this, 1);
        favoriteClickListener = new PositionClickListener(this, 2);
        backClickListener = new PositionClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x40000 is part of every view mask.
            dirtyFlags = 0x40000L;
        }
        toolbarContent.invalidateAll();
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContent.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setStudioPresenter(StudioDetailViewState viewState) {
        // Registering moves observation to the new presenter, so its property changes arrive at
        // onFieldChange with local id 0.
        updateRegistration(0, viewState);
        this.presenter = viewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of this binding are told with the generated BR id before the rebind is
        // scheduled.
        notifyPropertyChanged(239);
        super.requestRebind();
    }

    @Override
    public void setStudioData(StudioView viewState) {
        // The StudioView is not observed, and bit 0x4 matches none of the view masks; this object
        // is only read when a click arrives.
        this.viewState = viewState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStudio((StudioDetailViewState) object, fieldId);
            case 1:
                return onChangeErrorState((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Maps each property id to the bits of the views it affects. fieldId 0, a whole-object change,
     * sets 0x1, which every presenter-backed mask contains. Some ids set several bits: 0x5800
     * refreshes the primary label (0x800), the ready-driven visibilities (0x1000) and the
     * secondary label (0x4000) at once.
     */
    private boolean onChangeStudio(StudioDetailViewState newValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 87) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 226) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 135) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 329) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 253) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        } else if (fieldId == 286) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        } else if (fieldId == 230) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        } else if (fieldId == 263) {
            synchronized (this) {
                dirtyFlags |= 0x5800L;
            }
            return true;
        } else if (fieldId == 231) {
            synchronized (this) {
                dirtyFlags |= 0x6800L;
            }
            return true;
        } else if (fieldId == 112) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        } else if (fieldId == 312) {
            synchronized (this) {
                dirtyFlags |= 0x5800L;
            }
            return true;
        } else if (fieldId == 232) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 313) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        } else if (fieldId == 110) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Unknown property ids return false, so the framework does not rebind for them.
        return false;
    }

    private boolean onChangeErrorState(ToolbarLayoutBinding newValue, int fieldId) {
        // Only a whole-object change of the toolbar include counts. It sets 0x2, which no view
        // mask tests, so the resulting pass only flushes the included bindings.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long flagCopy;
        // Snapshot and clear under the lock, so setters racing this pass leave their bits for the
        // next one.
        synchronized (this) {
            flagCopy = dirtyFlags;
            dirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works on one presenter and one view state,
        // even if a setter replaces them meanwhile.
        StudioDetailViewState presenter = this.presenter;
        StudioView viewState = this.viewState;
        boolean plainHeader = true;
        boolean fabVisible = false;
        boolean presaleVisible;
        boolean fabEnabled;
        Drawable favoriteIcon;
        Drawable memberIcon;
        ValidationMessage secondaryLabel;
        boolean loading;
        boolean ready;
        boolean notReady;
        String subtitle;
        String name;
        boolean notLoading;
        ValidationMessage primaryLabel;
        String imageUrl;
        boolean error;
        // 0x7fff9 covers every bit except 0x2 and 0x4; when only those are set, no presenter value
        // is read and every later view mask misses.
        if ((flagCopy & 0x7fff9L) != 0) {
            // Each value is read only if its own mask matches and presenter is non-null; otherwise
            // it falls back to false or null.
            presaleVisible = (flagCopy & 0x40101L) != 0 && presenter != null ? presenter.getPresale() : false;
            if ((flagCopy & 0x48001L) != 0 && presenter != null) {
                presenter.getClasses();
            }
            if ((flagCopy & 0x40201L) != 0) {
                // A null presenter or header counts as not favourite and not busy, so the FAB is
                // enabled and shows ic_favorite.
                FavoriteState header = (presenter != null) ? presenter.getHeader() : null;
                boolean requestInProgress;
                boolean isFavorite;
                if (header != null) {
                    requestInProgress = header.isRequestInProgress();
                    isFavorite = header.isFavorite();
                } else {
                    isFavorite = false;
                    requestInProgress = false;
                }
                if ((flagCopy & 0x40201L) != 0) {
                    // Bits above 0x40000 exist only in this local copy and record which branch a
                    // condition took; of these, only 0x800000 and 0x40000000 are tested further
                    // down.
                    flagCopy |= (isFavorite) ? 67108864L : 33554432L;
                }
                fabEnabled = !requestInProgress;
                // A favourited studio shows ic_unfavorite, otherwise ic_favorite; the FAB is
                // disabled while a favourite request is in progress.
                favoriteIcon = AppCompatResources.getDrawable(favoriteFab.getContext(), (isFavorite) ? R.drawable.ic_unfavorite : R.drawable.ic_favorite);
            } else {
                favoriteIcon = null;
                fabEnabled = false;
            }
            imageUrl = (flagCopy & 0x40021L) != 0 && presenter != null ? presenter.getPhone() : null;
            if ((flagCopy & 0x42001L) != 0) {
                boolean member = (presenter != null) ? presenter.getMember() : false;
                boolean notMember = !member;
                if ((flagCopy & 0x42001L) != 0)
                    flagCopy |= (notMember) ? 268435456L : 134217728L;
                // Members get the check icon beside titleView2; non-members and a null presenter
                // get none.
                memberIcon = (!notMember) ? AppCompatResources.getDrawable(titleView2.getContext(), R.drawable.ic_check) : null;
            } else {
                memberIcon = null;
            }
            if ((flagCopy & 0x40019L) != 0) {
                error = (presenter != null) ? presenter.getError() : false;
                if ((flagCopy & 0x40019L) != 0)
                    flagCopy |= (error) ? 0x1000000L : 0x800000L;
            } else {
                error = false;
            }
            secondaryLabel = (flagCopy & 0x44001L) != 0 && presenter != null ? presenter.getSecondaryLabel() : null;
            if ((flagCopy & 0x41001L) != 0) {
                // With a null presenter ready is false, so notReady is true and the not-ready
                // views show.
                ready = (presenter != null) ? presenter.isReady() : false;
                notReady = !ready;
            } else {
                ready = false;
                notReady = false;
            }
            subtitle = (flagCopy & 0x40081L) != 0 && presenter != null ? presenter.getWebsite() : null;
            if ((flagCopy & 0x50001L) != 0 && presenter != null) {
                presenter.getPackages();
            }
            name = (flagCopy & 0x40041L) != 0 && presenter != null ? presenter.getName() : null;
            if ((flagCopy & 0x40411L) != 0) {
                loading = (presenter != null) ? presenter.getLoading() : false;
                notLoading = !loading;
                if ((flagCopy & 0x40411L) != 0)
                    flagCopy |= (notLoading) ? 0x40000000L : 0x20000000L;
            } else {
                loading = false;
                notLoading = false;
            }
            primaryLabel = (flagCopy & 0x40801L) != 0 && presenter != null ? presenter.getPrimaryLabel() : null;
            if ((flagCopy & 0x60001L) != 0 && presenter != null) {
                presenter.getStudio();
            }
        } else {
            favoriteIcon = null;
            memberIcon = null;
            secondaryLabel = null;
            name = null;
            imageUrl = null;
            subtitle = null;
            primaryLabel = null;
            presaleVisible = false;
            fabEnabled = false;
            error = false;
            notLoading = false;
            loading = false;
            ready = false;
            notReady = false;
        }

        // When error is true, or its mask did not match, showShimmer falls back to the loading
        // value computed above.
        boolean showShimmer = (flagCopy & 0x800000L) != 0 && presenter != null ? presenter.getLoading() : loading;
        boolean canFavorite = (flagCopy & 0x40000000L) != 0 && presenter != null ? presenter.getFavorite() : false;
        int foregroundColor;
        Drawable headerBackground;
        // plainHeader starts true and takes showShimmer only when there is no error, so it equals
        // error or showShimmer. Error false with loading true gives the colorOnPrimary foreground
        // and no background; error false with loading false gives a transparent foreground and the
        // gradient.
        if ((flagCopy & 0x40019L) != 0) {
            if (!error) {
                plainHeader = showShimmer;
            }
            if ((flagCopy & 0x40019L) != 0) {
                flagCopy |= (plainHeader) ? 0x100000L : 0x80000L;
                flagCopy |= (plainHeader) ? 0x400000L : 0x200000L;
            }
            foregroundColor = getColorFromResource(heroImage, (plainHeader) ? R.color.colorOnPrimary : R.color.transparent);
            headerBackground = (plainHeader) ? null : AppCompatResources.getDrawable(headerLayout.getContext(), R.drawable.studio_detail_header_gradient);
        } else {
            headerBackground = null;
            foregroundColor = 0;
        }

        // The FAB is visible only when not loading and the presenter allows favouriting; for
        // example, loading false with getFavorite true shows it.
        if ((flagCopy & 0x40411L) != 0 && notLoading) {
            fabVisible = canFavorite;
        }

        if ((flagCopy & 0x40019L) != 0) {
            heroImage.setForeground(Converters.convertColorToDrawable(foregroundColor));
            ViewBindingAdapter.setBackground(headerLayout, headerBackground);
        }
        if ((flagCopy & 0x40021L) != 0) {
            // Passes the value from getPhone and the studio_placeholder drawable to the Glide
            // adapter.
            GlideBindingAdapter imageAdapter = mBindingComponent.getImageBindingAdapters();
            imageAdapter.setImageUrl(heroImage, imageUrl, null, 0, R.drawable.studio_placeholder, null, 0.0F, 0.0F, false, false, false, null);
        }
        // Runs only on a full rebind. It sets the root insets, fixes the error texts and attaches
        // the listeners. As wired, retryButton reaches onOpenMapClicked (id 3), shareButton
        // onOpenMapClicked (id 4), the error retry refresh (id 2), the FAB onWebsiteClicked (id 5)
        // and subtitleView hideLoading (id 1).
        if ((flagCopy & 0x40000L) != 0) {
            mBindingComponent.getAppBindingAdapters().setAddInsets(rootLayout, false, true, false, false, false);
            retryButton.setOnClickListener(backClickListener);
            shareButton.setOnClickListener(retryClickListener);
            errorLayout.setButtonText(getRoot().getResources().getString(R.string.button_title_retry));
            errorLayout.setMessage(getRoot().getResources().getString(R.string.error_generic_subtitle));
            errorLayout.setTitle(getRoot().getResources().getString(R.string.error_generic_title));
            errorLayout.setRetryClickListener(favoriteClickListener);
            favoriteFab.setOnClickListener(closeClickListener);
            subtitleView.setOnClickListener(shareClickListener);
        }

        if ((flagCopy & 0x44001L) != 0) {
            mBindingComponent.getAppBindingAdapters().setTextFromSpec(retryButton, secondaryLabel);
        }
        // Before the studio is ready, retryButton and titleView2 show; once ready, only
        // shareButton shows.
        if ((flagCopy & 0x41001L) != 0) {
            retryButton.setVisibility(ViewVisibility.toVisibility(notReady));
            shareButton.setVisibility(ViewVisibility.toVisibility(ready));
            titleView2.setVisibility(ViewVisibility.toVisibility(notReady));
        }
        if ((flagCopy & 0x40009L) != 0) {
            // The error container's visibility and the include's visible flag both follow error.
            errorContainer.setVisibility(ViewVisibility.toVisibility(error));
            errorLayout.setVisible(error);
        }
        if ((flagCopy & 0x40201L) != 0) {
            favoriteFab.setEnabled(fabEnabled);
            ImageViewBindingAdapter.setImageDrawable(favoriteFab, favoriteIcon);
        }
        if ((flagCopy & 0x40411L) != 0) {
            favoriteFab.setVisibility(ViewVisibility.toVisibility(fabVisible));
        }
        // While loading, the actions and title hide, and the shimmer follows showShimmer.
        if ((flagCopy & 0x40011L) != 0) {
            actionsLayout.setVisibility(ViewVisibility.toVisibility(notLoading));
            shimmerLayout.setVisibility(ViewVisibility.toVisibility(showShimmer));
            titleView.setVisibility(ViewVisibility.toVisibility(notLoading));
        }
        if ((flagCopy & 0x40801L) != 0) {
            mBindingComponent.getAppBindingAdapters().setTextFromSpec(titleView2, primaryLabel);
        }
        if ((flagCopy & 0x42001L) != 0) {
            BindingAdapters adapters = mBindingComponent.getAppBindingAdapters();
            adapters.setCompoundDrawable(titleView2, memberIcon, null, null, null, R.color.colorPrimary);
        }
        if ((flagCopy & 0x40041L) != 0) {
            TextViewBindingAdapter.setText(titleView, name);
        }
        if ((flagCopy & 0x40081L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // subtitleView shows only when presale is true.
        if ((flagCopy & 0x40101L) != 0) {
            subtitleView.setVisibility(ViewVisibility.toVisibility(presaleVisible));
        }
        // Included bindings run last, after this binding's own views are set.
        executeBindingsOn(toolbarContent);
        executeBindingsOn(errorLayout);
    }

    @Override
    public final void onItemClick(int flags, View view) {
        // Each case reads viewState at click time and ignores the click when it is null; ids 3 and
        // 4 both open the map.
        switch (flags) {
            case 1: {
                StudioView studioView = viewState;
                if (studioView != null) {
                    studioView.hideLoading();
                }
                break;
            }
            case 3: {
                StudioView studioView = viewState;
                if (studioView != null) {
                    studioView.onOpenMapClicked();
                }
                break;
            }
            case 4: {
                StudioView studioView = viewState;
                if (studioView != null) {
                    studioView.onOpenMapClicked();
                }
                break;
            }
            case 5: {
                StudioView studioView = viewState;
                if (studioView != null) {
                    studioView.onWebsiteClicked();
                }
                break;
            }
            case 2: {
                StudioView studioView = viewState;
                if (studioView != null) {
                    studioView.refresh();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
