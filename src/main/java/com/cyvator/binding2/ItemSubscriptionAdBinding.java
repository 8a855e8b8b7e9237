/*
 * Extends TabsBinding for the videos screen and forwards most of its values into an included
 * banner binding rather than into its own views. Each overridden setter stores its value in the
 * inherited field and goes through dirty. executeBindings copies the dirty values into the banner,
 * toggles the inherited right container and lock icon, and fills the message view. Invalidation
 * and pending checks reach the banner through this class, and the banner's own pass runs at the
 * end of this one.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.video.VideoScreen;

/**
 * Binds the videos screen (layout fragment_videos): the first three texts are the subscription
 * banner's title, message and button (the included item_subscription_ad), position its picture, and
 * its button calls the model's onConfirm; the fourth text is the message shown over the list (null
 * hides it). locked shows the lock icon and the banner, selected the subscription area on the right.
 * Dirty bits: model 0x1, firstTab 0x2, selected 0x4, position 0x8, secondTab 0x10, locked 0x20,
 * thirdTab 0x40, fourthTab 0x80; 0x100 rebinds everything.
 */
public class ItemSubscriptionAdBinding extends TabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;
    static {
        // The included layout sits inside the root (slot 0) and takes binding slot 8. mapBindings
        // therefore fills nine slots: the root, the seven id views and the banner's binding.
        sIncludes.setIncludes(0, new String[] {"item_subscription_ad"}, new int[] {8}, new int[] {R.layout.item_subscription_ad});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_recycler_view, 1);
        sViewsWithIds.put(R.id.lock_icon, 2);
        sViewsWithIds.put(R.id.horizontal_ll, 3);
        sViewsWithIds.put(R.id.logo_scroll_view, 4);
        sViewsWithIds.put(R.id.tabs_layout, 5);
        sViewsWithIds.put(R.id.right_container, 6);
        sViewsWithIds.put(R.id.message, 7);
    }

    public final TextView messageView;
    public final BaseActionCardBinding banner;
    /**
     * Reads mModel at click time, so the listener set on the first full pass keeps working after
     * setModel swaps the model. A click while the model is null does nothing.
     */
    private final View.OnClickListener confirmListener = view -> {
        if (mModel != null) {
            mModel.onConfirm();
        }
    };
    private long mDirtyFlags = -1L;

    public ItemSubscriptionAdBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemSubscriptionAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (HorizontalScrollView) bindings[4]
                , (TabLayout) bindings[5]
                , (LinearLayout) bindings[6]);
        this.messageView = (TextView) bindings[7];
        this.banner = (BaseActionCardBinding) bindings[8];
        setContainedBinding(banner);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x100L;
        }
        // Invalidates the banner too, so a full pass here also fully rebinds the banner's own
        // views.
        banner.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the banner counts as pending here, so callers that check this binding
        // also see the banner's unbound changes.
        return banner.hasPendingBindings();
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

    /**
     * Shared by every setter: it ORs the variable's bit under the lock, then asks for a rebind.
     */
    private void dirty(long bit) {
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        super.requestRebind();
    }

    @Override
    public void setModel(VideoScreen model) {
        this.mModel = model;
        // No mask in executeBindings tests 0x1, so a model change only schedules a pass; the
        // confirm listener picks up the new model when it is clicked.
        dirty(0x1L);
    }

    @Override
    public void setFirstTab(String firstTab) {
        this.mFirstTab = firstTab;
        dirty(0x2L);
    }

    @Override
    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
        dirty(0x4L);
    }

    @Override
    public void setPosition(Integer position) {
        this.mPosition = position;
        dirty(0x8L);
    }

    @Override
    public void setSecondTab(String secondTab) {
        this.mSecondTab = secondTab;
        dirty(0x10L);
    }

    @Override
    public void setLocked(boolean locked) {
        this.mIsLocked = locked;
        dirty(0x20L);
    }

    @Override
    public void setThirdTab(String thirdTab) {
        this.mThirdTab = thirdTab;
        dirty(0x40L);
    }

    @Override
    public void setFourthTab(String fourthTab) {
        this.mFourthTab = fourthTab;
        dirty(0x80L);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Set only on a full pass, because the listener looks up the model itself and does not
            // need rebinding.
            banner.setClickHandler(confirmListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            banner.setTitle(mFirstTab);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            banner.setSubtitle(mSecondTab);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            banner.setButtonText(mThirdTab);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            banner.setIconRes(mPosition);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            rightContainer.setVisibility(ViewVisibility.toVisibility(mIsSelected));
        }
        // Example: setLocked(true) leaves the flags at 0x20. Only 0x20 & 0x120 is non-zero, so the
        // lock icon becomes visible and the banner is marked selected, while the tab texts stay as
        // they were.
        if ((dirtyFlags & 0x120L) != 0) {
            icon.setVisibility(ViewVisibility.toVisibility(mIsLocked));
            banner.setSelected(mIsLocked);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            TextViewBindingAdapter.setText(messageView, mFourthTab);
            messageView.setVisibility(ViewVisibility.toVisibility(mFourthTab != null));
        }
        // Runs after every value above has been pushed into the banner, so the banner's pass sees
        // all of them.
        executeBindingsOn(banner);
    }
}
