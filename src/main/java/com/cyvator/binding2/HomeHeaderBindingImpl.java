/*
 * Binds the home header's listener, load state and greeting text, tracking changes in four dirty
 * bits: 0x1 listener, 0x2 state, 0x4 greeting and 0x8 full invalidation. Each setter sets its bit
 * and requests a rebind, and executeBindings updates only the views tied to the bits it takes. The
 * hero image, location drawable and click listener are applied only on full invalidation, and a
 * click on mboundView2 comes back through onItemClick.
 */
package com.cyvator.binding2;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;
import com.cyvator.core.mvp.LoadState;
import com.cyvator.home.callbacks.HomeListener;
import com.cyvator.ui.clicks.PositionClickListener;

public class HomeHeaderBindingImpl extends HomeHeaderBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // greetingText is found by its id rather than by index and lands at slot 5 of the six-slot
        // array.
        sViewsWithIds.put(R.id.greeting, 5);
    }
    // views
    private final android.widget.FrameLayout container;
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    private long mDirtyFlags = -1;
    private final View.OnClickListener mCallback10;

    public HomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots: the root FrameLayout at 0, the tagged views at 1 to 4, and
        // the greeting view at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no variable is observed, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Fails early when no binding component is supplied, since executeBindings reaches the
        // image and app adapters through it.
        ensureBindingComponentIsNotNull(com.cyvator.binding.GlideBindingAdapter.class);
        this.heroImage.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.locationText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of masks 0xa and 0xc as well as its own block, so a full
                // invalidation refreshes every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setLocation(HomeListener Location) {
        this.location = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 matches no view mask, so changing the listener alone updates nothing on screen;
        // onItemClick reads the new value when a click happens.
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setState(LoadState State) {
        this.state = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(304);
        super.requestRebind();
    }
    @Override
    public void setGreeting(Spannable Greeting) {
        this.greeting = Greeting;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyvator.home.callbacks.HomeListener location = this.location;
        com.cyvator.core.mvp.LoadState state = this.state;
        android.text.Spannable greeting = this.greeting;
        boolean stateLoading = false;

        // read !(state == com.cyvator.core.mvp.LoadState.DATA)
        if ((dirtyFlags & 0xaL) != 0 && state != com.cyvator.core.mvp.LoadState.DATA) {
            stateLoading = true;
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These bindings never depend on a variable, so they run only on full invalidation:
            // the home_hero image, the help click listener, and the location icon with
            // home_header_text_color.
            mBindingComponent.getImageBindingAdapters().setImageResources(this.heroImage, R.drawable.home_hero, true, 0.0F, false);
            this.mboundView2.setOnClickListener(this.mCallback10);
            mBindingComponent.getAppBindingAdapters().setCompoundDrawable(this.locationText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.locationText.getContext(), R.drawable.ic_location), null, null, null, Integer.valueOf(R.color.home_header_text_color));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            mBindingComponent.getAppBindingAdapters().setInvisible(this.mboundView3, stateLoading);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // locationText shows the greeting Spannable, refreshed when either the greeting or
            // everything changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, greeting);
        }
    }
    @Override
    public final void onItemClick(int sourceViewId, android.view.View callbackArg_0) {
        // sourceViewId is not checked because mCallback10 is the only callback; the click does
        // nothing while no listener is set.
        com.cyvator.home.callbacks.HomeListener location = this.location;
        if (location != null) {
            location.showHelp();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
