/*
 * Declares the title, subtitle and click-listener variables and the label view for an item
 * binding. ItemBinding implements the setters and binds the values.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingBase extends ViewDataBinding {
    /**
     * Written by the subclass setters and read during its binding pass. Null until set.
     */
    protected String title;
    protected String subtitle;
    protected View.OnClickListener onClick;
    /**
     * Assigned once from the view the subclass mapped into slot 2.
     */
    public final TextView label;

    protected ItemBindingBase(
        Object bindingComponent,
        View contentView,
        int localFieldCount,
        TextView label
    ) {
        super(bindingComponent, contentView, localFieldCount);
        this.label = label;
    }

    public abstract void setOnClick(@Nullable View.OnClickListener newOnClick);

    public abstract void setTitle(@Nullable String newTitle);

    public abstract void setSubtitle(@Nullable String newSubtitle);
}
