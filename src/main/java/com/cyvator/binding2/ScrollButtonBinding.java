/*
 * Binds a button and a progress bar inside a FrameLayout to a click handler and an enabled flag
 * stored in ScrollBinding's fields. The setters set bits 0x1 and 0x2 and request a rebind, while
 * invalidateAll sets the full-bind bit 0x4, which every mask in executeBindings includes. The
 * click handler reaches the button through one ClickDelegate that is created lazily and then
 * reused, so later handler changes only swap its target.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvator.binding.BindingAdapters;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

public class ScrollButtonBinding extends ScrollBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // main_content has no binding tag, so it is found by id into slot 3 and becomes the
        // ScrollView passed up to ScrollBinding.
        sViewsWithIds.put(R.id.main_content, 3);
    }

    // views
    private final Button mboundView1;
    // variables
    private ClickDelegate clickDelegate;
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final ProgressBar progressBar;
    public ScrollButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root FrameLayout, 1 the button, 2 the progress bar and 3 the scroll
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ScrollButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ScrollView) bindings[3]
        );
        // executeBindings calls the component's getAppBindingAdapters, so a missing component
        // fails here rather than at the first rebind.
        ensureBindingComponentIsNotNull(BindingAdapters.class);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Button) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 replaces the pending bits. Since both masks 0x5 and 0x6 contain it, the first
            // pass sets the listener and both visibility states.
            mDirtyFlags = 0x4L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    //-- Variables
    @Override
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setEnabledState(boolean EnabledState) {
        this.enabled = EnabledState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickHandlerVar = clickHandler;
        boolean enabledStateVar = enabled;
        View.OnClickListener clickHandlerGetClickDelegateWrap2 = null;

        // A null handler leaves the wrapped listener null, so the button's listener is cleared
        // rather than kept.
        if ((dirtyFlags & 0x5L) != 0) {
            if(clickHandlerVar != null) {
                // wrap clickHandler in the reusable delegate
                clickHandlerGetClickDelegateWrap2 = (((clickDelegate == null) ? (clickDelegate = new ClickDelegate()) : clickDelegate)).wrap(clickHandlerVar);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(clickHandlerGetClickDelegateWrap2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The button and the progress bar take the same flag, so they switch together. For
            // example, setEnabledState(true) gives 0x2 and only this block runs.
            mBindingComponent.getAppBindingAdapters().setInvisible(mboundView1, enabledStateVar);
            this.progressBar.setVisibility(ViewVisibility.toVisibility(enabledStateVar));
        }
    }
    // Listener Stub Implementations
    public static class ClickDelegate implements View.OnClickListener {
        /**
         * Holds the latest handler, which wrap overwrites on each bind.
         */
        private View.OnClickListener delegate;
        public ClickDelegate wrap(View.OnClickListener delegate) {
            this.delegate = delegate;
            // Returns itself so the button keeps one listener object across rebinds, and returns
            // null for a null delegate.
            return (delegate == null) ? null : this;
        }
        @Override
        public void onClick(View callbackArg_0) {
            // Forwards the click to whichever handler was wrapped last.
            this.delegate.onClick(callbackArg_0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Callers use the typed setters; no BR id reaches this binding.
        return false;
    }
}
