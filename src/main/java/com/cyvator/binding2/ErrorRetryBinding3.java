/*
 * Binds the filter screen's own progress bar and recycler view and owns two child bindings built
 * for the included layouts. Only loading is stored here; each child holds its own values and
 * flags. The parent drives both children: invalidateAll and hasPendingBindings reach into them,
 * and each executeBindings pass runs them after the progress bar is updated.
 */
package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvator.binding.ViewVisibility;
import com.cyvator.cyclebar.R;

/**
 * Video filter screen: the action toolbar (appbar_action), the filter list, the error panel
 * (error_retry_layout) and a progress bar that follows loading.
 */
public class ErrorRetryBinding3 extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Root slot 0 includes appbar_action into binding slot 3 and error_retry_layout into slot
        // 4, which the constructor casts to the two child binding types.
        sIncludes.setIncludes(0, new String[] {"appbar_action", "error_retry_layout"}, new int[] {3, 4}, new int[] {R.layout.appbar_action, R.layout.error_retry_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        // The screen's own views take slots 1 and 2; slot 0 is the root and is not stored in a
        // field.
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final CourseItemBinding toolbar;
    public final ErrorRetryBinding errorContainer;
    protected boolean loading;
    // one bit a variable, in the order they are declared; 0x2 rebinds everything
    private long mDirtyFlags = -1L;

    public ErrorRetryBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ErrorRetryBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.progressBar = (ProgressBar) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.toolbar = (CourseItemBinding) bindings[3];
        this.errorContainer = (ErrorRetryBinding) bindings[4];
        setContainedBinding(this.toolbar);
        setContainedBinding(this.errorContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The children keep their own dirty flags, so a full rebind of the screen has to
        // invalidate each of them too.
        toolbar.invalidateAll();
        errorContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (errorContainer.hasPendingBindings()) {
            return true;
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

    public void setLoading(boolean loading) {
        this.loading = loading;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public boolean getLoading() {
        return loading;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on setLoading (0x1) or on a full rebind (0x2); loading starts false, so the first
        // pass passes false to toVisibility.
        if ((dirtyFlags & 0x3L) != 0) {
            progressBar.setVisibility(ViewVisibility.toVisibility(loading));
        }
        // Both children bind in the same pass, after the progress bar, and each applies only what
        // its own flags mark.
        executeBindingsOn(toolbar);
        executeBindingsOn(errorContainer);
    }
}
