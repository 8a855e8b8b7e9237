/*
 * Binds a playlist header by hand in the data-binding style: the constructor pulls the six id'd
 * views out of the inflated root, each typed setter stores its variable, sets one dirty bit and
 * requests a rebind, and executeBindings later pushes only the changed variables into the views.
 * mDirtyFlags is the only shared state; it is read and written under the binding's own lock, and
 * the views are touched only inside executeBindings.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvator.binding.GlideBindingAdapter;
import com.cyvator.core.RefreshableScreen;
import com.cyvator.cyclebar.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Playlist screen: a collapsing app bar with the hero image (loaded from imageUrl), a gradient,
 * the title and a toolbar whose navigation icon dismisses through the callback; the videos list
 * below it.
 */
public class AppBarBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 of the bindings array receive these views, which is why mapBindings is asked
     * for 7 entries; the fields never read index 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.gradient_view, 3);
        sViewsWithIds.put(R.id.title_text_view, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.videos_list, 6);
    }

    public final AppBarLayout appBarLayout;
    public final ImageView imageView;
    public final View gradientView;
    public final TextView titleTextView;
    public final Toolbar toolbar;
    public final RecyclerView videosList;
    protected RefreshableScreen callback;
    protected String title;
    protected String imageUrl;
    // one bit a variable, in the order they are declared; 0x8 rebinds everything
    private long mDirtyFlags = -1L;

    public AppBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private AppBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no variable is observable, so onFieldChange never has a
        // field to react to.
        super(bindingComponent, root, 0);
        // executeBindings loads the hero image through the component's image adapter.
        ensureBindingComponentIsNotNull(GlideBindingAdapter.class);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.imageView = (ImageView) bindings[2];
        this.gradientView = (View) bindings[3];
        this.titleTextView = (TextView) bindings[4];
        this.toolbar = (Toolbar) bindings[5];
        this.videosList = (RecyclerView) bindings[6];
        setRootTag(root);
        // Starting from 0x8 makes the first pass push all three variables, even null ones, since
        // 0x8 falls inside the masks 0x9, 0xa and 0xc.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setCallback(RefreshableScreen callback) {
        this.callback = callback;
        synchronized (this) {
            // Bit 0x1 belongs to callback, 0x2 to title and 0x4 to imageUrl; requestRebind only
            // schedules a pass, so setters called in a row are applied together.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public RefreshableScreen getCallback() {
        return callback;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits in one locked step means a setter that runs while the
            // views are updated leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example setCallback alone leaves dirtyFlags 0x1, and 0x1 & 0x9 is nonzero while 0x1
        // & 0xa and 0x1 & 0xc are 0, so only the listener is rebound.
        if ((dirtyFlags & 0x9L) != 0) {
            // The lambda reads the callback field when clicked; a null callback removes the
            // listener.
            toolbar.setNavigationOnClickListener(callback == null ? null : view -> callback.onDismiss());
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(titleTextView, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The constructor's ensureBindingComponentIsNotNull check is what lets this call rely
            // on mBindingComponent.
            mBindingComponent.getImageBindingAdapters().setImageUrl(imageView, imageUrl, null, 0, null, null, 0f, 0f, false, true, true, null);
        }
    }
}
