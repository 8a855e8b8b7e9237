/*
 * Binds a billing-detail list screen that holds an included app bar and an included error panel.
 * setNavigator, setSession and setLoading set dirty bits 1, 2 and 4, and invalidateAll sets bit 8
 * for a full rebind. executeBindings swaps the visibility of the list and the error panel when
 * loading changes. On a full rebind it also gives both included bindings fixed strings and click
 * listeners, then runs their pending bindings. Clicks come back through onItemClick: id 1
 * dismisses the session and id 2 asks the navigator to refresh.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;
import com.cyvator.core.DismissListener;
import com.cyvator.core.Refreshable;
import com.cyvator.ui.clicks.PositionClickListener;

public class GreetingBinding extends CoordinatorListBinding
    implements PositionClickListener.ItemClickCallback
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final GreetingAppBarBinding mGreetingAppbar;
    private final FrameLayout mRoot;
    private final LayoutErrorBinding mErrorLayout;
    private final android.view.View.OnClickListener mRetryListener;
    private final android.view.View.OnClickListener mBackListener;
    private long mDirtyFlags;

    static 
    {
        // Five slots; the coordinator in slot 1 hosts both includes, whose bindings land in slots
        // 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {
            "layout_greeting_appbar", "layout_error"
        }, new int[] {
            3, 4
        }, new int[] {
            R.layout.layout_greeting_appbar, R.layout.layout_error
        });
        sViewsWithIds = null;
    }

    public GreetingBinding(DataBindingComponent component, View view)
    {
        // Slots as cast below: 0 root frame, 1 coordinator, 2 list, 3 app bar binding, 4 error
        // binding.
        this(component, view, mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    private GreetingBinding(DataBindingComponent component, View view, Object aobj[])
    {
        super(component, view, 0, (CoordinatorLayout)aobj[1], (RecyclerView)aobj[2]);
        // -1 keeps hasPendingBindings true until invalidateAll sets 8.
        mDirtyFlags = -1L;
        mAppbar.setTag(null);
        mList.setTag(null);
        mRoot = (FrameLayout)aobj[0];
        mRoot.setTag(null);
        mGreetingAppbar = (GreetingAppBarBinding)aobj[3];
        setContainedBinding(mGreetingAppbar);
        mErrorLayout = (LayoutErrorBinding)aobj[4];
        setContainedBinding(mErrorLayout);
        setRootTag(view);
        mRetryListener = new PositionClickListener(this, 2);
        mBackListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this) {
            // 8 is the full-rebind bit; both masks in executeBindings include it.
            mDirtyFlags = 8L;
        }
        // Both children keep separate dirty flags, so each is invalidated on its own.
        mGreetingAppbar.invalidateAll();
        mErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this) {
            if(mDirtyFlags != 0L)
                return true;
        }
        // Pending work in either included binding also counts.
        if(mGreetingAppbar.hasPendingBindings())
            return true;
        if(mErrorLayout.hasPendingBindings())
            return true;
        else
            return false;
    }

    @Override
    public void setNavigator(Refreshable navigator)
    {
        mNavigator = navigator;
        synchronized(this) {
            // Bits 1 and 2 appear in no mask in executeBindings; the navigator and session are
            // only read when a click arrives.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public void setSession(DismissListener session)
    {
        mSession = session;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(333);
        super.requestRebind();
    }

    @Override
    public void setLoading(boolean loading)
    {
        mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        synchronized(this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    	
        Refreshable navigator = mNavigator;
        DismissListener session = mSession;
        boolean loading = mLoading;
        boolean notLoading = false;
        // 12 is 8|4, so a loading change or a full rebind.
        long errorMessageFlags = l & 12L;
        
        if(errorMessageFlags != 0L)
            notLoading = !loading;
        if(errorMessageFlags != 0L)
        {
            // The list gets !loading and the error panel gets loading, so the two always show
            // opposite states.
            mList.setVisibility(ViewVisibility.toVisibility(notLoading));
            mErrorLayout.setVisible(loading);
        }
        if((l & 8L) != 0L)
        {
            // Titles, messages and listeners never change after construction, so they are set only
            // on the full rebind.
            mGreetingAppbar.setBackListener(mBackListener);
            mGreetingAppbar.setTitle(getRoot().getResources().getString(R.string.title_billing_detail));
            mErrorLayout.setButtonText(getRoot().getResources().getString(R.string.retry));
            mErrorLayout.setMessage(getRoot().getResources().getString(R.string.billing_detail_error));
            mErrorLayout.setRetryClickListener(mRetryListener);
        }
        // The children run after their setters so that the new values apply in this pass.
        executeBindingsOn(mGreetingAppbar);
        executeBindingsOn(mErrorLayout);
    }

    @Override
    public final void onItemClick(int position, View view) {
        switch (position) {
            case 1: {
                DismissListener session = mSession;
                // The session is read at click time; a null session makes the click do nothing.
                boolean dismiss = (session != null) ? true : false;
                if (dismiss)
                    session.onDismiss();
                return;
            }
            case 2: {
                Refreshable navigator = mNavigator;
                boolean refresh = (navigator != null) ? true : false;
                if (refresh)
                    navigator.refresh();
            }
        }
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int j)
    {
        // No observable fields are tracked here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
