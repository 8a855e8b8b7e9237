/*
 * Declares the state a studio list row is bound from: a current flag, a click listener, a
 * presenter, a title, a selected flag, a subtitle, an error flag and a loading flag. Each value
 * has an abstract setter, which StudioItemBindingImpl overrides to record the value and schedule a
 * rebind. Only loading and showError have getters here; the subclass reads the other fields
 * directly in its binding pass.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cyvator.core.Refreshable;

public abstract class BaseStudioItemBinding extends ViewDataBinding {
    @Bindable
    protected boolean current;
    @Bindable
    protected View.OnClickListener itemClickListener;
    @Bindable
    protected Refreshable presenter;
    @Bindable
    protected String title;
    @Bindable
    protected boolean selected;
    @Bindable
    protected String subtitle;
    @Bindable
    protected boolean showError;
    @Bindable
    protected boolean loading;
    /**
     * The local field count is how many observable fields the binding watches;
     * StudioItemBindingImpl passes 0.
     */
    protected BaseStudioItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setCurrent(boolean current);
    public abstract void setItemClickListener(View.OnClickListener itemClickListener);
    public abstract void setPresenter(Refreshable presenter);
    public abstract void setTitle(String title);
    public abstract void setSelected(boolean selected);
    public abstract void setSubtitle(String subtitle);
    public abstract void setShowError(boolean showError);
    public abstract void setLoading(boolean loading);

    public boolean getLoading() {
        return loading;
    }

    public boolean getShowError() {
        return showError;
    }

}
