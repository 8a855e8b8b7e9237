/*
 * Holds the three values a button bar binds (text, divider visibility and click listener) as
 * protected fields, which subclasses write in the abstract setters before scheduling a rebind.
 */
package com.cyvator.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBindingBase extends ViewDataBinding  {
    protected String text;
    protected boolean dividerVisible;
    protected View.OnClickListener clickListener;
    protected ButtonBarBindingBase(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);
    public abstract void setText(@Nullable String Text);
    public abstract void setDividerVisible(boolean DividerVisible);

}
