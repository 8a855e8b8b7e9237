/*
 * Binds a card whose root shows a title and forwards clicks. setTitle sets bit 0x1 and
 * setClickListener sets bit 0x2; invalidateAll sets 0x4, which both masks in executeBindings
 * include. The title and clickListener fields it writes are inherited from the parent binding. One
 * ClickForwarder is created lazily and reused across binds, so a new listener swaps its delegate
 * instead of allocating another forwarder.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyvator.cyclebar.R;

public class ImageCardBinding extends SpotifyPlaylistBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider and the image are found by android id and placed at slots 2 and 3. Slots 0
        // and 1, the root and the title, come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.image, 3);
    }

    private final ConstraintLayout rootView;

    private ClickForwarder clickForwarder;

    private long mDirtyFlags = -1L;

    public ImageCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped. The divider and image go to the parent binding but get no updates
        // in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );

        rootView = (ConstraintLayout) bindings[0];
        rootView.setTag(null);

        titleView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0x4 selects both the listener block (mask 6) and the title block (mask 5).
            mDirtyFlags = 4L;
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
    public void setTitle(String title) {

        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener clickListener) {

        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        android.view.View.OnClickListener clickListener = this.clickListener;

        long dirtyFlags_2 = dirtyFlags & 6L;
        android.view.View.OnClickListener clickListenerJavaLangObjectNullClickListener = null;
        if (dirtyFlags_2 != 0) {





            // A null listener leaves the local null, so the root's click listener is cleared.
            if (clickListener != null) {
                // read clickListener::null
                clickListenerJavaLangObjectNullClickListener = (((clickForwarder == null) ? (clickForwarder = new ClickForwarder()) : clickForwarder).setDelegate(clickListener));
            }
        }
        if ((dirtyFlags & 6L) != 0) {

            this.rootView.setOnClickListener(clickListenerJavaLangObjectNullClickListener);
        }
        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Listener Stub Implementations
    // callback impls
    public static class ClickForwarder implements android.view.View.OnClickListener {
        private android.view.View.OnClickListener delegate;

        /**
         * Returns null for a null delegate, so the caller installs no listener. Otherwise it
         * returns this instance, which lets the call feed straight into setOnClickListener.
         */
        public ClickForwarder setDelegate(android.view.View.OnClickListener delegate) {
            this.delegate = delegate;
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Reached only while this forwarder is installed, and executeBindings installs it only
            // with a non-null delegate.
            this.delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
