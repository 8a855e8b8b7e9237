/*
 * Abstract binding base for a checkable list row. A subclass constructor supplies a checkbox,
 * title, subtitle, detail text and divider view. The subclass's setters store the title, subtitle,
 * text, checked and divider values in the protected fields below before binding them.
 */
package com.cyvator.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding extends ViewDataBinding {

    public final CheckBox checkbox;
    public final TextView title;
    public final TextView subtitle;
    public final TextView detail;
    public final View divider;
    @Nullable
    protected String mTitle;
    @Nullable
    protected String mSubtitle;
    @Nullable
    protected CharSequence mText;
    /**
     * Both booleans default to false until the matching setter is called.
     */
    protected boolean mChecked;
    protected boolean mShowDivider;

    public abstract void setText(@Nullable CharSequence text);

    public abstract void setTitle(@Nullable String title);

    public abstract void setChecked(boolean checked);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setShowDivider(boolean showDivider);

    protected CheckableItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkbox, TextView title, TextView subtitle, TextView detail, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.checkbox = checkbox;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.divider = divider;
    }


}
