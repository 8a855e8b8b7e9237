/*
 * Abstract binding base for a layout with title and subtitle TextViews. Subclasses supply the
 * views and implement setTitle and setSubtitle, which keep the nullable strings in mTitle and
 * mSubtitle for binding.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding  {

    public final TextView title;
    public final TextView subtitle;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;

    protected TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setTitle(@Nullable String title);
    public abstract void setSubtitle(@Nullable String subtitle);
}
