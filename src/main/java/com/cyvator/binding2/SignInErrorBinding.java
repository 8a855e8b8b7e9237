/*
 * Binds a sign-in error screen made of a title, a subtitle, a list, a progress bar and an included
 * error panel. The seven typed setters set bits 1 to 64: click listener, navigator, enabled,
 * title, loading, visible and signed-in. invalidateAll sets 128. executeBindings builds strings
 * from resources and pushes only the parts whose mask meets the bits it took. The listener from
 * setClickListener reaches the title view wrapped in a reused ClickDelegate. The error panel's
 * retry button goes through onItemClick to the navigator's refresh.
 */
package com.cyvator.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.core.Refreshable;
import com.cyvator.cyclebar.R;
import com.cyvator.ui.clicks.PositionClickListener;

public class SignInErrorBinding extends ListBinding implements PositionClickListener.ItemClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mContainer;
    private final TextView mTitleView;
    private final TextView mSubtitleView;
    private final FrameLayout mErrorContainer;
    private final LayoutErrorBinding mErrorLayout;
    private final ProgressBar mProgress;
    private final android.view.View.OnClickListener mRetryListener;
    private ClickDelegate mClickDelegate;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets 128.
     */
    private long mPendingFlags = -1L;

    static 
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The error FrameLayout in slot 3 hosts the included error layout, whose binding lands in
        // slot 6.
        sIncludes.setIncludes(3, new String[] {
            "layout_error"
        }, new int[] {
            6
        }, new int[] {
            R.layout.layout_error
        });
        sViewsWithIds = null;
    }

    public SignInErrorBinding(DataBindingComponent component, View view)
    {
        // Slots as cast below: 0 container, 1 title, 2 subtitle, 3 error frame, 4 list, 5 progress
        // bar, 6 error binding.
        this(component, view, mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private SignInErrorBinding(DataBindingComponent component, View view, Object aobj[])
    {
        super(component, view, 0, (RecyclerView)aobj[4]);
        mList.setTag(null);
        mContainer = (LinearLayout)aobj[0];
        mContainer.setTag(null);
        mTitleView = (TextView)aobj[1];
        mTitleView.setTag(null);
        mSubtitleView = (TextView)aobj[2];
        mSubtitleView.setTag(null);
        mErrorContainer = (FrameLayout)aobj[3];
        mErrorContainer.setTag(null);
        mErrorLayout = (LayoutErrorBinding)aobj[6];
        setContainedBinding(mErrorLayout);
        mProgress = (ProgressBar)aobj[5];
        mProgress.setTag(null);
        setRootTag(view);
        // Only one id is created, and onItemClick ignores it.
        mRetryListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // 128 is contained in every mask in executeBindings, so this forces a full redraw.
            mPendingFlags = 128L;
        }
        mErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mPendingFlags != 0L) {
                return true;
            }
        }
        if (mErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener listener)
    {
        // Bit 1. Every setter writes its field, sets its bit under the lock, notifies and then
        // requests a rebind.
        mClickListener = listener;
        synchronized (this) {
            mPendingFlags |= 1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setNavigator(Refreshable navigator)
    {
        mNavigator = navigator;
        synchronized (this) {
            mPendingFlags |= 2L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        mEnabled = enabled;
        synchronized (this) {
            mPendingFlags |= 4L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title)
    {
        mTitle = title;
        synchronized (this) {
            mPendingFlags |= 8L;
        }
        notifyPropertyChanged(310);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading)
    {
        mLoading = loading;
        synchronized (this) {
            mPendingFlags |= 16L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setVisible(boolean visible)
    {
        mVisible = visible;
        synchronized (this) {
            mPendingFlags |= 32L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setSignedIn(boolean signedIn)
    {
        isSignedIn = signedIn;
        synchronized (this) {
            mPendingFlags |= 64L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized (this) {
            // Copied and cleared under the lock so that concurrent setter calls mark the next
            // pass.
            l = mPendingFlags;
            mPendingFlags = 0L;
        }
        View.OnClickListener onClickListener = mClickListener;
        Refreshable navigator = mNavigator;
        boolean enabled = mEnabled;
        String title = mTitle;
        boolean loading = mLoading;
        boolean visible = mVisible;
        boolean isSigned = isSignedIn;

        // 129 is 128|1. With a listener present, one ClickDelegate is created on first use and
        // retargeted on later passes, so the title view keeps the same wrapper object.
        long clickListener = l & 129L;

        if (clickListener != 0L && onClickListener != null) {
            ClickDelegate clickDelegate = mClickDelegate;
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
                mClickDelegate = clickDelegate;
            }
            clickDelegate.setDelegate(onClickListener);
            onClickListener = clickDelegate;
        } else {
            // When the listener is null, the title view later receives null and loses its click
            // handling.
            onClickListener = null;
        }

        String subtitle = null;
        // 136 is 128|8. The stored title is passed as the format argument of
        // signed_in_studio_title.
        long subtitleFlags = l & 136L;

        if (subtitleFlags != 0L) {
            Resources resources = mSubtitleView.getResources();
            subtitle = resources.getString(R.string.signed_in_studio_title, new Object[] {
                title
            });
        } else {
            subtitle = null;
        }

        // 160 is 128|32. When visible: button retry, no message, title auth_error_title.
        // Otherwise: button button_title_retry, message error_user_studios, title
        // error_generic_title.
        long retryText = l & 160L;
        String s2 = null;
        String s1 = null;
        String buttonText2 = null;
        String buttonText = null;
        if (retryText != 0L) {
            if (retryText != 0L) {
                if (visible) {
                    l |= 512L;
                    l |= 2048L;
                    l |= 8192L;
                } else {
                    l |= 256L;
                    l |= 1024L;
                    l |= 4096L;
                }
            }

            if (visible) {
                buttonText = getRoot().getResources().getString(R.string.retry);
            } else {
                buttonText = getRoot().getResources().getString(R.string.button_title_retry);
            }

            if (visible) {
                s2 = null;
            } else {
                s2 = getRoot().getResources().getString(R.string.error_user_studios);
            }

            if (visible) {
                s1 = getRoot().getResources().getString(R.string.auth_error_title);
            } else {
                s1 = getRoot().getResources().getString(R.string.error_generic_title);
            }

            // After this shuffle, buttonText2 holds the button label, buttonText the message, and
            // s2 the title, matching the three setters below.
            String s = s2;
            buttonText2 = buttonText;
            buttonText = s;
            s2 = s1;
        } else {
            buttonText2 = null;
            buttonText = null;
            s2 = null;
        }

        // 192 is 128|64, so the signed-in flag drives the progress bar.
        long padding = l & 192L;
        // 132 is 128|4: enabled decides the list's visibility.
        if ((l & 132L) != 0L) {
            mList.setVisibility(ViewVisibility.toVisibility(enabled));
        }

        if ((l & 129L) != 0L) {
            mTitleView.setOnClickListener(onClickListener);
        }

        if ((136L & l) != 0L) {
            TextViewBindingAdapter.setText(mSubtitleView, subtitle);
        }

        if ((160L & l) != 0L) {
            mErrorLayout.setButtonText(buttonText2);
            mErrorLayout.setMessage(buttonText);
            mErrorLayout.setTitle(s2);
        }

        // 144 is 128|16: the error panel's visibility follows loading.
        if ((144L & l) != 0L) {
            mErrorLayout.setVisible(loading);
        }

        if ((l & 128L) != 0L) {
            // The retry listener is fixed, so it is set only on a full rebind.
            mErrorLayout.setRetryClickListener(mRetryListener);
        }

        if (padding != 0L) {
            mProgress.setVisibility(ViewVisibility.toVisibility(isSigned));
        }

        // Runs the error panel's own bindings so the values set above appear in this pass.
        executeBindingsOn(mErrorLayout);
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        return false;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Every click id refreshes the navigator; a null navigator makes the click do nothing.
        Refreshable navigator = mNavigator;
        boolean refresh = (navigator != null) ? true : false;
        if (refresh)
            navigator.refresh();
    }

    /**
     * Forwards clicks to a target that can be swapped, so the view keeps a single listener object.
     */
    public static class ClickDelegate
        implements android.view.View.OnClickListener
    {

        private android.view.View.OnClickListener delegate;

        public ClickDelegate setDelegate(android.view.View.OnClickListener delegate)
        {
            this.delegate = delegate;
            // Returns this when given a non-null target and null otherwise.
            return delegate != null ? this : null;
        }

        @Override
        public void onClick(View view)
        {
            delegate.onClick(view);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
