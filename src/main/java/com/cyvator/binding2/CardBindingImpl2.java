/*
 * Binds a BookingsViewModel and a HomeListener to a card whose container, shimmer layout, bottom
 * row and included retry layout switch with the model's load state. Setters and model property
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes the
 * flags under the lock and reads just the getters whose mask matches. It then writes each value to
 * its view under that same mask, so an unread default never overwrites a view. The included retry
 * binding receives its setters in the same pass and is then executed, and the action button's
 * clicks come back through onItemClick.
 */
package com.cyvator.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.mvp.LoadState;
import com.cyvator.cyclebar.R;
import com.cyvator.home.cards.BookingsViewModel;
import com.cyvator.home.callbacks.HomeListener;
import com.cyvator.ui.clicks.PositionClickListener;

public class CardBindingImpl2 extends CardBinding2 implements PositionClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the FrameLayout, hosts an included item_error_retry layout, and its binding
        // lands in slot 8 of the 9-entry array that mapBindings fills.
        sIncludes.setIncludes(1, new String[]{"item_error_retry"}, new int[]{8}, new int[]{R.layout.item_error_retry});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ErrorRetryBinding4 retryBinding;
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    private final Button actionButton;
    @NonNull
    private final ShimmerFrameLayout shimmerLayout;
    @NonNull
    private final LinearLayout bottomLayout;
    // listeners
    @NonNull
    private final View.OnClickListener retryClickListener;

    /**
     * Starts with every bit set until the constructor's invalidateAll() call replaces it.
     */
    private long mDirtyFlags = -1L;

    public CardBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns slots 0 through 8, which the private constructor casts by position,
        // so the indices there must stay in step with the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CardBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, and the only one is the model, registered
        // as field 0 in setModel.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[2]
        );
        // The tags that mapBindings used to locate each view are cleared once the view is
        // captured.
        this.container.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[1];
        this.frameLayout.setTag(null);
        this.retryBinding = (ErrorRetryBinding4) bindings[8];
        // The retry binding is kept so that invalidateAll, hasPendingBindings and executeBindings
        // can pass work on to it.
        setContainedBinding(retryBinding);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        this.shimmerLayout = (ShimmerFrameLayout) bindings[6];
        this.shimmerLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[7];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.retryClickListener = new PositionClickListener(this, 1);
        // The first executeBindings pass therefore sees 0x200 and binds every view, including the
        // action button's listener, which no other bit attaches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is included in every mask in executeBindings(). The retry include is invalidated too.
            mDirtyFlags = 0x200L;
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
        // Pending work in the included retry layout also counts, even when this binding's own
        // flags are clear.
        if (retryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable HomeListener variableValue) {
        this.presenter = variableValue;
        synchronized (this) {
            // Bit 0x2 appears only in mask 0x202, so a new presenter reaches the retry binding and
            // nothing else; onItemClick reads the field itself at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable BookingsViewModel variableValue) {
        // Switches which model is observed as local field 0, so later property changes of that
        // model arrive in onFieldChange with variableId 0.
        updateRegistration(0, variableValue);
        this.model = variableValue;
        synchronized (this) {
            // Bit 0x1 is part of every mask that reads the model, so a new model refreshes all
            // model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int variableId, final Object object, final int fieldId) {
        switch (variableId) {
            case 0:
                // Only local field 0, the model, is registered; any other id reports no change.
                return onChangeModel((BookingsViewModel) object, fieldId);
        }
        return false;
    }

    // marks the bindings that depend on the changed model property as dirty
    private boolean onChangeModel(BookingsViewModel Model, int fieldId) {
        // fieldId 0 covers the whole object and sets the same bit as setModel. Returning false for
        // an unrecognised id leaves the binding without a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.state) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.title) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.subtitle) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == com.cyvator.cyclebar.BR.contentVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a bit set by another thread after
            // this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomeListener presenter = this.presenter;
        BookingsViewModel Model = model;
        boolean hasData = false;
        LoadState state;
        java.lang.String title;
        boolean bottomVisible;
        boolean subtitleVisible;
        Drawable checkDrawable;
        int errorMessageRes;
        java.lang.String subtitle;
        int errorActionRes;
        boolean loading;
        java.lang.String buttonText;
        // 0x3fd is every bit except the presenter's 0x2, so a presenter-only change skips all
        // model getters.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // With a null model, both loading and hasData come out false.
            if ((dirtyFlags & 0x205L) != 0) {
                if (Model != null) {
                    state = Model.getState();
                } else {
                    state = null;
                }
                loading = state == LoadState.LOADING;
                hasData = state == LoadState.DATA;
            } else {
                state = null;
                loading = false;
            }
            // Each value is read only when its own mask matches. Otherwise it keeps a null, 0 or
            // false default, which is never written because the matching apply step below tests
            // the identical mask.
            title = (dirtyFlags & 0x211L) != 0 && Model != null ? Model.getTitle() : null;
            errorMessageRes = (dirtyFlags & 0x201L) != 0 && Model != null ? Model.getErrorMessage() : 0;
            bottomVisible = (dirtyFlags & 0x301L) != 0 && Model != null ? Model.getContentVisible() : false;
            if ((dirtyFlags & 0x221L) != 0) {
                if (Model != null) {
                    subtitle = Model.getSubtitle();
                } else {
                    subtitle = null;
                }
                // a missing subtitle counts as not empty
                subtitleVisible = !(subtitle != null ? subtitle.isEmpty() : false);
            } else {
                subtitle = null;
                subtitleVisible = false;
            }
            errorActionRes = (dirtyFlags & 0x281L) != 0 && Model != null ? Model.getErrorActionRes() : 0;
            long checkedInFlags = dirtyFlags & 0x209L;
            // A checked-in model gets R.drawable.ic_check as the title's end drawable, loaded with
            // the title view's context; otherwise the drawable is null.
            if (checkedInFlags != 0) {
                boolean checkedIn = false;
                if (Model != null) {
                    checkedIn = Model.isCheckedIn();
                }
                if (checkedInFlags != 0) {
                    dirtyFlags |= checkedIn ? 0x800L : 0x400L;
                }
                if (checkedIn) {
                    checkDrawable = AppCompatResources.getDrawable(titleText.getContext(), R.drawable.ic_check);
                } else {
                    checkDrawable = null;
                }
            } else {
                checkDrawable = null;
            }
            buttonText = (dirtyFlags & 0x241L) != 0 && Model != null ? Model.getButtonLabel() : null;
        } else {
            subtitle = null;
            state = null;
            buttonText = null;
            title = null;
            checkDrawable = null;
            loading = false;
            errorMessageRes = 0;
            errorActionRes = 0;
            subtitleVisible = false;
            bottomVisible = false;
        }
        // Example: a state-only change leaves dirty at 0x4, which matches 0x205 and no other mask
        // below, so only the container, retry state and shimmer visibility are rewritten.
        if ((dirtyFlags & 0x205L) != 0) {
            container.setVisibility(ViewVisibility.toVisibility(hasData));
            retryBinding.setState(state);
            shimmerLayout.setVisibility(ViewVisibility.toVisibility(loading));
        }
        // errorMessageRes has no property bit of its own, so it is refreshed only when the whole
        // model changes or after invalidateAll.
        if ((dirtyFlags & 0x201L) != 0) {
            retryBinding.setErrorMessageRes(errorMessageRes);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            retryBinding.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            retryBinding.setActionRes(errorActionRes);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(titleText, checkDrawable);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            TextViewBindingAdapter.setText(titleText, title);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(ViewVisibility.toVisibility(subtitleVisible));
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only invalidateAll sets 0x200, so the click listener is attached on the first pass
            // and again only after a later invalidateAll.
            actionButton.setOnClickListener(retryClickListener);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(actionButton, buttonText);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            bottomLayout.setVisibility(ViewVisibility.toVisibility(bottomVisible));
        }
        // Runs the included binding after the setters above have marked it dirty, so both layouts
        // update in this one pass.
        executeBindingsOn(retryBinding);
    }

    @Override
    public final void onItemClick(int position, android.view.View view) {
        // The presenter is read at click time, and with none set the click is dropped.
        HomeListener presenter = this.presenter;
        boolean presenterJavaLangObjectNull = presenter != null;
        if (presenterJavaLangObjectNull) {
            presenter.showSettings();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
