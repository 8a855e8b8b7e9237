/*
 * Abstract binding for a class stats layout. It holds the stats RecyclerView supplied by a
 * subclass constructor and two bindable strings, the session name and the share text, which the
 * subclass applies through the abstract setters.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StatsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView statsRecycler;
    // variables
    @Bindable
    protected String mSessionName;
    @Bindable
    protected String mShareText;

    protected StatsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView statsRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statsRecycler = statsRecycler;
    }
    public abstract void setShareText(@Nullable String shareText);
    public abstract void setSessionName(@Nullable String sessionName);

}
