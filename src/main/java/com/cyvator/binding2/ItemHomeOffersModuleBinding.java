package com.cyvator.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyvator.cyclebar.R;
import com.cyvator.home.callbacks.HomeListener;

/**
 * Home module holding the horizontal list of offers.
 */
public class ItemHomeOffersModuleBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.list, 2);
    }

    public final TextView titleView;
    public final RecyclerView list;
    // the text the layout gives the title view, shown when there is no title
    private final CharSequence defaultTitle;
    // the module's title and subtitle (the title view shows the title, or the default text when
    // there is none), the listener its offers report to, and the text shown when loading fails
    private String title;
    private String subtitle;
    private HomeListener listener;
    private int errorText;
    // one bit a variable, in the order they are declared; 0x1 rebinds everything
    private long mDirtyFlags = -1L;

    public ItemHomeOffersModuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemHomeOffersModuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (TextView) bindings[1];
        this.defaultTitle = titleView.getText();
        this.list = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; markDirty(); }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; markDirty(); }
    public HomeListener getListener() { return listener; }
    public void setListener(HomeListener listener) { this.listener = listener; }
    public int getErrorText() { return errorText; }
    public void setErrorText(int errorText) { this.errorText = errorText; }

    private void markDirty() {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            titleView.setText(title != null ? title : defaultTitle);
        }
    }
}
