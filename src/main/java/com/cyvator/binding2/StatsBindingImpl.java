/*
 * Formats share texts for a class stats layout from a session name and a share string. mapBindings
 * fills five slots: the root, three text views, and, through the id map, the recycler handed to
 * the base. Setters set bit 0x1 (shareText) or 0x2 (sessionName) and request a rebind.
 * executeBindings rebuilds the two formatted strings when the session name changes and copies the
 * share text unchanged.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.cyclebar.R;

public class StatsBindingImpl extends StatsBinding  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 4 is found by id rather than by tag and becomes the base class's statsRecycler.
        sViewsWithIds.put(R.id.stats_recycler_view, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    // variables
    // path: sessionName
    // path: shareText

    public StatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 are tagged views and index 4 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it is part of both masks, 0x6 and 0x5.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShareText(@Nullable String shareText) {
        this.mShareText = shareText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    public void setSessionName(@Nullable String sessionName) {
        this.mSessionName = sessionName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen together under the lock, so a setter called during
            // this pass is kept for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String shareText = mShareText;
        java.lang.String sessionName = mSessionName;
        java.lang.String sessionPlaceholderText = null;
        java.lang.String bodyPlaceholderText = null;

        // Mask 0x6 means sessionName or full refresh. Both format strings take the session name,
        // and the body string also takes brand_name. A null session name is passed to the
        // formatter unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // read @string/class_stats_share_session_placeholder(sessionName)
            sessionPlaceholderText = mboundView1.getResources().getString(R.string.class_stats_share_session_placeholder, sessionName);
            // read @string/class_stats_share_body_placeholder(sessionName, @string/brand_name)
            bodyPlaceholderText = mboundView3.getResources().getString(R.string.class_stats_share_body_placeholder, sessionName, mboundView3.getResources().getString(R.string.brand_name));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, sessionPlaceholderText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bodyPlaceholderText);
        }
        // Mask 0x5: the share text is set as is. Example: setShareText alone leaves the flags at
        // 0x1. Then 0x1 & 0x6 is 0, so views 1 and 3 keep their formatted text.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, shareText);
        }
    }
    // dirty flag
    private      long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareText
        flag 1 (0x2L): sessionName
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
