/*
 * Binds a subscription purchase panel to a PurchaseSubscriptionView plus title, subtitle and
 * playing values. The panel has a title, four check-marked lines, a purchase button with a
 * progress bar, and a cancel button. Each setter ORs one bit into mDirtyFlags under the lock and
 * requests a rebind. executeBindings takes and clears the flags and updates only the views whose
 * masks match. Decoration and click listeners are applied only on a full invalidate, and clicks
 * reach the view model through onItemClick.
 */
package com.cyvator.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;
import com.cyvator.video.PurchaseSubscriptionView;

public class VideoPurchaseBinding extends VideoBindingBase
        implements PositionClickListener.ItemClickCallback {
    /**
     * Both are null because the layout has no included layouts and no views found by id only, so
     * all nine slots are tagged views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView checkOneText;
    @NonNull
    private final android.widget.TextView checkTwoText;
    @NonNull
    private final android.widget.TextView checkThreeText;
    @NonNull
    private final android.widget.TextView checkFourText;
    @NonNull
    private final android.widget.Button purchaseButton;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    @NonNull
    private final android.widget.Button cancelButton;
    @NonNull
    private final android.view.View.OnClickListener purchaseClickListener;
    @NonNull
    private final android.view.View.OnClickListener cancelClickListener;

    /**
     * Bit 0x1 is the view model, 0x2 the subtitle, 0x4 the title, 0x8 playing and 0x10 a full
     * invalidate. It holds -1 until the constructor's invalidateAll sets 0x10, and every access
     * holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills a 9-slot array from the root's tagged views, and the private constructor
     * casts slots 0 to 8 to their view types.
     */
    public VideoPurchaseBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideoPurchaseBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable slots: nothing is registered, so onFieldChange has no ids to handle.
        super(bindingComponent, root, 0);
        // Fails at construction when the binding component lacks BindingAdapters, rather than at
        // the first executeBindings, which calls getAppBindingAdapters on mBindingComponent.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.container = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding marker mapBindings used to find that view.
        this.container.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.checkOneText = (android.widget.TextView) bindings[2];
        this.checkOneText.setTag(null);
        this.checkTwoText = (android.widget.TextView) bindings[3];
        this.checkTwoText.setTag(null);
        this.checkThreeText = (android.widget.TextView) bindings[4];
        this.checkThreeText.setTag(null);
        this.checkFourText = (android.widget.TextView) bindings[5];
        this.checkFourText.setTag(null);
        this.purchaseButton = (android.widget.Button) bindings[6];
        this.purchaseButton.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[7];
        this.progressBar.setTag(null);
        this.cancelButton = (android.widget.Button) bindings[8];
        this.cancelButton.setTag(null);
        setRootTag(root);
        // listeners
        this.cancelClickListener = new PositionClickListener(this, 2);
        this.purchaseClickListener = new PositionClickListener(this, 1);
        // Runs after the listeners exist because the first rebind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the flags loses nothing: 0x10 is part of every mask tested in
            // executeBindings (0x10, 0x12, 0x14, 0x18).
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No sub-bindings are contained here, so only this binding's own flags count.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observables registered, every call returns false and no rebind is requested.
        return false;
    }

    /**
     * The view model is not observed and no view takes a value from it; onItemClick reads it when
     * a click arrives.
     */
    @Override
    public void setVideoViewModel(@Nullable PurchaseSubscriptionView VideoViewModel) {
        this.mVideoViewModel = VideoViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    /**
     * Bit 0x2 matches mask 0x12, so the next pass rewrites only the purchase button's text.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    /**
     * Example: setTitle sets 0x4; the next pass finds 0x4 & 0x14 nonzero and updates titleText,
     * while masks 0x12 and 0x18 give zero and skip the others.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(237);
        super.requestRebind();
    }

    /**
     * Bit 0x8 matches mask 0x18, which updates both the purchase button and the progress bar.
     */
    @Override
    public void setPlaying(boolean Playing) {
        this.mPlaying = Playing;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a setter call during the pass sets
        // new bits and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.cyvator.video.PurchaseSubscriptionView videoViewModel = mVideoViewModel;
        // Fields are copied to locals once, so one pass uses a single consistent set of values.
        java.lang.String subtitle = mSubtitle;
        java.lang.String title = mTitle;
        boolean playing = mPlaying;
        // These bindings depend on no variable, so they run only on a full invalidate. Each check
        // line gets the ic_check drawable together with the vod_purchase_check_color resource.
        if ((dirtyFlags & 0x10L) != 0) {

                // Bind container add insets
                mBindingComponent.getAppBindingAdapters().setAddInsets(this.container, true, false);
                // Bind checkOneText compound drawable
                mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.checkOneText,
                                    AppCompatResources.getDrawable(this.checkOneText.getContext(), R.drawable.ic_check),
                                    null,
                                    null,
                                    null,
                                    R.color.vod_purchase_check_color);
                // Bind checkTwoText compound drawable
                mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.checkTwoText,
                                    AppCompatResources.getDrawable(this.checkTwoText.getContext(), R.drawable.ic_check),
                                    null,
                                    null,
                                    null,
                                    R.color.vod_purchase_check_color);
                // Bind checkThreeText compound drawable
                mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.checkThreeText,
                                    AppCompatResources.getDrawable(this.checkThreeText.getContext(), R.drawable.ic_check),
                                    null,
                                    null,
                                    null,
                                    R.color.vod_purchase_check_color);
                // Bind checkFourText compound drawable
                mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.checkFourText,
                                    AppCompatResources.getDrawable(this.checkFourText.getContext(), R.drawable.ic_check),
                                    null,
                                    null,
                                    null,
                                    R.color.vod_purchase_check_color);
                // Bind purchaseButton onClick purchaseClickListener
                this.purchaseButton.setOnClickListener(this.purchaseClickListener);
                // Bind cancelButton onClick cancelClickListener
                this.cancelButton.setOnClickListener(this.cancelClickListener);
        }
        // The title text is set only when the title or a full invalidate is pending.
        if ((dirtyFlags & 0x14L) != 0) {

                // Bind titleText text title
                TextViewBindingAdapter.setText(this.titleText, title);
        }
        // The subtitle is used as the purchase button's label, not shown in a separate view.
        if ((dirtyFlags & 0x12L) != 0) {

                // Bind purchaseButton text subtitle
                TextViewBindingAdapter.setText(this.purchaseButton, subtitle);
        }
        // The purchase button's invisibility and the progress bar's visibility come from the same
        // playing value in one block, so they always change together.
        if ((dirtyFlags & 0x18L) != 0) {

                // read progressBar visibility from playing
                int videoSubscriptionBindingProgressBarSetVisibilityPlayingViewVisibilityVisiblePlayingViewVisibilityGone = 0;

                videoSubscriptionBindingProgressBarSetVisibilityPlayingViewVisibilityVisiblePlayingViewVisibilityGone = ViewVisibility.toVisibility(playing);
                // Bind purchaseButton invisible playing
                mBindingComponent.getAppBindingAdapters().setInvisible(this.purchaseButton, playing);
                // Bind progressBar visibility
                this.progressBar.setVisibility(videoSubscriptionBindingProgressBarSetVisibilityPlayingViewVisibilityVisiblePlayingViewVisibilityGone);
        }
    }
    /**
     * Reads the view model once into a local so both branches see the same value; with none set, a
     * click does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, android.view.View view) {
        // localize variables for thread safety
        // subscriptionBinding != null
        boolean subscriptionBindingJavaLangObjectNull = false;
        // subscriptionBinding
        com.cyvator.video.PurchaseSubscriptionView subscriptionBinding = mVideoViewModel;


        subscriptionBindingJavaLangObjectNull = (subscriptionBinding) != (null);
        // Source 1, the purchase button, calls onRetry, and source 2, the cancel button, calls
        // onDismiss.
        switch(sourceId) {
            case 1: {
                if (subscriptionBindingJavaLangObjectNull) {
                    subscriptionBinding.onRetry();
                }
                break;
            }
            case 2: {
                if (subscriptionBindingJavaLangObjectNull) {
                    subscriptionBinding.onDismiss();
                }
                break;
            }
        }
    }

    /**
     * Returning false reports every variableId as not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
