/*
 * Binds a BadgesViewModel and a HomeListener to a screen with content and loading layouts, a
 * progress bar, several text views, a Glide-loaded image and an included retry layout. setModel
 * registers the model as observed field 0. Its property callbacks, like both setters, only OR bits
 * into mDirtyFlags and request a rebind. executeBindings then reads just the getters whose masks
 * match and writes each value under that same mask. It hands presenter, error and state values to
 * the retry binding before executing it, and retry-button clicks reach onItemClick, which passes
 * the model's badge entity to the presenter.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.mvp.LoadState;
import com.cyvator.cyclebar.R;
import com.cyvator.home.cards.BadgesViewModel;
import com.cyvator.home.callbacks.HomeListener;
import com.cyvator.ui.clicks.PositionClickListener;

public class HomeScreenBindingImpl extends HomeScreenBinding implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(16);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 5, the loading layout, hosts the included item_error_retry layout, and its binding
        // ends up in slot 12.
        sIncludes.setIncludes(5, new String[]{"item_error_retry"}, new int[]{12}, new int[]{R.layout.item_error_retry});
        // Three views are found by resource id rather than by tag and go into slots 13 to 15 of
        // the 16-entry array; the constructor clears no tag on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 13);
        sViewsWithIds.put(R.id.badge, 14);
        sViewsWithIds.put(R.id.badge_list, 15);
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ErrorRetryBinding4 retryBinding;
    // listeners
    @NonNull
    private final View.OnClickListener retryClickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it.
     */
    private long mDirtyFlags = -1L;

    public HomeScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private HomeScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the model as the single observed field, and the casts below must follow
        // HomeScreenBinding's constructor parameter order.
        super(bindingComponent, root, 1
                , (ImageView) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[9]
                , (RecyclerView) bindings[15]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[11]
                , (Button) bindings[4]
                , (AppCompatTextView) bindings[10]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[5]
        );
        // Fails early without a binding component, because executeBindings fetches the Glide
        // adapter from mBindingComponent unchecked.
        this.ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.badgeImage.setTag(null);
        this.subtitleText.setTag(null);
        this.cardTitleText.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        // The included binding is kept so that invalidateAll(), hasPendingBindings() and executeBindings() can pass work on to it.
        this.retryBinding = (ErrorRetryBinding4) bindings[12];
        setContainedBinding(retryBinding);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.counterText.setTag(null);
        this.detailText.setTag(null);
        this.actionText.setTag(null);
        this.footerText.setTag(null);
        this.contentLayout.setTag(null);
        this.loadingLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new PositionClickListener(this, 1);
        // The first pass therefore runs with 0x4000 and binds every view, including the retry
        // button's listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4000 is included in every mask in executeBindings(). The included retry binding is invalidated
            // along with this one.
            mDirtyFlags = 0x4000L;
        }
        retryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included retry binding counts even when this binding's flags are
        // clear.
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable BadgesViewModel variableValue) {
        // Switches which model is observed as local field 0, so its property changes arrive in
        // onFieldChange with variableId 0.
        updateRegistration(0, variableValue);
        this.model = variableValue;
        synchronized (this) {
            // 0x1 is in every model mask, so a new model rewrites all model-driven views and the
            // retry binding's message, action and state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable HomeListener variableValue) {
        this.presenter = variableValue;
        synchronized (this) {
            // Bit 0x2 appears only in mask 0x4002, so a new presenter reaches the retry binding
            // and nothing else; onItemClick reads the field at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
        switch (variableId) {
            case 0:
                return onChangeModel((BadgesViewModel) object, fieldId);
        }
        return false;
    }

    // marks the bindings that depend on the changed model property as dirty
    private boolean onChangeModel(BadgesViewModel Model, int fieldId) {
        // fieldId 0 marks the whole model and sets the setModel bit. Each other recognised id sets
        // one bit that forms a getter's mask together with 0x1 and 0x4000: 250 gives 0x4
        // (isLoading), 331 gives 0x8 (title), 237 gives 0x10 (subtitle), 46 gives 0x20 (button
        // text), 49 gives 0x40 (milestone value), 52 gives 0x80 (milestone name), note gives 0x100
        // (image URL), 48 gives 0x200 (progress text), 51 gives 0x400 (total), 50 gives 0x800
        // (attendance count), 241 gives 0x1000 (error action) and 304 gives 0x2000 (state).
        // Unknown ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 250) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 331) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.note) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 304) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and zeroed under the lock, so bits set afterwards by another thread survive to
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BadgesViewModel Model = model;
        HomeListener presenter = this.presenter;
        boolean notLoading = false;
        java.lang.String buttonText;
        boolean loading;
        int progressMax;
        int progress;
        java.lang.String subtitle;
        int errorActionRes;
        LoadState state;
        java.lang.String title;
        java.lang.String detail;
        int errorMessageRes;
        java.lang.String counter;
        java.lang.String badgeImageUrl;
        java.lang.String action;
        // 0x7ffd covers every bit except the presenter's 0x2, so a presenter-only change skips all
        // model getters and leaves only presenterFlags set.
        if ((dirtyFlags & 0x7ffdL) != 0) {
            // Each getter runs only when its mask matches and the model is non-null. A skipped
            // value keeps a null or 0 default that is never written, because its apply step below
            // tests the identical mask.
            if ((dirtyFlags & 0x4401L) != 0 && Model != null) {
                progressMax = Model.getTotal();
            } else {
                progressMax = 0;
            }
            buttonText = (dirtyFlags & 0x4021L) != 0 && Model != null ? Model.getButtonText() : null;
            if ((dirtyFlags & 0x4011L) != 0 && Model != null) {
                subtitle = Model.getSubtitle();
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 0x5001L) != 0 && Model != null) {
                errorActionRes = Model.getErrorActionRes();
            } else {
                errorActionRes = 0;
            }
            if ((dirtyFlags & 0x6001L) != 0 && Model != null) {
                state = Model.getState();
            } else {
                state = null;
            }
            if ((dirtyFlags & 0x4009L) != 0 && Model != null) {
                title = Model.getTitle();
            } else {
                title = null;
            }
            if ((dirtyFlags & 0x4041L) != 0 && Model != null) {
                detail = Model.getMilestoneValue();
            } else {
                detail = null;
            }
            if ((dirtyFlags & 0x4001L) != 0 && Model != null) {
                errorMessageRes = Model.getErrorMessage();
            } else {
                errorMessageRes = 0;
            }
            if ((dirtyFlags & 0x4201L) != 0 && Model != null) {
                counter = Model.getProgressText();
            } else {
                counter = null;
            }
            if ((dirtyFlags & 0x4101L) != 0 && Model != null) {
                badgeImageUrl = Model.getNote();
            } else {
                badgeImageUrl = null;
            }
            if ((dirtyFlags & 0x4081L) != 0 && Model != null) {
                action = Model.getMilestoneName();
            } else {
                action = null;
            }
            // notLoading is the exact inverse of loading, so the content and loading layouts
            // always get opposite flags; a null model counts as not loading.
            if ((dirtyFlags & 0x4005L) != 0) {
                if (Model != null) {
                    loading = Model.isLoading();
                } else {
                    loading = false;
                }
                notLoading = !loading;
            } else {
                loading = false;
                notLoading = false;
            }
            if ((dirtyFlags & 0x4801L) != 0 && Model != null) {
                progress = Model.getAttendanceCount();
            } else {
                progress = 0;
            }
        } else {
            buttonText = null;
            subtitle = null;
            state = null;
            title = null;
            detail = null;
            counter = null;
            badgeImageUrl = null;
            action = null;
            errorMessageRes = 0;
            errorActionRes = 0;
            progressMax = 0;
            progress = 0;
            loading = false;
        }
        long presenterFlags = dirtyFlags & 0x4002L;
        // Example: a note change sets 0x100, which matches 0x4101 and no other apply mask, so only
        // the image reload runs.
        if ((dirtyFlags & 0x4101L) != 0) {
            GlideBindingAdapter bindingAdapter = mBindingComponent.getImageBindingAdapters();
            ImageView view = this.badgeImage;
            Drawable drawable = (Drawable) null;
            bindingAdapter.setImageUrl(view, badgeImageUrl, drawable, 0, (Integer) null, drawable, 0.0F, 0.0F, false, false, false,
                    (com.bumptech.glide.request.RequestListener) null);
        }
        if ((dirtyFlags & 0x4011L) != 0) {
            TextViewBindingAdapter.setText(subtitleText, subtitle);
        }
        // The same title is written to both the card title and the footer text.
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.cardTitleText, title);
            TextViewBindingAdapter.setText(this.footerText, title);
        }
        if ((dirtyFlags & 0x4001L) != 0) {
            retryBinding.setErrorMessageRes(errorMessageRes);
        }
        if (presenterFlags != 0) {
            retryBinding.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            retryBinding.setActionRes(errorActionRes);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            retryBinding.setState(state);
        }
        // The maximum is set before the progress so that a larger new progress value is not
        // clamped to the old maximum.
        if ((dirtyFlags & 0x4401L) != 0) {
            progressBar.setMax(progressMax);
        }
        if ((dirtyFlags & 0x4801L) != 0) {
            progressBar.setProgress(progress);
        }
        // Only invalidateAll sets 0x4000, so the click listener is attached on the first pass and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x4000L) != 0) {
            retryButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x4021L) != 0) {
            TextViewBindingAdapter.setText(retryButton, buttonText);
        }
        if ((dirtyFlags & 0x4201L) != 0) {
            TextViewBindingAdapter.setText(counterText, counter);
        }
        if ((dirtyFlags & 0x4041L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, detail);
        }
        if ((dirtyFlags & 0x4081L) != 0) {
            TextViewBindingAdapter.setText(actionText, action);
        }
        if ((dirtyFlags & 0x4005L) != 0) {
            this.contentLayout.setVisibility(ViewVisibility.toVisibility(notLoading));
            this.loadingLayout.setVisibility(ViewVisibility.toVisibility(loading));
        }
        // Executes the included binding after the setters above have marked it dirty, so both
        // layouts settle in this pass.
        executeBindingsOn(retryBinding);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        HomeListener presenter = this.presenter;
        BadgesViewModel model = this.model;
        boolean presenterJavaLangObjectNull = presenter != null;
        boolean modelJavaLangObjectNull = model != null;
        // Both presenter and model must be set, or the click does nothing; the badge entity is
        // fetched from the model at click time.
        if (presenterJavaLangObjectNull && modelJavaLangObjectNull) {
            presenter.showBanner(model.getBadgeEntity());
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
